/*
 * Lays out one day of the schedule in a ScheduleDayView. It derives a padded time window from the
 * day's sessions, then draws timeline ticks and break headers across it and sets up a grid where
 * one span is one 5-minute slot. It then builds one row of filler and session models per location.
 * The window is kept in the view's firstSlotTime and lastSlotTime, so a day without sessions
 * reuses whatever window an earlier call left there. LoadScheduleBlock runs this as a coroutine
 * body.
 */
package app.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.util.AppUtilsKt.dpToPx
import app.util.AppUtilsKt.durationInMinutes
import app.util.AppUtilsKt.rebuildModels
import app.util.AppUtilsKt.setVisible
import app.util.AppUtilsKt.toMinutesOfDay
import de.obrotec.android.R
import de.obrotec.android.data.models.Location
import de.obrotec.android.data.models.Session
import de.obrotec.android.ui.schedule.ScheduleDayView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal fun ScheduleDayView.renderSchedule(locations: List<Location>, sessions: List<Session>) {
    val allSessions = mutableListOf<Session>()
    for (location in locations) {
        allSessions.addAll(location.sessions)
    }

    // Only sessions whose start falls on dayIndex (compared as day of month) count, and sessions
    // with a null start are dropped.
    val filteredSessions = allSessions.filter { it.start?.dayOfMonth == dayIndex }

    if (filteredSessions.isNotEmpty()) {
        val sortedSessionsBySlot = filteredSessions.sortedWith(SessionSlotOrderComparator<Session>())
        val firstSession = sortedSessionsBySlot.first()
        // Rounds the earliest start down to a 5-minute mark, then adds one slot of margin: 9:07
        // becomes 9:05, then 9:00.
        firstSlotTime = firstSession.start?.let {
            it.minusMinutes(it.minute % 5L).minusMinutes(5)
        }

        val sortedSessionsByEnd = filteredSessions.sortedWith(SessionEndComparator<Session>())
        val lastSession = sortedSessionsByEnd.last()
        // Rounds the latest end up to the next 5-minute mark and adds a slot: 17:42 becomes 17:45,
        // then 17:50. An end already on a mark, such as 17:40, still moves up a full step, to
        // 17:50.
        lastSlotTime = lastSession.end?.let {
            it.plusMinutes(5L - (it.minute % 5L)).plusMinutes(5)
        }
    }

    // With no sessions today and no window left by an earlier call, nothing is rendered.
    val firstTime = firstSlotTime ?: return
    val lastTime = lastSlotTime ?: return

    // Counts slots inclusively: 9:00 to 17:50 is 530 minutes, which is 106 slots, plus one gives
    // 107 spans.
    val spanCount = durationInMinutes(firstTime, lastTime) / 5 + 1

    binding.linearContainer.removeAllViews()

    val layoutsToInflate = mutableListOf<Int>()
    var counter = spanCount

    // One tick mark per three slots, cycling big, small, middle, small
    while (counter > 0) {
        for (i in 0..3) {
            if (counter <= 0) break
            val layoutRes = when (i) {
                0 -> R.layout.timeline_big_tick_mark
                2 -> R.layout.timeline_middle_tick_mark
                else -> R.layout.timeline_small_tick_mark
            }
            layoutsToInflate.add(layoutRes)
            // Each tick covers three slots, so 107 spans yield 36 ticks.
            counter -= 3
        }
    }

    for ((index, layoutRes) in layoutsToInflate.withIndex()) {
        val tickView = layoutInflater.value.inflate(layoutRes, binding.linearContainer, false)
        val lp = tickView.layoutParams as LinearLayout.LayoutParams
        // Each tick is three 24dp slots wide, and the last one is one slot wide; density turns dp
        // into pixels.
        lp.width = (24 * (if (index == layoutsToInflate.size - 1) 1 else 3) * (density.value))
            .toInt()
        tickView.layoutParams = lp

        binding.linearContainer.addView(tickView)
    }

    val breaksForDay = sessions.filter { it.start?.dayOfMonth == dayIndex }
    breaksForDay.forEachIndexed { index, scheduleBreak ->
        val breakTagName = "break-${firstTime.dayOfMonth}-$index"
        val breakStartTime = scheduleBreak.start
        val breakEndTime = scheduleBreak.end

        // The tag stops a re-render from adding the same break header twice.
        val alreadyExists = binding.headerLayout.findViewWithTag<FrameLayout?>(breakTagName) != null

        if (!alreadyExists && breakStartTime != null && breakEndTime != null) {
            val headerView = LayoutInflater.from(context)
                .inflate(R.layout.fragment_schedule_header_break, binding.headerLayout, false) as FrameLayout

            val duration = durationInMinutes(breakStartTime, breakEndTime)
            val slotCount = duration / 5
            val startOffsetInMinutes = durationInMinutes(firstTime, breakStartTime)
            val slotOffset = startOffsetInMinutes / 5

            headerView.tag = breakTagName
            val lp = headerView.layoutParams as RelativeLayout.LayoutParams
            // One slot is 24dp. A 12:00–12:30 break is 6 slots, so its header is 143dp wide. With
            // the window starting at 9:00 it is shifted 36 slots, which is 864dp.
            lp.width = dpToPx(headerView.context, slotCount * 24 - 1)
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            headerView.layoutParams = lp
            headerView.translationX = dpToPx(headerView.context, 24).toFloat() * slotOffset

            binding.headerLayout.addView(headerView)
        }
    }

    // One grid span per 5-minute slot, matching the tick and header widths.
    binding.schedule.layoutManager = GridLayoutManager(context, spanCount)

    // Drop decorations left over from a previous render
    val schedule = binding.schedule
    if (schedule.itemDecorationCount > 0) {
        // Removing from the highest index down keeps the remaining indices valid while the count
        // shrinks.
        for (i in schedule.itemDecorationCount - 1 downTo 0) {
            schedule.removeItemDecorationAt(i)
        }
    }

    binding.schedule.addItemDecoration(
        BreakDecoration(
            52,
            firstTime,
            lastTime,
            scheduleViewModel.value.breaks
        )
    )

    val modelList = mutableListOf<Any>()

    locations.forEachIndexed { index, location ->
        var currentTime = firstTime.toMinutesOfDay()
        // Every location row starts at the window start with the full span budget.
        var remainingSpan = spanCount

        val locationSessions = location.sessions.filter { it.start?.dayOfMonth == dayIndex }
        val sortedSessions = locationSessions.sortedWith(SessionSlotComparator<Session>())

        sortedSessions.forEach { session ->
            val sessionStart = session.start
            val sessionEnd = session.end

            if (sessionStart != null && sessionEnd != null) {
                // The gap since the previous session's end is counted in whole slots, and integer
                // division drops leftover minutes. An overlapping session gives zero or less, so
                // it gets no filler.
                val startSlot = (sessionStart.toMinutesOfDay() - currentTime) / 5

                if (startSlot > 0) {
                    modelList.add(FillerItem(startSlot))
                    remainingSpan -= startSlot
                }

                // A session shorter than 5 minutes, or one ending before it starts, gets no item
                // but still moves currentTime to its end.
                val sessionSpan = durationInMinutes(sessionStart, sessionEnd) / 5
                if (sessionSpan > 0) {
                    modelList.add(SessionItem(session, sessionSpan, index == 0))
                    remainingSpan -= sessionSpan
                }

                currentTime = sessionEnd.toMinutesOfDay()
            }
        }

        // Pads the row out to spanCount. With one 9:10–10:00 session in a 107-slot window, the row
        // is filler 2, session 10, filler 95.
        if (remainingSpan > 0) {
            modelList.add(FillerItem(remainingSpan))
        }
    }

    // Publishes the collected rows, then rebuilds both the grid and the location list.
    models = modelList
    binding.schedule.rebuildModels()
    binding.locationList.rebuildModels()

    setVisible(binding.content, true)
}

/**
 * The block LocationsLoadedAction launches with the locations and breaks of one state.
 */
class LoadScheduleBlock(
    private val view: ScheduleDayView,
    private val locations: List<Location>,
    private val breaks: List<Session>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Calls renderSchedule directly, so the block has no suspension point of its own.
     */
    override suspend fun invoke(scope: CoroutineScope) = view.renderSchedule(locations, breaks)
}
