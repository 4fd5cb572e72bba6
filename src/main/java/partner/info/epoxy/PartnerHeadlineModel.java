package partner.info.epoxy;

import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w_2;

/**
 * Equality and hashing add only text on top of the superclass state, so two models with equal text
 * and equal base state compare equal.
 */
public class PartnerHeadlineModel extends HeadlineModelBase implements w_2, PartnerHeadlineModelBuilder {

    @Override
    public int i() {
        return 2131558485;
    }

    @Override
    public PartnerHeadlineModelBuilder text(String text) {
        // q() runs before the field is written; every setter here keeps that order.
        q();
        this.text = text;
        return this;
    }

    @Override
    public void a(Object object, int position) {
        u("The model was changed during the bind call.", position);
    }

    @Override
    public void b(v_2 previouslyBoundModel, Object object, int position) {
        u("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void t(HeadlineHolder object) {
    }

    @Override
    public t_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public PartnerHeadlineModelBuilder setSpanSizeLookup(t_2.b_2 spanSizeCallback) {
        // The callback is stored straight into h, unlike setSpanCounts, which goes through n().
        this.h = spanSizeCallback;
        return this;
    }

    @Override
    public PartnerHeadlineModelBuilder setSpanCounts(Number[] spanCounts) {
        n(spanCounts);
        return this;
    }

    @Override
    public void c(com.airbnb.epoxy.o_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public boolean equals(Object o) {
        // text is compared null-safely, so a model with null text equals only another model with
        // null text.
        if (o == this) return true;
        if (!(o instanceof PartnerHeadlineModel)) return false;
        if (!super.equals(o)) return false;
        PartnerHeadlineModel that = (PartnerHeadlineModel) o;
        if (this.text != null ? !this.text.equals(that.text) : that.text != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The zero terms only multiply by 31. text is the one field mixed in, which matches what
        // equals compares.
        int result = super.hashCode();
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
    public HeadlineHolder w() {
        return new HeadlineHolder();
    }
}
