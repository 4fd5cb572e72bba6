/*
 * Hosts the schedule screen. It wires the retry button, prepares a hidden bottom sheet, and
 * subscribes ScheduleStateRenderer to the schedule view model for the fragment's view lifecycle.
 * The renderer receives this view. expandSheet opens the sheet and depends on onViewBound having
 * run first.
 */
package de.obrotec.android.ui.schedule;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.alarm.SessionAlarmScheduler;

import app.ui.binding.FullListBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import de.obrotec.android.utils.architecture.BaseView;
import de.obrotec.android.utils.architecture.ObservableViewModel;

import app.earlybird.SharedClickHandler;

import app.schedule.DayPagerAdapter;
import app.schedule.ScheduleFragment;
import app.schedule.ScheduleStateRenderer;
import app.schedule.ScheduleViewModel;

public final class ScheduleView extends BaseView<FullListBinding> {
    public final ScheduleFragment fragment;
    public final ScheduleViewModel viewModel;
    public final SessionAlarmScheduler alarmScheduler;
    public BottomSheetBehavior<?> behavior;
    public DayPagerAdapter scheduleAdapter;

    @Override
    public void onViewBound() {
        // The retry button gets a SharedClickHandler bound to this view.
        getBinding().retryInclude.button.setOnClickListener(new SharedClickHandler(this));
        View bottomSheet = getBinding().bottomSheet;
        BottomSheetBehavior<?> sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Kept in a field so that expandSheet can change the sheet state later.
        this.behavior = sheetBehavior;
        // The sheet starts hidden.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        ObservableViewModel observableViewModel = this.viewModel;
        Lifecycle lifecycle = this.fragment.getViewLifecycleOwner().getLifecycle();
        // From here on, view model state is rendered by ScheduleStateRenderer for as long as the
        // fragment's view lifecycle lasts.
        observableViewModel.subscribe(lifecycle, new ScheduleStateRenderer(this));
    }

    /**
     * behavior is set only in onViewBound, so calling this earlier throws a NullPointerException.
     */
    public final void expandSheet() {
        BottomSheetBehavior<?> sheetBehavior = this.behavior;
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public ScheduleView(ScheduleFragment fragment, ScheduleViewModel viewModel, SessionAlarmScheduler alarmScheduler) {
        super();
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.alarmScheduler = alarmScheduler;
    }
}
