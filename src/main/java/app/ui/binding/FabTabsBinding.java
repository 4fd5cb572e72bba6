package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a tabbed screen with a floating action button; getRoot() returns root, and pager, tabLayout and
 * fab are kept for direct use.
 */
public final class FabTabsBinding implements ViewBinding {
    public final CoordinatorLayout root;

    public final ViewPager pager;
    public final TabLayout tabLayout;
    public final FloatingActionButton fab;

    public FabTabsBinding(CoordinatorLayout root, AppBarLayout appBar, TextView epg, CoordinatorLayout coordinator, FloatingActionButton fab, TabLayout tabLayout, TextView title, ViewPager pager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.fab = fab;
    }
    @Override
    public View getRoot() {
        return root;
    }
}
