package app.ui.binding;

import android.view.View;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs two Epoxy lists; getRoot() returns root, the other is myList.
 */
public final class RecyclerPairBinding implements ViewBinding {

    public final EpoxyRecyclerView root;

    public final EpoxyRecyclerView myList;

    public RecyclerPairBinding(EpoxyRecyclerView epg, EpoxyRecyclerView my) {
        this.root = epg;
        this.myList = my;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
