package app.favorites;

import com.airbnb.epoxy.r_2;
import com.airbnb.epoxy.u_2;

import epoxy.BindingHolder;

/**
 * The holder has no views. Binding only casts, so any other holder type throws ClassCastException.
 */
public abstract class EmptyModel extends u_2 {
    @Override
    public void e(Object holder) {
        z0.a_2.h((EmptyHolder) holder, "holder");
    }

    @Override
    public void e(r_2 holder) {
        z0.a_2.h((EmptyHolder) holder, "holder");
    }

    public static final class EmptyHolder extends BindingHolder {
    }
}
