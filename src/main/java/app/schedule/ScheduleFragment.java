/*
 * Hosts the schedule screen and routes back presses. createBinding inflates the schedule layout
 * and wraps its required child views in a FullListBinding. getBaseView hands out the ScheduleView
 * held in scheduleView. onBackPressed first pops the child fragment back stack, then hides an
 * expanded bottom sheet. scheduleView must be assigned before getBaseView or onBackPressed runs,
 * or an uninitialized-property exception is thrown.
 */
package app.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import de.obrotec.android.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import app.ui.binding.EmptyStateBinding;
import app.ui.binding.FullListBinding;
import de.obrotec.android.ui.schedule.ScheduleView;
import de.obrotec.android.utils.architecture.BackPressHandler;
import de.obrotec.android.utils.architecture.BindingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleFragment extends BindingFragment<FullListBinding> implements BackPressHandler {
    /**
     * Not assigned in this class; getBaseView throws while it is null.
     */
    public ScheduleView scheduleView;

    /**
     * Pops the child back stack if it has entries, otherwise hides an expanded bottom sheet.
     * @return whether the back press was handled.
     */
    @Override
    public boolean onBackPressed() {
        // Goes through getBaseView, so a back press before scheduleView is set throws.
        final ScheduleView view = getBaseView();
        final int entryCount = view.fragment.getChildFragmentManager().getBackStackEntryCount();
        boolean handled = true;
        // The child back stack takes priority: each press pops one entry and leaves the sheet
        // untouched.
        if (entryCount > 0) {
            view.fragment.getChildFragmentManager().popBackStack();
        } else {
            final BottomSheetBehavior behavior = view.behavior;
            if (behavior == null) {
                // A null behavior raises Kotlin's uninitialized-property exception, so the
                // following throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("behavior");
                throw null;
            }
            // Only an expanded sheet is hidden; any other state leaves the press unhandled for
            // the caller.
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    @Override
    public ViewBinding createBinding(final LayoutInflater inflater, final ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the root is returned unattached for the fragment host to add.
        final View root = inflater.inflate(R.layout.fragment_schedule, container, false);
        // ID of the view currently looked up, reported if it is missing
        int id = R.id.appbar;
        // Views are checked in a fixed order; the first missing one ends the chain and falls
        // through to the throw below.
        final AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(root, id);
        if (appbar != null) {
            id = R.id.bottom_sheet;
            final FrameLayout bottomSheet = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (bottomSheet != null) {
                // The root is cast to CoordinatorLayout and passed twice, as the binding's root
                // and as its coordinator view.
                final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)root;
                id = R.id.progress;
                final ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(root, id);
                if (progress != null) {
                    id = R.id.retry_include;
                    final View retryInclude = ViewBindings.findChildViewById(root, id);
                    if (retryInclude != null) {
                        // The included retry layout gets its own EmptyStateBinding.
                        final EmptyStateBinding bind = EmptyStateBinding.bind(retryInclude);
                        id = R.id.tabLayout;
                        final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, id);
                        if (tabLayout != null) {
                            id = R.id.title;
                            final TextView title = (TextView) ViewBindings.findChildViewById(root, id);
                            if (title != null) {
                                id = R.id.viewPagerSchedule;
                                final ViewPager viewPagerSchedule = (ViewPager) ViewBindings.findChildViewById(root, id);
                                if (viewPagerSchedule != null) {
                                    // Reached only when all seven child lookups succeeded.
                                    return new FullListBinding(coordinatorLayout, appbar, bottomSheet, coordinatorLayout, progress, bind, tabLayout, title, viewPagerSchedule);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, with id still naming that view; for example, a
        // layout without the progress bar reports the resource name of R.id.progress.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public ScheduleView getBaseView() {
        final ScheduleView scheduleView = this.scheduleView;
        if (scheduleView != null) {
            return scheduleView;
        }
        // The exception always throws, so the throw null below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
}
