/*
 * Turns each ScheduleViewState into what the ScheduleView shows. The retry view is shown only
 * while the state carries an error. When there are locations, the renderer picks one tab day per
 * distinct date among sessions starting in 2022. It then installs a new DayPagerAdapter, rewires
 * the tab and page listeners, and posts ShowScheduleAction.
 */
package app.schedule;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ui.binding.EmptyStateBinding;
import app.util.AppUtilsKt;
import de.obrotec.android.data.models.Location;
import de.obrotec.android.data.models.Session;
import de.obrotec.android.ui.schedule.ScheduleView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.threeten.bp.OffsetDateTime;

/**
 * Rebuilds the day pager and tabs from each state and always passes the locations and breaks to
 * the view's alarm scheduler.
 */
public final class ScheduleStateRenderer extends Lambda implements Function1 {
    /**
     * The view whose binding, fragment, adapter field and alarm scheduler each render reads or
     * updates.
     */
    public final ScheduleView scheduleView;

    /**
     * Creates a new instance.
     * @param scheduleView the corresponding view.
     */
    public ScheduleStateRenderer(ScheduleView scheduleView) {
        super(1);
        this.scheduleView = scheduleView;
    }

    /**
     * Renders the given state into the view.
     *
     * @param o the state
     * @return Result of the invoke.
     */
    @Override
    public Object invoke(Object o) {
        final ScheduleViewState scheduleViewState = (ScheduleViewState) o;
        Intrinsics.checkNotNullParameter(scheduleViewState, "state");
        final EmptyStateBinding binding = scheduleView.getBinding().retryInclude;
        final RelativeLayout layout = binding.root;
        Intrinsics.checkNotNullExpressionValue(layout, "binding.retryInclude.retry");
        // The retry view is visible exactly when error is non-null.
        AppUtilsKt.setVisible(layout, scheduleViewState.error != null);
        // With no locations, the pager, adapter and tabs keep what an earlier render set; only the
        // retry view and alarm scheduler change.
        if (!scheduleViewState.locations.isEmpty()) {
            // Flattens the sessions of all locations, keeping location order.
            final List<Session> allSessions = new ArrayList<>();
            for (final Location next : scheduleViewState.locations) {
                CollectionsKt.addAll(allSessions, next.sessions);
            }
            final List<Session> sessions2022 = new ArrayList<>();
            for (final Session next : allSessions) {
                boolean add = false;
                // Sessions without a start or outside 2022 are skipped, so every session below has
                // a non-null start.
                if (next.start != null && next.start.getYear() == 2022) {
                    add = true;
                }
                if (add) {
                    sessions2022.add(next);
                }
            }
            // keeps one session per day
            final Set<Integer> seen = new HashSet<>();
            final List<Session> uniqueDays = new ArrayList<>();
            for (final Session next : sessions2022) {
                // The first session met for each getDayOfYear() key wins, so day order follows location
                // order, not time.
                if (seen.add(next.start != null ? next.start.getDayOfYear() : null)) {
                    uniqueDays.add(next);
                }
            }
            // Each day is the full start time of the first session kept for it, not midnight;
            // DayPagerAdapter reads only its formatted date and day of month.
            final List<OffsetDateTime> days = new ArrayList<>(uniqueDays.size());
            for (final Session session : uniqueDays) {
                final OffsetDateTime start = session.start;
                // Cannot fail, since the 2022 filter already dropped sessions without a start.
                Intrinsics.checkNotNull(start);
                days.add(start);
            }
            final Context context = scheduleView.getContext();
            final FragmentManager fragmentManager = scheduleView.fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "fragment.childFragmentManager");
            // A fresh adapter is built on every non-empty render and stored on the view before the
            // pager receives it.
            scheduleView.scheduleAdapter = new DayPagerAdapter(context, days, fragmentManager);
            final ViewPager pager = scheduleView.getBinding().viewPagerSchedule;
            final DayPagerAdapter adapter = scheduleView.scheduleAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            pager.setAdapter(adapter);
            // Keeps up to two pages on each side of the current one alive.
            scheduleView.getBinding().viewPagerSchedule.setOffscreenPageLimit(2);
            final ViewPager viewPager = scheduleView.getBinding().viewPagerSchedule;
            final TabLayout tabLayout = scheduleView.getBinding().tabLayout;
            // The listeners of an earlier render go; setupWithViewPager below adds its own again.
            viewPager.clearOnPageChangeListeners();
            tabLayout.clearOnTabSelectedListeners();
            // Swiping pages updates the tab selection.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            // setupWithViewPager builds the tabs from the adapter's page titles.
            scheduleView.getBinding().tabLayout.setupWithViewPager(scheduleView.getBinding().viewPagerSchedule);
            final TabLayout tabLayout2 = scheduleView.getBinding().tabLayout;
            // Selecting a tab moves the pager to that page.
            final TabSelectListener listener = new TabSelectListener(scheduleView);
            tabLayout2.addOnTabSelectedListener(listener);
            // ShowScheduleAction runs later on the UI thread, after this render returns.
            scheduleView.getBinding().tabLayout.post(new ShowScheduleAction(scheduleView));
        }
        // Runs for every state; for example, an error state with empty lists still updates the
        // scheduler.
        scheduleView.alarmScheduler.update(scheduleViewState.locations, scheduleViewState.breaks);
        return Unit.INSTANCE;
    }
}
