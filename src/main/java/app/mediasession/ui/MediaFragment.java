/*
 * Fragment for the media screen: createBinding inflates fragment_media, looks up the app bar,
 * headline, tabs and view pager inside it, and wraps them in a TabPagerBinding. The presenting
 * MediaView lives in the public mediaView field, which must be assigned before getBaseView is
 * called, otherwise that call throws.
 */
package app.mediasession.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.obrotec.android.R;
import de.obrotec.android.ui.media.MediaView;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.BindingFragment;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.TabPagerBinding;

public final class MediaFragment extends BindingFragment<TabPagerBinding> {

    /**
     * Set from outside after construction and null until then.
     */
    public MediaView mediaView;

    @Override
    public BaseView getBaseView() {
        final MediaView mediaView = this.mediaView;
        if (mediaView == null) {
            // The Kotlin intrinsic throws UninitializedPropertyAccessException; the following
            // throw only satisfies the compiler's flow analysis.
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        return mediaView;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_media, container, false);
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.appbar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbar);
        if (appBar != null) {
            // The inflated root is itself the coordinator layout and is passed in both the first
            // and third positions of the binding constructor.
            CoordinatorLayout root = (CoordinatorLayout) view;
            missingId = R.id.headline;
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.headline);
            if (title != null) {
                missingId = R.id.tabs;
                TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabs);
                if (tabs != null) {
                    missingId = R.id.tab_pager;
                    ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, R.id.tab_pager);
                    if (pager != null) {
                        return new TabPagerBinding(root, appBar, root, title, tabs, pager);
                    }
                }
            }
        }
        // missingId still holds the id of the first lookup that returned null; for example, if the
        // app bar and headline exist but the tabs do not, it is R.id.tabs and the message names
        // that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
