package app.schedule;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.h1_2;
import androidx.fragment.app.c0_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ui.binding.EmptyStateBinding;
import app.utils.AppUtils;
import de.obrotec.android.data.models.Location;
import de.obrotec.android.data.models.Session;
import de.obrotec.android.ui.schedule.ScheduleView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rebuilds the day pager and tabs from each state and always passes the locations and breaks to
 * the view's callback.
 */
public final class ScheduleStateRenderer extends t8.i_2 implements s8.l_2 {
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
    public Object a(Object o) {
        final ScheduleViewState scheduleViewState = (ScheduleViewState) o;
        z0.a_2.h(scheduleViewState, "state");
        final EmptyStateBinding binding = scheduleView.getBinding().retryInclude;
        final RelativeLayout layout = binding.retry;
        z0.a_2.g(layout, "binding.retryInclude.retry");
        // Error view visibility follows error alone, even when locations are also present.
        AppUtils.setVisible(layout, scheduleViewState.error != null);
        // With no locations the existing adapter and tabs stay as they are.
        if (!scheduleViewState.locations.isEmpty()) {
            final List<Session> allSessions = new ArrayList<>();
            for (final Location next : scheduleViewState.locations) {
                // Sessions of all locations are flattened in location order.
                k8.f_2.y(allSessions, next.sessions);
            }
            final List<Session> sessions2022 = new ArrayList<>();
            for (final Session next : allSessions) {
                boolean add = false;
                // Same 2022 filter as LoadSessionsAction; sessions without start are dropped here.
                if (next.start != null && next.start.z() == 2022) {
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
                // The first session met for each w() key wins, so day order follows location
                // order, not time.
                if (seen.add(next.start != null ? next.start.w() : null)) {
                    uniqueDays.add(next);
                }
            }
            final List<y9.l_2> days = new ArrayList<>(k8.d_2.x(uniqueDays, 10));
            for (final Session session : uniqueDays) {
                final y9.l_2 start = session.start;
                // start cannot be null here, since the filter above removed such sessions.
                z0.a_2.f(start);
                days.add(start);
            }
            final Context context = scheduleView.getContext();
            final c0_2 fragmentManager = scheduleView.fragment.l();
            z0.a_2.g(fragmentManager, "fragment.childFragmentManager");
            scheduleView.adapter = new DayPagerAdapter(context, days, fragmentManager);
            final ViewPager pager = scheduleView.getBinding().viewPagerSchedule;
            final DayPagerAdapter adapter = scheduleView.adapter;
            if (adapter == null) {
                z0.a_2.o("adapter");
                throw null;
            }
            pager.setAdapter(adapter);
            // The pager keeps two pages on each side of the current one alive.
            scheduleView.getBinding().viewPagerSchedule.setOffscreenPageLimit(2);
            final ViewPager viewPager = scheduleView.getBinding().viewPagerSchedule;
            final TabLayout tabLayout = scheduleView.getBinding().tabLayout;
            viewPager.b(new TabLayout.h_2(tabLayout));
            scheduleView.getBinding().tabLayout.setupWithViewPager(scheduleView.getBinding().viewPagerSchedule);
            final TabLayout tabLayout2 = scheduleView.getBinding().tabLayout;
            final TabSelectListener listener = new TabSelectListener(scheduleView);
            if (!tabLayout2.L.contains(listener)) {
                tabLayout2.L.add(listener);
            }
            // Queued to run later on the UI thread, after this rendering pass.
            scheduleView.getBinding().tabLayout.post(new h1_2(scheduleView));
        }
        // Runs for every state, including one with no locations.
        scheduleView.callback.update(scheduleViewState.locations, scheduleViewState.breaks);
        return j8.i_2.a;
    }
}
