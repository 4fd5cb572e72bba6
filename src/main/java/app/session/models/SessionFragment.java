/*
 * Screen fragment for a single session. createBinding inflates the session layout, checks that
 * each required child view exists and wraps them in a SessionBinding. getBaseView hands the base
 * fragment the SessionView stored in sessionView. sessionView has to be assigned before
 * getBaseView is called, or that call throws.
 */
package app.session.models;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import app.ui.binding.SessionBinding;
import de.obrotec.android.R;
import de.obrotec.android.ui.schedule.session.SessionView;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.BindingFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class SessionFragment extends BindingFragment<SessionBinding> {
    public SessionView sessionView;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the view comes back unattached and container only supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.fragment_session, container, false);
        // id always holds the id being looked up, so the exception below names the first view that
        // was missing.
        int id = R.id.appbar;
        // Views are checked in a fixed order: appbar, header_button, list, pill, session_title,
        // shadow_hider. The first null ends the chain and falls through to the throw.
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(root, R.id.appbar);
        if (appBar != null) {
            id = R.id.header_button;
            ImageButton back = (ImageButton) ViewBindings.findChildViewById(root, R.id.header_button);
            if (back != null) {
                // The root itself must be a CoordinatorLayout; any other root type fails this cast
                // with ClassCastException rather than the missing-view message.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                id = R.id.list;
                EpoxyRecyclerView list = (EpoxyRecyclerView) ViewBindings.findChildViewById(root, R.id.list);
                if (list != null) {
                    id = R.id.pill;
                    FrameLayout pill = (FrameLayout) ViewBindings.findChildViewById(root, R.id.pill);
                    if (pill != null) {
                        id = R.id.session_title;
                        TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.session_title);
                        if (title != null) {
                            id = R.id.shadow_hider;
                            FrameLayout shadowHider = (FrameLayout) ViewBindings.findChildViewById(root, R.id.shadow_hider);
                            if (shadowHider != null) {
                                // The root is passed twice: once as the binding's root and once as
                                // its coordinator layout field.
                                return new SessionBinding(coordinatorLayout, appBar, back, coordinatorLayout, list, pill, title, shadowHider);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public BaseView getBaseView() {
        // Returns sessionView once it is set. While it is null, the call throws
        // UninitializedPropertyAccessException naming "view", so the throw null after it is never
        // reached.
        SessionView view = this.sessionView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
}
