/*
 * Concrete Epoxy model for a partner headline row that adds chainable setters, bind-time
 * validation and value equality to HeadlineModelBase. Setters mark the model as mutated before
 * writing, and the pre-bind and post-bind hooks check that the model was not changed after it was
 * added to a controller. equals and hashCode cover the superclass state plus text, so Epoxy's
 * diffing treats two headlines that differ only in text as changed.
 */
package partner.info.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import de.obrotec.android.R;

public class PartnerHeadlineModel extends HeadlineModelBase implements GeneratedModel, PartnerHeadlineModelBuilder {

    @Override
    public int getDefaultLayout() {
        return R.layout.item_partner_headline;
    }

    @Override
    public PartnerHeadlineModelBuilder text(String text) {
        // onMutation() runs before the field is written; every setter here keeps that order.
        onMutation();
        this.text = text;
        return this;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // Checks the model again after bind, so a change made inside bind is reported with this
        // message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        // Runs before bind, so a change made after the model was added but before it is bound is
        // caught here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(HeadlineHolder object) {
    }

    @Override
    public EpoxyModel id(long id) {
        // Delegates to EpoxyModel.id and returns this so that calls can be chained.
        super.id(id);
        return this;
    }

    @Override
    public PartnerHeadlineModelBuilder setSpanSizeLookup(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        // The callback is set without onMutation(), unlike the other setters.
        spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public PartnerHeadlineModelBuilder setIds(Number[] ids) {
        // Uses EpoxyModel's Number-array overload, which derives a single id from all the given
        // values.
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
        if (!(o instanceof PartnerHeadlineModel)) return false;
        if (!super.equals(o)) return false;
        PartnerHeadlineModel that = (PartnerHeadlineModel) o;
        // Null-safe comparison: two null texts are equal, and a null text never equals a non-null
        // one.
        if (this.text != null ? !this.text.equals(that.text) : that.text != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The four zero terms only multiply by 31: for a superclass hash of 1 the result goes 31,
        // 961, 29791, 923521, then the last line gives 31 * 923521 + text.hashCode(), with int
        // overflow wrapping.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PartnerHeadlineItemModel_{" +
                "text=" + text +
                "}" + super.toString();
    }

    @Override
    public HeadlineHolder createNewHolder() {
        return new HeadlineHolder();
    }
}
