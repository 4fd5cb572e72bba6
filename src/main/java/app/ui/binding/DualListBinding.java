/*
 * Keeps two EpoxyRecyclerViews together, where the first list is itself the layout's root view.
 */
package app.ui.binding;

import android.view.View;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs two Epoxy lists; getRoot() returns root, the other is secondaryList.
 */
public final class DualListBinding implements ViewBinding {

    public final EpoxyRecyclerView root;

    public final EpoxyRecyclerView secondaryList;

    /**
     * Both lists are stored as given, with no null check.
     */
    public DualListBinding(EpoxyRecyclerView root, EpoxyRecyclerView secondaryList) {
        this.root = root;
        this.secondaryList = secondaryList;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
