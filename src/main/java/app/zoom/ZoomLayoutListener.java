/*
 * Receives zoom engine callbacks and asks the held layout to redraw on every transform update,
 * while idle callbacks just check their argument.
 */
package app.zoom;

import android.graphics.Matrix;

import com.otaliastudios.zoom.ZoomEngine;
import com.otaliastudios.zoom.ZoomLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomLayoutListener implements ZoomEngine.Listener {
    public final ZoomLayout layout;

    public ZoomLayoutListener(ZoomLayout zoomLayout) {
        this.layout = zoomLayout;
    }

    @Override
    public void onIdle(ZoomEngine zoomEngine) {
        Intrinsics.checkNotNullParameter(zoomEngine, "engine");
    }

    @Override
    public void onUpdate(ZoomEngine zoomEngine, Matrix matrix) {
        // Both checks throw on a null argument before the layout is invalidated, so no redraw
        // happens for such a call.
        Intrinsics.checkNotNullParameter(zoomEngine, "engine");
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        // Each matrix change is passed on to the layout; the matrix itself is never read.
        this.layout.invalidate();
    }
}
