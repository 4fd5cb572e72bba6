package de.obrotec.android.ui.location;

import android.graphics.Matrix;

import app.log.c_2;

/** Zoom listener whose update and idle events need no handling. */
public final class EngineListener implements c_2.b_2 {
    /**
     * Left empty: neither matrix changes nor idle events affect this view.
     */
    @Override
    public void a(c_2 engine, Matrix matrix) { }

    @Override
    public void b(c_2 engine) { }
}
