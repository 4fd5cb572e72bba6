/*
 * Concrete carousel item model in the style of Epoxy's generated models. Each setter calls
 * onMutation before writing, and the pre-bind and post-bind hooks check that state has not changed
 * since the model was added. The model's identity comes from setTitle, which sets the id. equals
 * and hashCode compare url, clickAction and selected on top of the superclass, so Epoxy's diffing
 * treats a change to any of them as a changed item. Holders are new CarouselItemHolder instances
 * inflated from item_carousel_image.
 */
package app.fullscreen;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import de.obrotec.android.R;

public class FullscreenImageCarouselItemModel extends CarouselItemModelBase implements GeneratedModel, CarouselItemModelBuilder {
    @Override
    public CarouselItemModelBuilder setTitle(CharSequence sequence) {
        // Uses the title only as the id source; the title is not stored in any field.
        id(sequence);

        return this;
    }

    /**
     * Every setter calls onMutation() before it writes the field.
     */
    public CarouselItemModelBuilder setSelected(boolean selected) {
        onMutation();
        super.selected = selected;

        return this;
    }

    public CarouselItemModelBuilder setUrl(String url) {
        onMutation();
        // Rejects a null url before it reaches the field.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "<set-?>");
        super.url = url;

        return this;
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        // Runs after bind, so this catches changes made to the model from inside bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        // Runs before bind, catching changes made between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Must follow super.addTo so that the debug validation works from the model's state as
        // added.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FullscreenImageCarouselItemModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        CarouselItemModelBase that = (FullscreenImageCarouselItemModel) other;
        Objects.requireNonNull(that);
        // Null-safe field comparison: two null urls count as equal, and a null url never equals a
        // non-null one.
        if ((this.url != null ? !this.url.equals(that.url) : that.url != null)) {
            return false;
        }
        if ((this.clickAction != null ? !this.clickAction.equals(that.clickAction) : that.clickAction != null)) {
            return false;
        }
        return selected == that.selected;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds each field in with the usual 31 multiplier,
        // keeping it consistent with equals.
        int result = super.hashCode();
        // four hash slots that always contribute 0
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (clickAction != null ? clickAction.hashCode() : 0);
        return 31 * result + (selected ? 1 : 0);
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // Lists only url and selected, then appends the superclass representation.
        return "FullscreenImageCarouselItemModel_{"
                + "url=" + url
                + ", selected=" + selected
                + "}"
                + super.toString();
    }

    @Override
    public CarouselItemHolder createNewHolder() {
        return new CarouselItemHolder();
    }

    public CarouselItemModelBuilder setClickAction(Function0 clickAction) {
        onMutation();
        super.clickAction = clickAction;

        return this;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_carousel_image;
    }

    /**
     * Intentionally empty; the click listener and image stay on the views until the next bind
     * replaces them.
     */
    @Override
    public void unbind(CarouselItemHolder holder) {
    }
}
