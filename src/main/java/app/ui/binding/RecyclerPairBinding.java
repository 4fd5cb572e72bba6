package app.ui.binding;

import android.view.View;

import com.airbnb.epoxy.EpoxyRecyclerView;

import a1.a_2;

/**
 * Pairs two Epoxy lists; a() returns root, the other is myList.
 */
public final class RecyclerPairBinding implements a_2 {

    public final EpoxyRecyclerView root;

    public final EpoxyRecyclerView myList;

    public RecyclerPairBinding(EpoxyRecyclerView epg, EpoxyRecyclerView my) {
        this.root = epg;
        this.myList = my;
    }

    @Override
    public View a() {
        return root;
    }
}
