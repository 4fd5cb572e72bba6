/*
 * Wraps a toolbar screen rooted in a CoordinatorLayout, exposing the back ImageButton and the
 * title TextView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a toolbar layout's views; getRoot() returns root, with backButton and titleView kept for direct
 * access.
 */
public final class ToolbarBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public final ImageButton backButton;
    public final TextView titleView;

    /**
     * Arguments are stored unchecked, so a null back or title leaves the matching field null.
     */
    public ToolbarBinding(CoordinatorLayout root, AppBarLayout appBar, FrameLayout frame, ImageButton back, TextView title) {
        this.root = root;
        this.backButton = back;
        this.titleView = title;
    }

    @Override
    public View getRoot() {
        // Returns the CoordinatorLayout held in root.
        return root;
    }
}
