/*
 * Epoxy controller whose models are built by a function the caller supplies, so screens can build
 * models without subclassing.
 */
package de.obrotec.android.utils.epoxy;

import com.airbnb.epoxy.AsyncEpoxyController;
import com.airbnb.epoxy.EpoxyController;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Async controller that delegates building its models to the given callback.
 */
public final class CallbackEpoxyController extends AsyncEpoxyController {
    public final Function1<EpoxyController, Unit> buildModelsCallback;

    public CallbackEpoxyController(Function1<? super EpoxyController, Unit> buildModelsCallback) {
        this.buildModelsCallback = (Function1<EpoxyController, Unit>) buildModelsCallback;
    }

    @Override
    public void buildModels() {
        // Passes itself so the callback adds models to this controller; as an async controller,
        // this may run off the main thread.
        this.buildModelsCallback.invoke(this);
    }
}
