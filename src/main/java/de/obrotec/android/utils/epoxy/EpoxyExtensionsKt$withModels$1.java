package de.obrotec.android.utils.epoxy;

import com.airbnb.epoxy.AsyncEpoxyController;
import com.airbnb.epoxy.EpoxyController;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Async controller that delegates building its models to the given callback.
 */
public final class EpoxyExtensionsKt$withModels$1 extends AsyncEpoxyController {
    public final Function1<EpoxyController, Unit> $buildModelsCallback;

    public EpoxyExtensionsKt$withModels$1(Function1<? super EpoxyController, Unit> buildModelsCallback) {
        this.$buildModelsCallback = (Function1<EpoxyController, Unit>) buildModelsCallback;
    }

    @Override
    public void buildModels() {
        // The controller passes itself, so the callback adds models directly to it on every
        // rebuild.
        this.$buildModelsCallback.invoke(this);
    }
}
