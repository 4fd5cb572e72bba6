package de.obrotec.android.utils.epoxy;

import com.airbnb.epoxy.AsyncEpoxyController;
import com.airbnb.epoxy.EpoxyController;

import j8.i_2;

import s8.l_2;

/**
 * Async controller that delegates building its models to the given callback.
 */
public final class EpoxyExtensionsKt$withModels$1 extends AsyncEpoxyController {
    public final l_2<EpoxyController, i_2> $buildModelsCallback;

    public EpoxyExtensionsKt$withModels$1(l_2<? super EpoxyController, i_2> buildModelsCallback) {
        this.$buildModelsCallback = (l_2<EpoxyController, i_2>) buildModelsCallback;
    }

    @Override
    public void buildModels() {
        // The controller passes itself, so the callback adds models directly to it on every
        // rebuild.
        this.$buildModelsCallback.a(this);
    }
}
