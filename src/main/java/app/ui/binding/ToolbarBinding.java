package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import a1.a_2;

/**
 * Holds a toolbar layout's views; a() returns root, with backButton and titleView kept for direct
 * access.
 */
public final class ToolbarBinding implements a_2 {

    public final CoordinatorLayout root;

    public final ImageButton backButton;
    public final TextView titleView;

    public ToolbarBinding(CoordinatorLayout root, AppBarLayout appBar, FrameLayout frame, ImageButton back, TextView title) {
        this.root = root;
        this.backButton = back;
        this.titleView = title;
    }

    @Override
    public View a() {
        return root;
    }
}
