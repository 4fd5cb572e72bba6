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
import de.obrotec.android.ui.schedule.session.SessionView;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.BindingFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

/**
 * Dialog fragment whose content comes from SessionBinding. sessionView must be assigned before
 * getBaseView is called.
 */
public final class SessionFragment extends BindingFragment<SessionBinding> {
    public SessionView sessionView;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the container only supplies layout parameters and the view is
        // not added to it here.
        View root = inflater.inflate(2131558480, container, false);
        // id always holds the id being looked up, so the exception below names the first view that
        // was missing.
        int id = 2131361893;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(root, 2131361893);
        if (appBar != null) {
            id = 2131361905;
            ImageButton back = (ImageButton) ViewBindings.findChildViewById(root, 2131361905);
            if (back != null) {
                // The root view is itself the coordinator layout and is passed to the binding
                // twice.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                id = 2131362188;
                EpoxyRecyclerView list = (EpoxyRecyclerView) ViewBindings.findChildViewById(root, 2131362188);
                if (list != null) {
                    id = 2131362318;
                    FrameLayout pill = (FrameLayout) ViewBindings.findChildViewById(root, 2131362318);
                    if (pill != null) {
                        id = 2131362375;
                        TextView title = (TextView) ViewBindings.findChildViewById(root, 2131362375);
                        if (title != null) {
                            id = 2131362378;
                            FrameLayout shadowHider = (FrameLayout) ViewBindings.findChildViewById(root, 2131362378);
                            if (shadowHider != null) {
                                return new SessionBinding(coordinatorLayout, appBar, back, coordinatorLayout, list, pill, title, shadowHider);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; views after that one are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public BaseView getBaseView() {
        SessionView view = this.sessionView;
        if (view != null) {
            return view;
        }
        // A null sessionView throws here, naming the property "view". throw null ends the method
        // if that call ever returns.
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
}
