/*
 * Wraps a layout whose root is a FrameLayout and exposes only that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a FrameLayout; getRoot() returns it as root.
 */
public final class FrameBinding implements ViewBinding {
    public final FrameLayout root;

    public FrameBinding(FrameLayout root, ProgressBar progressBar) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        // Returns the FrameLayout itself, the same object as the root field.
        return root;
    }
}
