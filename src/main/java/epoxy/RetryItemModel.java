/*
 * Concrete retry item model that Epoxy adds to a controller and binds through RetryModelBase. The
 * setters return the builder type so calls can be chained. The pre-bind and post-bind hooks call
 * validateStateHasNotChangedSinceAdded to check that the model was not changed after being added
 * or during bind. equals and hashCode count the provider only as set or null, never by its
 * identity.
 */
package epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import de.obrotec.android.R;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for the retry item.
 */
public class RetryItemModel extends RetryModelBase implements GeneratedModel<RetryModelBase.RetryHolder>, RetryItemModelBuilder {

    /**
     * Returns the builder type so calls can be chained; the id goes through id.
     */
    public RetryItemModelBuilder setId(long id) {
        super.id(id);
        return this;
    }

    /**
     * Stores the callback through spanSizeOverride and returns the builder type.
     * RetryModelBase.bind replaces it with the full span size on every bind.
     */
    public RetryItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        spanSizeOverride(spanSizeCallback);
        return this;
    }

    public RetryItemModelBuilder setProvider(Function0 provider) {
        // onMutation() runs before provider changes; the other setters skip it.
        onMutation();
        this.provider = provider;
        return this;
    }

    @Override
    public void handlePostBind(RetryHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder observer, RetryHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added to the controller before addWithDebugValidation(controller) runs.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only RetryItemModel instances, including subclasses, can be equal; super.equals covers
        // the fields of the Epoxy base model.
        if (!(o instanceof RetryItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RetryItemModel that = (RetryItemModel) o;
        Objects.requireNonNull(that);
        // Two providers count as equal whenever both are set or both are null, so two different
        // non-null providers still compare equal.
        if ((this.provider == null) != (that.provider == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The four zero terms only multiply the running value by 31 each time.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Matches equals: a set provider adds 1 and a null one adds 0. For example, a base hash of
        // 1 gives 31^5 + 1 = 28629152 with a provider and 28629151 without.
        result = 31 * result + (provider == null ? 0 : 1);
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // Epoxy inflates this layout for the model; it must contain the rlWrapper and btnRetry
        // ids, or the holder's lookups throw.
        return R.layout.item_retry;
    }

    @Override
    public void unbind(RetryHolder holder) {
        // nothing to unbind
    }

    @Override
    public String toString() {
        return "RetryItemModel_{}" + super.toString();
    }

    @Override
    public RetryHolder createNewHolder() {
        return new RetryHolder();
    }
}
