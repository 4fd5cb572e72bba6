package app.schedule;

import epoxy.BindingHolder;
import z0.Intrinsics;

public abstract class FillerModelBase extends com.airbnb.epoxy.u_2 {

    public static final class FillerHolder extends BindingHolder {
    }

    /**
     * Nothing is bound for a filler; the cast throws if the holder is another type.
     */
    @Override
    public void e(com.airbnb.epoxy.r_2 holder) {
        Intrinsics.h((FillerHolder) holder, "holder");
    }

    @Override
    public void e(Object obj) {
        Intrinsics.h((FillerHolder) obj, "holder");
    }
}
