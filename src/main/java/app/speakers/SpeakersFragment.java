/*
 * Fragment for the speakers screen that inflates fragment_speakers and wraps it in a
 * ListHeaderBinding, while getBaseView hands the base class the SpeakersView held in the public
 * view field. createBinding looks up the app bar, headline, list and subtitle in that order and
 * stops at the first one that is absent, throwing with that view's resource name. The root view
 * serves as both the binding root and the coordinator layout.
 */
package app.speakers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ListHeaderBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import de.obrotec.android.R;
import de.obrotec.android.ui.speakers.SpeakersView;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.BindingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SpeakersFragment extends BindingFragment<ListHeaderBinding> {

    /**
     * This field must be assigned before getBaseView is called, and nothing in this class sets it.
     */
    public SpeakersView view;

    @Override
    public BaseView getBaseView() {
        SpeakersView speakersView = this.view;

        // An unset view fails fast with Kotlin's uninitialized-property exception; the throw null
        // line after it is unreachable because that call always throws.
        if (speakersView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }

        return speakersView;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        int layoutId = R.layout.fragment_speakers;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // viewId records which lookup failed so the error message can name the missing view.
        int viewId = 0;
        // attachToRoot is false, so the caller decides when the inflated tree joins the container.
        View root = inflater.inflate(layoutId, container, false);

        AppBarLayout appBar = (AppBarLayout)ViewBindings.findChildViewById(root, R.id.appbar);
        if (appBar != null) {
            CoordinatorLayout coordinator = (CoordinatorLayout)root;
            TextView title = (TextView)ViewBindings.findChildViewById(root, R.id.headline);
            if (title != null) {
                EpoxyRecyclerView list = (EpoxyRecyclerView)ViewBindings.findChildViewById(root, R.id.list);
                if (list != null) {
                    TextView subtitle = (TextView)ViewBindings.findChildViewById(root, R.id.header_subtitle);
                    if (subtitle != null) {
                        return new ListHeaderBinding(
                                (CoordinatorLayout)root,
                                appBar,
                                coordinator,
                                title,
                                list,
                                subtitle
                        );
                    }

                    // Reached only when the app bar, headline and list exist but header_subtitle
                    // does not.
                    viewId = R.id.header_subtitle;
                } else {
                    viewId = R.id.list;
                }
            } else {
                viewId = R.id.headline;
            }
        } else {
            viewId = R.id.appbar;
        }

        // For example, with no list child, viewId is R.id.list and the message ends with that ID's
        // full resource name.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
