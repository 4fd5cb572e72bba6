package app.log;

import android.graphics.Matrix;

import com.otaliastudios.zoom.ZoomLayout;

import z0.Intrinsics;

public final class ZoomLayoutListener implements ZoomEngine.ZoomEngineListener {
    public final ZoomLayout layout;

    public ZoomLayoutListener(ZoomLayout zoomLayout) {
        this.layout = zoomLayout;
    }

    @Override
    public void onEngineChanged(ZoomEngine zoomEngine) {
        Intrinsics.i(zoomEngine, "engine");
    }

    @Override
    public void onMatrixChanged(ZoomEngine zoomEngine, Matrix matrix) {
        Intrinsics.i(zoomEngine, "engine");
        Intrinsics.i(matrix, "matrix");
        ZoomLayout zoomLayout = this.layout;
        Logger2 logger2 = ZoomLayout.h;
        // Each matrix change is passed on to the layout; the matrix itself is never read.
        zoomLayout.a();
    }
}
