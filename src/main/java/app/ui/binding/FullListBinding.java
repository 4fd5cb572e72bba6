/*
 * Holds the views of a tabbed list screen: a TabLayout and schedule ViewPager, a loading
 * ProgressBar, a bottom-sheet FrameLayout and an included empty-state binding. The fields are
 * final and set once in the constructor, so a binding keeps pointing at the views it was built
 * with.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a tabbed list screen with progress and empty states; getRoot() returns root, and retryInclude is a
 * nested binding reached through its own fields.
 */
public final class FullListBinding implements ViewBinding {
    public final CoordinatorLayout root;

    public final TabLayout tabLayout;
    public final FrameLayout bottomSheet;
    public final ProgressBar loading;
    /**
     * retryInclude.root is its own RelativeLayout, separate from this binding's CoordinatorLayout
     * root.
     */
    public final EmptyStateBinding retryInclude;
    public final ViewPager viewPagerSchedule;

    /**
     * Arguments arrive in a different order from the field declarations; each is assigned by name,
     * so callers must follow this parameter order.
     */
    public FullListBinding(CoordinatorLayout root, AppBarLayout appBar, FrameLayout bottomSheet, CoordinatorLayout coordinator, ProgressBar loading, EmptyStateBinding retryInclude, TabLayout tabLayout, TextView text, ViewPager viewPagerSchedule) {
        this.root = root;
        this.bottomSheet = bottomSheet;
        this.loading = loading;
        this.retryInclude = retryInclude;
        this.tabLayout = tabLayout;
        this.viewPagerSchedule = viewPagerSchedule;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
