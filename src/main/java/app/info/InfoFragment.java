/*
 * Builds the info tab's view binding by inflating fragment_info and gathering its views into a
 * TabsBinding, and returns the held InfoView as the fragment's base view.
 */
package app.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.TabsBinding;

import de.obrotec.android.R;
import de.obrotec.android.ui.info.InfoView;
import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.BindingFragment;

/**
 * Root fragment of the info tab: its pages sit in a pager under a tab bar (InfoView).
 */
public final class InfoFragment extends BindingFragment<TabsBinding> {
    public InfoView infoView;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot false the inflated root comes back without being added to container.
        View v = inflater.inflate(R.layout.fragment_info, container, false);
        // The cast requires the layout's root to be a CoordinatorLayout; any other root type
        // throws ClassCastException.
        CoordinatorLayout root = (CoordinatorLayout) v;
        // The same root is passed twice, once as the binding's root and once as its coordinator.
        return new TabsBinding(root, v.findViewById(R.id.appbar), root, v.findViewById(R.id.tabLayout),
                v.findViewById(R.id.title), v.findViewById(R.id.viewpager));
    }

    @Override
    public BaseView<TabsBinding> getBaseView() {
        // Returns null until something assigns infoView, since this class never sets it.
        return infoView;
    }
}
