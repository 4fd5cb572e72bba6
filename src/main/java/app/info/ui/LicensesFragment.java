/*
 * Builds the view binding for the licenses screen and exposes its view object. createBinding
 * inflates fragment_licenses detached from container and finds the app bar, content frame, back
 * button and title in that order. It returns a ToolbarBinding rooted at the inflated
 * CoordinatorLayout, or throws naming the first id it could not find. getBaseView returns
 * licensesView, which has to be assigned first.
 */
package app.info.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.binding.ToolbarBinding;

import de.obrotec.android.R;

import com.google.android.material.appbar.AppBarLayout;

import de.obrotec.android.ui.info.about.LicensesView;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.BindingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LicensesFragment extends BindingFragment<ToolbarBinding> {
    public LicensesView licensesView;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // As in AboutFragment, missingId follows the lookup order so that the exception names the first
        // missing view.
        View v = inflater.inflate(R.layout.fragment_licenses, container, false);
        // content_frame is only checked once appbar exists, so a layout missing both reports
        // appbar.
        int missingId = R.id.appbar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(v, R.id.appbar);
        if (appBar != null) {
            missingId = R.id.content_frame;
            FrameLayout frameContent = (FrameLayout) ViewBindings.findChildViewById(v, R.id.content_frame);
            if (frameContent != null) {
                missingId = R.id.back_button;
                ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(v, R.id.back_button);
                if (backButton != null) {
                    // This id goes by its R name, unlike the numeric ids above.
                    missingId = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(v, R.id.title);
                    if (title != null) {
                        // The cast requires fragment_licenses to have a CoordinatorLayout as its
                        // top-level element; any other root throws ClassCastException here.
                        return new ToolbarBinding((CoordinatorLayout) v, appBar,
                                frameContent, backButton, title);
                    }
                }
            }
        }

        // getResourceName gives the id in its full package:type/name form for the message.
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public BaseView getBaseView() {
        LicensesView licensesView = this.licensesView;
        if (licensesView != null) {
            return licensesView;
        } else {
            // Fails when licensesView was never assigned; the throw null after it is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }
}
