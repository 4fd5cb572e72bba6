package app.schedule

import app.AppContainer
import app.util.AppUtilsKt
import app.ui.binding.HomeBinding
import app.util.AppUtilsKt.durationInMinutes
import de.obrotec.android.ui.schedule.ScheduleDayView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Updates the position of the current time line every five seconds
 * until the current time lies before the first or after the last slot.
 *
 * @param view   schedule day view showing the line
 */
suspend fun currentTimeLineJob(view: ScheduleDayView) {

	// Keeps polling while firstSlotTime is null; only the breaks or cancellation during delay end
	// the loop.
	while (true) {
		val firstSlotTime = view.firstSlotTime

		if (firstSlotTime != null) {

			// get current time
			val timeNow = AppContainer.instance.clock.now()

			if (timeNow.isBefore(firstSlotTime)) {
				break
			}

			// stop once the current time is after the last slot
			val lastSlotTime = view.lastSlotTime
			val nowSeconds = timeNow.toEpochSecond()
			val lastSeconds = lastSlotTime.toEpochSecond()
			if (nowSeconds > lastSeconds || nowSeconds == lastSeconds && timeNow.nano > lastSlotTime.nano) {
				break
			}

			// current hour and minute on the day of the first slot
			val currentHour = timeNow.hour
			val withCurrentHour = firstSlotTime.withHour(currentHour)
			val currentMinutes = timeNow.minute
			val localTimeNow = withCurrentHour.withMinute(currentMinutes)
			// Throws ClassCastException if the view's binding is not a HomeBinding.
			val binding = view.binding as HomeBinding

			// show time line only if current time in range
			if (localTimeNow > firstSlotTime && localTimeNow < view.lastSlotTime) {
				AppUtilsKt.setVisible(binding.currentTimeLine, true)
				AppUtilsKt.setVisible(binding.currentTimeLineDot, true)

				// 4.8 dp per minute matches 24 dp per 5-minute slot; 30 minutes gives 144 dp.
				binding.currentTimeLine.translationX = durationInMinutes(firstSlotTime,
						localTimeNow) * 4.8f * view.density.value
				// The dot sits 3 dp left of the line.
				binding.currentTimeLineDot.translationX = (durationInMinutes(firstSlotTime,
						localTimeNow) * 4.8f - 3) * view.density.value
			} else {
				// hide time line
				AppUtilsKt.setVisible(binding.currentTimeLine, false)
				AppUtilsKt.setVisible(binding.currentTimeLineDot, false)
			}
		}

		// wait for next run
		delay(5000)
	}

}

/**
 * The block ScheduleDayView launches on resume: runs [currentTimeLineJob] for its view.
 */
class CurrentTimeLineJob(private val view: ScheduleDayView, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = currentTimeLineJob(view)
}
