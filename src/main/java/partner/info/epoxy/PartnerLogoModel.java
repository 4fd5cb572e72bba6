package partner.info.epoxy;

import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w_2;

/**
 * link, drawableUrl and fullSize all take part in equality and hashing, so a change to any one of
 * them makes two models unequal.
 */
public class PartnerLogoModel extends PartnerLogoModelBase implements w_2, PartnerLogoModelBuilder {

    @Override
    public int i() {
        return 2131558486;
    }

    @Override
    public PartnerLogoModelBuilder link(String link) {
        // Every setter calls q() before writing its field; new setters should keep that order.
        q();
        this.link = link;
        return this;
    }

    @Override
    public PartnerLogoModelBuilder drawableUrl(String drawableUrl) {
        q();
        this.drawableUrl = drawableUrl;
        return this;
    }

    @Override
    public PartnerLogoModelBuilder fullSize(boolean fullSize) {
        q();
        this.fullSize = fullSize;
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
    public void t(LogoHolder object) {
    }

    @Override
    public t_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public PartnerLogoModelBuilder setSpanSizeLookup(t_2.b_2 spanSizeCallback) {
        // The callback is stored straight into h, while setSpanCounts goes through n().
        this.h = spanSizeCallback;
        return this;
    }

    @Override
    public PartnerLogoModelBuilder setSpanCounts(Number[] spanCounts) {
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
        // The strings are compared null-safely and fullSize by value. hashCode must keep using the
        // same three fields.
        if (o == this) return true;
        if (!(o instanceof PartnerLogoModel)) return false;
        if (!super.equals(o)) return false;
        PartnerLogoModel that = (PartnerLogoModel) o;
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
        // The zero terms only multiply by 31. fullSize adds 1 when true and 0 when false.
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
    public LogoHolder w() {
        return new LogoHolder();
    }
}
