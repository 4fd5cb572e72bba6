/*
 * Base for filler Epoxy models: it binds a FillerHolder but sets nothing on it, so a bind only
 * checks the holder type and that it is non-null.
 */
package app.schedule;

import epoxy.BindingHolder;
import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class FillerModelBase extends EpoxyModelWithHolder {

    public static final class FillerHolder extends BindingHolder {
    }

    @Override
    public void bind(EpoxyHolder holder) {
        // A holder of any other type throws ClassCastException here, before the null check runs.
        Intrinsics.checkNotNullParameter((FillerHolder) holder, "holder");
    }

    @Override
    public void bind(Object obj) {
        Intrinsics.checkNotNullParameter((FillerHolder) obj, "holder");
    }
}
