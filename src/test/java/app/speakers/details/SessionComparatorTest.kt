/*
 * Checks that SessionComparator puts a session that has no start before the timed ones, and orders
 * the timed ones by start, earliest first.
 */
package app.speakers.details

import de.obrotec.android.data.models.Session
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.OffsetDateTime

class SessionComparatorTest {
    @Test
    fun aSpeakersSessionsGoByStartWithTheUntimedFirst() {
        val sessions = listOf(
            Session(id = "late", start = OffsetDateTime.parse("2022-06-02T09:00:00+02:00")),
            Session(id = "untimed"),
            Session(id = "early", start = OffsetDateTime.parse("2022-06-01T10:00:00+02:00")))

        assertEquals(listOf("untimed", "early", "late"), sessions.sortedWith(SessionComparator()).map { it.id })
    }
}
