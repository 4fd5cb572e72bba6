/*
 * Fragment for one year's media tab: createBinding inflates fragment_media_tab, looks up the Epoxy
 * list, the progress bar and the included retry view, and bundles them into a LoadingListBinding.
 * The MediaTabView must be assigned to mediaTabView before getBaseView is called; otherwise that
 * call throws UninitializedPropertyAccessException.
 */
package app.mediasession.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import de.obrotec.android.R;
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

    /**
     * Set from outside after construction and null until then.
     */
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
        View view = inflater.inflate(R.layout.fragment_media_tab, container, false);
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.list;
        EpoxyRecyclerView list = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.list);
        if (list != null) {
            missingId = R.id.loading;
            ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loading);
            if (loading != null) {
                // The retry view is an included layout, so it is found as a plain View and then
                // bound with its own EmptyStateBinding.
                missingId = R.id.retry_include;
                View retryInclude = ViewBindings.findChildViewById(view, R.id.retry_include);
                if (retryInclude != null) {
                    EmptyStateBinding retryBinding = EmptyStateBinding.bind(retryInclude);
                    return new LoadingListBinding((RelativeLayout) view, list, loading, retryBinding);
                }
            }
        }
        // missingId names the first of the three ids not found, for example R.id.loading when the
        // list exists but the progress bar does not.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public MediaTabFragment(int year) {
        this.year = year;
    }
}
