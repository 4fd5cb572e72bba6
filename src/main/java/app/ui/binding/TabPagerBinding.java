/*
 * Wraps a tabbed pager screen rooted in a CoordinatorLayout; the constructor receives the whole
 * view set and stores root, tabLayout and pager in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a tab pager layout's views; getRoot() returns root, with pager and tabLayout kept for direct
 * access.
 */
public final class TabPagerBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public final ViewPager pager;
    public final TabLayout tabLayout;

    /**
     * root and coordinator are both CoordinatorLayouts and only the first becomes root. text comes
     * before tabLayout here, the reverse of TabsBinding, so the two constructors are not
     * interchangeable.
     */
    public TabPagerBinding(CoordinatorLayout root, AppBarLayout appBar, CoordinatorLayout coordinator, TextView text, TabLayout tabLayout, ViewPager pager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
