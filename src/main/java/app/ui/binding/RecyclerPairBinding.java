package app.ui.binding;

import android.view.View;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs two Epoxy lists; getRoot() returns root, the other is secondList.
 */
public final class RecyclerPairBinding implements ViewBinding {

    public final EpoxyRecyclerView root;

    public final EpoxyRecyclerView secondList;

    public RecyclerPairBinding(EpoxyRecyclerView epg, EpoxyRecyclerView my) {
        this.root = epg;
        this.secondList = my;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
