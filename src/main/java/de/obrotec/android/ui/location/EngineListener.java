package de.obrotec.android.ui.location;

import android.graphics.Matrix;

import com.otaliastudios.zoom.ZoomEngine;

/** Zoom listener whose update and idle events need no handling. */
public final class EngineListener implements ZoomEngine.Listener {
    /**
     * Left empty: neither matrix changes nor idle events affect this view.
     */
    @Override
    public void onUpdate(ZoomEngine engine, Matrix matrix) { }

    @Override
    public void onIdle(ZoomEngine engine) { }
}
