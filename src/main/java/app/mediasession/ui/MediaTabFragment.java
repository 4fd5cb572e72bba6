package app.mediasession.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import de.obrotec.android.ui.media.MediaTabView;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.BindingFragment;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.EmptyStateBinding;
import app.ui.binding.LoadingListBinding;

/**
 * Fragment for one media tab showing a list, a loading indicator and a retry view. year is
 * fixed at construction.
 */
public final class MediaTabFragment extends BindingFragment<LoadingListBinding> {

    public MediaTabView mediaTabView;
    public final int year;

    @Override
    public BaseView getBaseView() {
        MediaTabView mediaTabView = this.mediaTabView;
        if (mediaTabView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        return mediaTabView;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131558475, container, false);
        // Tracks the id of the view being looked up, for the error message
        int missingId = 2131362188;
        EpoxyRecyclerView list = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, 2131362188);
        if (list != null) {
            missingId = 2131362194;
            ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, 2131362194);
            if (loading != null) {
                missingId = 2131362333;
                View retryInclude = ViewBindings.findChildViewById(view, 2131362333);
                if (retryInclude != null) {
                    EmptyStateBinding retryBinding = EmptyStateBinding.bind(retryInclude);
                    // Assumes the layout root is a RelativeLayout; any other root throws
                    // ClassCastException.
                    return new LoadingListBinding((RelativeLayout) view, list, loading, retryBinding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public MediaTabFragment(int year) {
        this.year = year;
    }
}
