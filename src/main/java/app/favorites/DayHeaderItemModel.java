package app.favorites;

import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.r_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w_2;

import java.util.Objects;

/**
 * Equality and the hash cover only the superclass state and the title.
 */
public class DayHeaderItemModel extends DayHeaderModel implements w_2, DayHeaderModelBuilder {
    public DayHeaderModelBuilder setSpanSizes(Number[] spanSizes) {
        n(spanSizes);
        return this;
    }

    public DayHeaderModelBuilder setTitle(String title) {
        q();
        z0.a_2.h(title, "<set-?>");
        super.title = title;
        return this;
    }

    @Override
    public void a(Object obj, int i) {
        DayHeaderHolder dayHeaderHolder = (DayHeaderHolder) obj;
        // Both this method and b report the bind position i through u. Only the message differs.
        u("The model was changed during the bind call.", i);
    }

    @Override // com.airbnb.epoxy.v_2
    public void b(v_2 v_2, Object obj, int i) {
        DayHeaderHolder dayHeaderHolder = (DayHeaderHolder) obj;
        u("The model was changed between being added to the controller and being bound.", i);
    }

    @Override // com.airbnb.epoxy.v_2
    public void c(o_2 o_2) {
        o_2.addInternal(this);
        d(o_2);
    }

    /**
     * A null title is equal only to a null title.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DayHeaderItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        DayHeaderModel dayHeaderModel = (DayHeaderItemModel) obj;
        Objects.requireNonNull(dayHeaderModel);
        String str = super.title;
        if (str != null) {
            if (!str.equals(dayHeaderModel.title)) {
                return false;
            }
        } else if (dayHeaderModel.title != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The four "* 31 + 0" steps only multiply, so the prefix is super.hashCode() * 31^5. For
        // example, 1 gives 28629151, which then gets the title's hash added, or 0 when the title
        // is null.
        int hashCode = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        String str = super.title;
        int i = 0;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public t_2 l(long j) {
        super.l(j);
        return this;
    }

    @Override
    public int i() {
        return 2131558494;
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.b_2.a("FavoritesDayHeaderItemModel_{title=");
        builder.append(super.title);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public r_2 w() {
        return new DayHeaderHolder();
    }

    /**
     * Both t overloads only cast, so a holder of any other type throws ClassCastException.
     */
    @Override
    public void t(Object obj) {
        DayHeaderHolder dayHeaderHolder = (DayHeaderHolder) obj;
    }

    @Override
    public void t(r_2 r_2) {
        DayHeaderHolder dayHeaderHolder = (DayHeaderHolder) r_2;
    }

    /**
     * Returns the builder so that calls can chain.
     */
    public DayHeaderModelBuilder setId(CharSequence charSequence) {
        m(charSequence);
        return this;
    }
}
