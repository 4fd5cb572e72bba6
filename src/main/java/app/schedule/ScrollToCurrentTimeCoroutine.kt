/*
 * Waits until an Epoxy controller has finished building its models, then scrolls a day view to the
 * current time, but only when today is that view's day in May.
 */
package app.schedule

import app.AppContainer
import app.log.Logger
import com.airbnb.epoxy.EpoxyController
import de.obrotec.android.ui.schedule.ScheduleDayView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.threeten.bp.Month

internal suspend fun scrollToCurrentTime(controller: EpoxyController, scheduleDayView: ScheduleDayView) {
    try {
        delay(1000)
        // Polls once a second after the first one-second wait, so the scroll never happens sooner
        // than one second after launch.
        while (controller.hasPendingModelBuild()) {
            delay(1000)
        }
        Logger("ScheduleDayView").debug("Finished rendering schedule models")
        val currentDateTime = AppContainer.instance.clock.now()

        // Only a May date whose day of month equals dayIndex scrolls; any exception along the way
        // ends the wait without a scroll.
        if (currentDateTime.month == Month.MAY &&
            currentDateTime.dayOfMonth == scheduleDayView.dayIndex) {
            ScheduleDayView.scrollToTime(scheduleDayView, currentDateTime)
        }
    } catch (_: Exception) {
    }
}

/**
 * The block ScheduleDayView launches once the grid models are built: runs [scrollToCurrentTime].
 */
class ScrollToCurrentTimeCoroutine(
    private val controller: EpoxyController,
    private val scheduleDayView: ScheduleDayView,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scrollToCurrentTime(controller, scheduleDayView)
}
