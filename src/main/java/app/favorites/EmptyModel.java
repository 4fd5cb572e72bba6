/*
 * Base Epoxy model with no data: each bind overload casts the holder to EmptyHolder and only
 * checks that it is non-null, so a holder of another type throws ClassCastException.
 */
package app.favorites;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import epoxy.BindingHolder;

import kotlin.jvm.internal.Intrinsics;

public abstract class EmptyModel extends EpoxyModelWithHolder {
    @Override
    public void bind(Object holder) {
        Intrinsics.checkNotNullParameter((EmptyHolder) holder, "holder");
    }

    @Override
    public void bind(EpoxyHolder holder) {
        Intrinsics.checkNotNullParameter((EmptyHolder) holder, "holder");
    }

    public static final class EmptyHolder extends BindingHolder {
    }
}
