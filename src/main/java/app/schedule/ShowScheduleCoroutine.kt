package app.schedule

import app.util.AppUtilsKt.fadeIn
import app.util.AppUtilsKt.fadeOut
import de.obrotec.android.ui.schedule.ScheduleView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun showSchedule(scheduleView: ScheduleView) {
    delay(250)
    // Exceptions while fading are swallowed and never reach the caller.
    try {
        val binding = scheduleView.binding
        fadeOut(binding.loading)
        fadeIn(binding.tabLayout)
        fadeIn(binding.viewPagerSchedule)
    } catch (_: Exception) {
    }
}

/**
 * Posted on the tab bar once the day pages and tabs are set up: fades the schedule in.
 */
class ShowScheduleAction(private val scheduleView: ScheduleView) : Runnable {
    override fun run() {
        GlobalScope.launch(Dispatchers.Main) { showSchedule(scheduleView) }
    }
}
