package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import a1.a_2;

/**
 * Holds a tabbed screen with a floating action button; a() returns root, and pager, tabLayout and
 * fab are kept for direct use.
 */
public final class FabTabsBinding implements a_2 {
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
    public View a() {
        return root;
    }
}
