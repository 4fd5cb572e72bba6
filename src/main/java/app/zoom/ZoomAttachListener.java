package app.zoom;

import android.view.View;

import com.otaliastudios.zoom.ZoomLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registers the zoom layout, which passes global layouts on to its engine, only while the view is attached and removes it on
 * detach, so it never outlives the window.
 */
public final class ZoomAttachListener implements View.OnAttachStateChangeListener {
    public final ZoomLayout engine;

    public ZoomAttachListener(ZoomLayout zoomEngine) {
        this.engine = zoomEngine;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.getViewTreeObserver().addOnGlobalLayoutListener(this.engine);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this.engine);
    }
}
