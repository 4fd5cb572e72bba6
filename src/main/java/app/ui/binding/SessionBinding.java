/*
 * Gives code typed fields for the session details screen's views, with getRoot() meeting the
 * ViewBinding contract by returning the root coordinator.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the session details screen (fragment_session); the root is also the coordinator.
 */
public final class SessionBinding implements ViewBinding {
    public final CoordinatorLayout root;

    public final AppBarLayout appBar;
    public final ImageButton back;
    public final CoordinatorLayout coordinator;
    /**
     * The list is an EpoxyRecyclerView, so its rows come from Epoxy models.
     */
    public final EpoxyRecyclerView list;
    public final FrameLayout pill;
    public final TextView title;
    public final FrameLayout shadowHider;

    /**
     * Stores each view exactly as passed, with no lookup or null check. Arguments follow the field
     * order, so views of the same type, such as pill and shadowHider, are told apart only by their
     * position.
     */
    public SessionBinding(CoordinatorLayout root, AppBarLayout appBar, ImageButton back, CoordinatorLayout coordinator, EpoxyRecyclerView list, FrameLayout pill, TextView title, FrameLayout shadowHider) {
        this.root = root;
        this.appBar = appBar;
        this.back = back;
        this.coordinator = coordinator;
        this.list = list;
        this.pill = pill;
        this.title = title;
        this.shadowHider = shadowHider;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
