package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a list with loading and empty states; getRoot() returns root, and emptyState is a nested
 * binding.
 */
public final class LoadingListBinding implements ViewBinding {
    public final RelativeLayout root;

    public final EpoxyRecyclerView list;
    public final ProgressBar progressBar;
    public final EmptyStateBinding emptyState;

    public LoadingListBinding(RelativeLayout root, EpoxyRecyclerView list, ProgressBar progress, EmptyStateBinding empty) {
        this.root = root;
        this.list = list;
        this.progressBar = progress;
        this.emptyState = empty;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
