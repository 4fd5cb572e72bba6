package app.schedule

import app.util.fadeIn
import app.util.fadeOut
import de.obrotec.android.ui.schedule.ScheduleView
import kotlinx.coroutines.delay

internal suspend fun showSchedule(scheduleView: ScheduleView) {
    delay(250)
    // Exceptions while fading are swallowed and never reach the caller.
    try {
        val binding = scheduleView.binding
        fadeOut(binding.loading)
        fadeIn(binding.tabLayout)
        fadeIn(binding.viewPager)
    } catch (_: Exception) {
    }
}
