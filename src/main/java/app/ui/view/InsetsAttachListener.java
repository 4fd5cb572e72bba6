package app.ui.view;

import android.view.View;

import g0.v_2;
import g0.y_2;

import java.util.WeakHashMap;

public final class InsetsAttachListener
        implements View.OnAttachStateChangeListener {

    @Override
    public void onViewAttachedToWindow(View v) {
        // Removed before anything else, so v_2.h_2.c runs at most once per registration.
        v.removeOnAttachStateChangeListener(this);
        WeakHashMap<View, y_2> viewMap = v_2.a;
        v_2.h_2.c(v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
