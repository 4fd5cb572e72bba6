package app.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.o_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import app.ui.binding.EmptyStateBinding;
import app.ui.binding.FullListBinding;
import de.obrotec.android.ui.schedule.ScheduleView;
import de.obrotec.android.utils.architecture.BackPressHandler;
import de.obrotec.android.utils.architecture.BindingDialogFragment;

/**
 * Owns the schedule screen's inflated layout and routes back presses to its ScheduleView;
 * scheduleView must be assigned before either override is used.
 */
public final class ScheduleFragment extends BindingDialogFragment<FullListBinding> implements BackPressHandler {
    public ScheduleView scheduleView;

    /**
     * Pops the child back stack if it has entries, otherwise hides an expanded bottom sheet.
     * @return whether the back press was handled.
     */
    @Override
    public boolean onBackPressed() {
        final ScheduleView view = getBaseView();
        // Child back stack entries come first, so a pushed child screen is closed before the
        // bottom sheet is touched.
        final int entryCount = view.fragment.l().K();
        boolean handled = true;
        if (entryCount > 0) {
            view.fragment.l().Z();
        } else {
            final BottomSheetBehavior behavior = view.behavior;
            // A missing behavior ends in a throw, never in an unhandled return.
            if (behavior == null) {
                z0.a_2.o("behavior");
                throw null;
            }
            // Only in state 3 is the sheet moved to state 5; any other state leaves the press
            // unhandled for the caller.
            if (behavior.E == 3) {
                behavior.i(5);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    @Override
    public a1.a_2 createBinding(final LayoutInflater inflater, final ViewGroup container) {
        z0.a_2.h(inflater, "inflater");
        // Inflated with attachToRoot false, so the returned root is the layout itself, not
        // container.
        final View inflate = inflater.inflate(R.layout.fragment_schedule, container, false);
        // ID of the view currently looked up, reported if it is missing
        int id = R.id.appbar;
        final AppBarLayout appbar = (AppBarLayout) o_2.j(inflate, id);
        if (appbar != null) {
            id = R.id.bottom_sheet;
            final FrameLayout bottomSheet = (FrameLayout) o_2.j(inflate, id);
            if (bottomSheet != null) {
                // The root must be a CoordinatorLayout; it fills both the root and the coordinator
                // slot of the binding.
                final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)inflate;
                id = R.id.progress;
                final ProgressBar progress = (ProgressBar) o_2.j(inflate, id);
                if (progress != null) {
                    id = R.id.retry_include;
                    final View j = o_2.j(inflate, id);
                    if (j != null) {
                        final EmptyStateBinding bind = EmptyStateBinding.bind(j);
                        id = R.id.tabLayout;
                        final TabLayout tabLayout = (TabLayout) o_2.j(inflate, id);
                        if (tabLayout != null) {
                            id = R.id.title;
                            final TextView title = (TextView) o_2.j(inflate, id);
                            if (title != null) {
                                id = R.id.viewPagerSchedule;
                                final ViewPager viewPagerSchedule = (ViewPager) o_2.j(inflate, id);
                                if (viewPagerSchedule != null) {
                                    return new FullListBinding(coordinatorLayout, appbar, bottomSheet, coordinatorLayout, progress, bind, tabLayout, title, viewPagerSchedule);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; id still holds that view's ID, so the message
        // names the first missing one, e.g. title when appbar through tabLayout were found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public ScheduleView getBaseView() {
        final ScheduleView scheduleView = this.scheduleView;
        if (scheduleView != null) {
            return scheduleView;
        }
        // Called before scheduleView is set, this throws instead of returning null.
        z0.a_2.o("view");
        throw null;
    }
}
