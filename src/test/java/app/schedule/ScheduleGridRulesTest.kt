/*
 * Checks the comparators and the span lookup behind the schedule grid and the favourites list,
 * using sessions at fixed times on one day. The three start-based comparators put a session
 * without times first and then order by start, while SessionEndComparator orders by end.
 * SpanLookup gives filler and session items the span counts the grid expects.
 */
package app.schedule

import app.favorites.SessionTimeComparator
import de.obrotec.android.data.models.Session
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.OffsetDateTime

/** The slot and ordering rules the day grid and the favourites list rest on. */
class ScheduleGridRulesTest {
    private fun time(hour: Int, minute: Int = 0) = OffsetDateTime.parse("2022-06-01T%02d:%02d:00+02:00".format(hour, minute))

    /**
     * `early` starts first but ends last (9:00–11:00 against 10:00–10:30), so ordering by start
     * and ordering by end disagree.
     */
    private val early = Session(id = "early", start = time(9), end = time(11))
    private val late = Session(id = "late", start = time(10), end = time(10, 30))
    private val untimed = Session(id = "untimed")

    @Test
    fun sessionsSortByStartOrEndWithMissingTimesFirst() {
        val sessions = listOf(late, untimed, early)
        // All three comparators, viewed as Comparator<Any?>, must give the same start order.
        for (byStart in listOf<Comparator<Any?>>(SessionSlotComparator<Session>(), SessionSlotOrderComparator<Session>(), SessionTimeComparator<Session>())) {
            assertEquals(listOf("untimed", "early", "late"), sessions.sortedWith(byStart).map { it.id })
        }
        // the grid's last slot comes from the session that ends last
        assertEquals(listOf("untimed", "late", "early"), sessions.sortedWith(SessionEndComparator<Session>()).map { it.id })
    }

    @Test
    fun spanLookupGivesFillersAndSessionsTheirWidth() {
        val filler = FillerItem(6)
        // The same filler with the same getSpanSize arguments gets 5 or 6 depending on
        // SpanLookup's second argument.
        assertEquals(5, SpanLookup(filler, 0).getSpanSize(20, 0, 3))
        assertEquals(6, SpanLookup(filler, 1).getSpanSize(20, 0, 3))
        // A session item built with 12 spans 12.
        assertEquals(12, SpanLookup(SessionItem(early, 12, true), 2).getSpanSize(20, 1, 3))
    }
}
