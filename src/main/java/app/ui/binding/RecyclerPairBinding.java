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

    public RecyclerPairBinding(EpoxyRecyclerView root, EpoxyRecyclerView secondList) {
        this.root = root;
        this.secondList = secondList;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
