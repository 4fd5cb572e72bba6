/*
 * Base for the loading item model. bind only checks that the holder is not null, since
 * LoadingHolder binds no child views to fill in.
 */
package epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base model for the loading item.
 */
public abstract class LoadingModelBase extends EpoxyModelWithHolder<LoadingModelBase.LoadingHolder> {

    @Override
    public void bind(LoadingHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    public static final class LoadingHolder extends BindingHolder {
    }

}
