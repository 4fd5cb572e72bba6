package app.ui.binding;

import android.view.View;

import com.airbnb.epoxy.EpoxyRecyclerView;

import a1.a_2;

/**
 * Pairs two Epoxy lists; a() returns root, the other is secondaryList.
 */
public final class DualListBinding implements a_2 {

    public final EpoxyRecyclerView root;

    public final EpoxyRecyclerView secondaryList;

    public DualListBinding(EpoxyRecyclerView root, EpoxyRecyclerView rootList) {
        this.root = root;
        this.secondaryList = rootList;
    }

    @Override
    public View a() {
        return root;
    }
}
