package app.earlybird;

import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.r_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w_2;

import de.obrotec.android.R;

public class LivestreamItem extends LivestreamItemBase implements
    w_2, LivestreamItemBuilder {

    @Override
    public void b(v_2 modelBuilder, Object holder, int position) {
        // Both checks pass the position to u with a message naming when the change happened.
        String message = "The model was changed between being added to "
            + "the controller and being bound.";
        u(message, position);
    }

    @Override
    public void a(Object object, int position) {
        String message = "The model was changed during the bind call.";
        u(message, position);
    }

    @Override
    public void c(o_2 controller) {
        // Same add-then-d order that LivestreamModelsBuilder uses.
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LivestreamItem)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        LivestreamItem that = (LivestreamItem) o;

        // Titles compare by value; two null titles count as equal.
        if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
            return false;
        }

        // clickAction is compared only by presence, so items whose title matches but whose actions
        // differ are equal. hashCode follows the same rule.
        boolean thisClickActionNotNull = false;
        boolean isOtherClickActionNotNull = false;

        if (this.clickAction != null) {
            thisClickActionNotNull = true;
        }
        if (that.clickAction != null) {
            isOtherClickActionNotNull = true;
        }

        if (thisClickActionNotNull != isOtherClickActionNotNull) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The four zero terms only shift the hash. Example: super hash h, null title, action
        // present gives h * 31^6 + 1, wrapping on int overflow.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;

        result = 31 * result + (title != null ? title.hashCode() : 0);

        result = 31 * result;
        int i = 0;
        if (clickAction != null) {
            i = 1;
        }
        return result + i;
    }

    @Override
    public t_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public String toString() {
        return "LivestreamItemModel_{" +
            "title=" + title +
            "}" +
            super.toString();
    }

    @Override
    public LivestreamItemBuilder setIds(Number[] ids) {
        n(ids);
        return this;
    }

    @Override
    public LivestreamItemBuilder setTitle(String title) {
        // Each setter calls q() before changing its field; setClickAction follows the same order.
        q();
        this.title = title;
        return this;
    }

    @Override
    public LivestreamItemBuilder setClickAction(s8.a_2 clickAction) {
        q();
        this.clickAction = clickAction;
        return this;
    }

    @Override
    public r_2 w() {
        // Each call returns a new holder; none are reused here.
        return new LivestreamItemBase.ButtonHolder();
    }

    @Override
    public int i() {
        return R.layout.view_earlybird_link_button;
    }

    @Override
    public void t(LivestreamItemBase.ButtonHolder holder) {
        // nothing to release on unbind
    }
}
