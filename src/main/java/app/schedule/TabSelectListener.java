/*
 * Moves the schedule pager to the selected tab's position, ignoring a null tab; unselecting and
 * reselecting do nothing. The ScheduleView's binding must exist whenever a tab is selected.
 */
package app.schedule;

import com.google.android.material.tabs.TabLayout;

import de.obrotec.android.ui.schedule.ScheduleView;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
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
    public void onTabSelected(final TabLayout.Tab tab) {
        if (tab != null) {
            scheduleView.getBinding().viewPagerSchedule.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) {

    }
}
