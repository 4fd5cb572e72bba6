package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import a1.a_2;

/**
 * Wraps a FrameLayout; a() returns it as root.
 */
public final class FrameBinding implements a_2 {
    public final FrameLayout root;

    public FrameBinding(FrameLayout root, ProgressBar progressBar) {
        this.root = root;
    }

    @Override
    public View a() {
        return root;
    }
}
