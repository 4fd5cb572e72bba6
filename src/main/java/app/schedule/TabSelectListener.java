package app.schedule;

import com.google.android.material.tabs.TabLayout;

import de.obrotec.android.ui.schedule.ScheduleView;

/**
 * Keeps the pager in step with tab selection; only selection is handled.
 */
public final class TabSelectListener implements TabLayout.d_2 {
    public final ScheduleView scheduleView;

    /**
     * Creates a new instance.
     * @param scheduleView the view.
     */
    public TabSelectListener(final ScheduleView scheduleView) {
        this.scheduleView = scheduleView;
    }

    /**
     * Shows the page of the given tab.
     */
    @Override
    public void c(final TabLayout.g_2 tab) {
        // Null tabs are ignored, leaving the current page unchanged.
        if (tab != null) {
            scheduleView.getBinding().viewPagerSchedule.setCurrentItem(tab.d);
        }
    }

    /**
     * The other tab callbacks need no action.
     */
    @Override
    public void a(final TabLayout.g_2 tab) {

    }

    @Override
    public void b(final TabLayout.g_2 tab) {

    }
}
