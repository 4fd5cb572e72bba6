package app.schedule

import app.container.AppContainer
import app.helpers.AppUtils
import app.ui.binding.HomeBinding
import app.util.durationInMinutes
import de.obrotec.android.ui.schedule.ScheduleDayView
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

			if (timeNow.A(firstSlotTime)) {
				break
			}

			// stop once the current time is after the last slot
			val lastSlotTime = view.lastSlotTime
			val nowSeconds = timeNow.G()
			val lastSeconds = lastSlotTime.G()
			if (nowSeconds > lastSeconds || nowSeconds == lastSeconds && timeNow.f.g.i > lastSlotTime.f.g.i) {
				break
			}

			// current hour and minute on the day of the first slot
			val currentHour = timeNow.f.g.f.toInt()
			val firstDateTime = firstSlotTime.f
			val withCurrentHour = firstSlotTime.H(firstDateTime.S(firstDateTime.f, firstDateTime.g.J(currentHour)), firstSlotTime.g)
			val currentMinutes = timeNow.x()
			val hourDateTime = withCurrentHour.f
			val localTimeNow = withCurrentHour.H(hourDateTime.S(hourDateTime.f, hourDateTime.g.K(currentMinutes)), withCurrentHour.g)
			// Throws ClassCastException if the view's binding is not a HomeBinding.
			val binding = view.binding as HomeBinding

			// show time line only if current time in range
			if (localTimeNow > firstSlotTime && localTimeNow < view.lastSlotTime) {
				AppUtils.setVisible(binding.currentTimeLine, true)
				AppUtils.setVisible(binding.currentTimeLineDot, true)

				// 4.8 dp per minute matches 24 dp per 5-minute slot; 30 minutes gives 144 dp.
				binding.currentTimeLine.translationX = durationInMinutes(firstSlotTime,
						localTimeNow) * 4.8f * view.density.value
				// The dot sits 3 dp left of the line.
				binding.currentTimeLineDot.translationX = (durationInMinutes(firstSlotTime,
						localTimeNow) * 4.8f - 3) * view.density.value
			} else {
				// hide time line
				AppUtils.setVisible(binding.currentTimeLine, false)
				AppUtils.setVisible(binding.currentTimeLineDot, false)
			}
		}

		// wait for next run
		delay(5000)
	}

}
