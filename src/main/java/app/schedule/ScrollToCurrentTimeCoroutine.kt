package app.schedule

import app.di.AppContainer
import app.time.Month
import app.util.Logger
import com.airbnb.epoxy.EpoxyController
import de.obrotec.android.ui.schedule.ScheduleDayView
import kotlinx.coroutines.delay

internal suspend fun scrollToCurrentTime(controller: EpoxyController, scheduleDayView: ScheduleDayView) {
    try {
        // Polls every second until no model build is pending before scrolling.
        delay(1000)
        while (controller.hasPendingModelBuild()) {
            delay(1000)
        }
        Logger.debug("Finished rendering schedule models")
        val currentDateTime = AppContainer.instance.clock.now()

        // Scrolls only when today is in May and matches this view's day; any failure is ignored.
        if (currentDateTime.calendar.date.month() == Month.MAY &&
            currentDateTime.dayOfMonth() == scheduleDayView.dayIndex) {
            scheduleDayView.scrollToTime(currentDateTime)
        }
    } catch (_: Exception) {
    }
}
