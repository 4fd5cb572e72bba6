/*
 * Wraps a list screen rooted in a CoordinatorLayout, exposing its Epoxy list and a title TextView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a list screen with a title; getRoot() returns root, with list and title kept.
 */
public final class ListHeaderBinding implements ViewBinding {
    public final CoordinatorLayout root;

    public final EpoxyRecyclerView list;
    public final TextView title;

    /**
     * Two TextViews are passed, text and title; only the one in the title position is stored, so
     * argument order decides which view the title field holds.
     */
    public ListHeaderBinding(CoordinatorLayout root, AppBarLayout appBar, CoordinatorLayout coordinator, TextView text, EpoxyRecyclerView list, TextView title) {
        this.root = root;
        this.list = list;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
