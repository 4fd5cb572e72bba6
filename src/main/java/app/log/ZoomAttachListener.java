package app.log;

import android.view.View;

import z0.Intrinsics;

/**
 * Registers the engine's global layout listener only while the view is attached and removes it on
 * detach, so it never outlives the window.
 */
public final class ZoomAttachListener implements View.OnAttachStateChangeListener {
    public final ZoomEngine engine;

    public ZoomAttachListener(ZoomEngine zoomEngine) {
        this.engine = zoomEngine;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        Intrinsics.i(view, "view");
        view.getViewTreeObserver().addOnGlobalLayoutListener(this.engine.globalLayoutListener);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        Intrinsics.i(view, "view");
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this.engine.globalLayoutListener);
    }
}
