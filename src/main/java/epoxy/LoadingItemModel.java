package epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import de.obrotec.android.R;

import java.util.Objects;

/**
 * Epoxy model for the loading item.
 */
public class LoadingItemModel extends LoadingModelBase implements GeneratedModel<LoadingModelBase.LoadingHolder>, LoadingItemModelBuilder {

    /**
     * Returns the builder type so calls can be chained; the id goes through id.
     */
    public LoadingItemModelBuilder setId(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sets the span size override without calling onMutation(), unlike setProvider on the retry
     * model.
     */
    public LoadingItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public void handlePostBind(LoadingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder observer, LoadingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added to the controller before addWithDebugValidation(controller) runs.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * There are no fields of its own, so beyond the identity and type checks equality rests on
     * super.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoadingItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LoadingItemModel that = (LoadingItemModel) o;
        Objects.requireNonNull(that);
        return true;
    }

    @Override
    public int hashCode() {
        // The constant terms change nothing between equal models; the result is super.hashCode()
        // times 31^4, which is 923521, wrapping on overflow.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_loading;
    }

    @Override
    public void unbind(LoadingHolder holder) {
        // nothing to unbind
    }

    @Override
    public String toString() {
        return "LoadingItemModel_{}" + super.toString();
    }

    /**
     * A new holder on every call; its views are bound later through bindView(View).
     */
    @Override
    public LoadingHolder createNewHolder() {
        return new LoadingHolder();
    }
}
