/*
 * Concrete Epoxy model for a partner logo cell that adds chainable setters for link, drawableUrl
 * and fullSize, bind-time validation and value equality to PartnerLogoModelBase. Each setter marks
 * the model as mutated before writing. handlePreBind and handlePostBind reject changes made after
 * the model was added to a controller or during bind. equals, hashCode and toString all cover the
 * three fields plus the superclass state, so a change to any of the fields makes Epoxy bind the
 * cell again.
 */
package partner.info.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import de.obrotec.android.R;

public class PartnerLogoModel extends PartnerLogoModelBase implements GeneratedModel, PartnerLogoModelBuilder {

    @Override
    public int getDefaultLayout() {
        return R.layout.item_partner_logo;
    }

    @Override
    public PartnerLogoModelBuilder link(String link) {
        // Every setter calls onMutation() before writing its field; new setters should keep that order.
        onMutation();
        this.link = link;
        return this;
    }

    @Override
    public PartnerLogoModelBuilder drawableUrl(String drawableUrl) {
        onMutation();
        this.drawableUrl = drawableUrl;
        return this;
    }

    @Override
    public PartnerLogoModelBuilder fullSize(boolean fullSize) {
        // bind reads this flag only to decide the horizontal padding.
        onMutation();
        this.fullSize = fullSize;
        return this;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // Re-validates after bind, so a setter called from inside bind is reported.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        // Catches changes made between adding the model to a controller and binding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(LogoHolder object) {
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PartnerLogoModelBuilder setSpanSizeLookup(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        // The callback is set without onMutation(), unlike the other setters.
        spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public PartnerLogoModelBuilder setIds(Number[] ids) {
        // Derives the id from all the given numbers through EpoxyModel's Number-array overload.
        id(ids);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PartnerLogoModel)) return false;
        if (!super.equals(o)) return false;
        PartnerLogoModel that = (PartnerLogoModel) o;
        // link and drawableUrl are compared null-safely, where two nulls count as equal, and
        // fullSize is compared by value.
        if (this.link != null ? !this.link.equals(that.link) : that.link != null) {
            return false;
        }
        if (this.drawableUrl != null ? !this.drawableUrl.equals(that.drawableUrl) : that.drawableUrl != null) {
            return false;
        }
        if (this.fullSize != that.fullSize) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Zero terms only scale by 31: a superclass hash of 2 becomes 62, 1922, 59582, 1847042,
        // then link, drawableUrl and fullSize (1 for true, 0 for false) are folded in the same
        // way, with int overflow wrapping.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (drawableUrl != null ? drawableUrl.hashCode() : 0);
        result = 31 * result + (fullSize ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PartnerLogoItemModel_{" +
                "link=" + link +
                ", drawableUrl=" + drawableUrl +
                ", fullSize=" + fullSize +
                "}" + super.toString();
    }

    @Override
    public LogoHolder createNewHolder() {
        // Returns a new holder on each call; its image view is looked up later through the
        // holder's delegate.
        return new LogoHolder();
    }
}
