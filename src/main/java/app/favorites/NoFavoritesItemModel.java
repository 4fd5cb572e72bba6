package app.favorites;

import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.r_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w_2;

import java.util.Objects;

/**
 * This model has no fields of its own, so equality and the hash depend only on the superclass
 * state.
 */
public class NoFavoritesItemModel extends EmptyModel implements w_2, NoFavoritesModelBuilder {
    /**
     * Takes a numeric id, unlike the CharSequence ids of the other favourites models.
     */
    public NoFavoritesModelBuilder setId(long j) {
        super.l(j);
        return this;
    }

    @Override
    public void a(Object obj, int i) {
        EmptyHolder emptyHolder = (EmptyHolder) obj;
        u("The model was changed during the bind call.", i);
    }

    @Override // com.airbnb.epoxy.v_2
    public void b(v_2 v_2, Object obj, int i) {
        EmptyHolder emptyHolder = (EmptyHolder) obj;
        u("The model was changed between being added to the controller and being bound.", i);
    }

    @Override // com.airbnb.epoxy.v_2
    public void c(o_2 o_2) {
        o_2.addInternal(this);
        d(o_2);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoFavoritesItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        Objects.requireNonNull((NoFavoritesItemModel) obj);
        return true;
    }

    @Override
    public int hashCode() {
        // The four "* 31 + 0" steps give super.hashCode() * 31^4. For example, 2 gives 1847042.
        return ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0);
    }

    @Override
    public t_2 l(long j) {
        super.l(j);
        return this;
    }

    @Override
    public int i() {
        return 2131558495;
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.b_2.a("NoFavoritesItemModel_{");
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override // com.airbnb.epoxy.v_2
    public r_2 w() {
        return new EmptyHolder();
    }

    @Override
    public void t(Object obj) {
        EmptyHolder emptyHolder = (EmptyHolder) obj;
    }

    @Override
    public void t(r_2 r_2) {
        EmptyHolder emptyHolder = (EmptyHolder) r_2;
    }
}
