package app.ui.view;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class InsetsAttachListener
        implements View.OnAttachStateChangeListener {

    @Override
    public void onViewAttachedToWindow(View v) {
        // Removed before anything else, so ViewCompat.requestApplyInsets runs at most once per
        // registration.
        v.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
