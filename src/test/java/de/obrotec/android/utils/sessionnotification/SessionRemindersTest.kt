/*
 * Drives reminders for favourite sessions under Robolectric. Favourites and the cached schedule
 * are written to the default shared preferences. SessionAlarmScheduler, or the boot receiver, then
 * turns each future notice of a favourite session into a wake-up alarm, and firing an alarm's
 * PendingIntent posts that notice as a notification. The shadow AlarmManager exposes the scheduled
 * alarms and the extras of their intents. Dates lie in 2099, so every notice except the one
 * deliberately set in 2020 stays in the future whenever the tests run.
 */
package de.obrotec.android.utils.sessionnotification

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import app.alarm.SessionAlarmScheduler
import de.obrotec.android.data.models.Location
import de.obrotec.android.data.models.Session
import de.obrotec.android.data.models.SessionNotification
import de.obrotec.android.utils.InjectingTestApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.OffsetDateTime

/** Reminders for favourite sessions: the scheduler's alarms, the boot receiver and the notification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = InjectingTestApplication::class)
class SessionRemindersTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The tests write favourites and the cached schedule here, and the scheduler is handed these
     * same preferences.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val start = "2099-06-01T10:00:00+02:00"
    /**
     * A message fragment shared by sessions 1 and 2 in the cached JSON, so the two sessions differ
     * only in whether they are a favourite.
     */
    private val notice = """"message":[{"date":"2099-06-01T09:45:00+02:00","headline":"Soon","content":"Doors open"}]"""
    /**
     * Session 1 at one location with a single notice at 09:45, built as models for the tests that
     * call the scheduler directly.
     */
    private val opening = listOf(Location("A", "Stage A", listOf(Session(id = "1", title = "Opening", start = OffsetDateTime.parse(start),
        message = listOf(SessionNotification(OffsetDateTime.parse("2099-06-01T09:45:00+02:00"), "Opening soon", "Stage A at 10:00"))))))

    /**
     * commit() writes synchronously, so the next update or receiver call sees the new set; a call
     * with no ids stores an empty set.
     */
    private fun favorites(vararg ids: String) = prefs.edit().putStringSet("key_session_favorites_2019", ids.toSet()).commit()

    @Test
    fun afterBootOnlyFavouriteSessionsFutureNoticesGetAnAlarmAtTheirDate() {
        // Favourites 1, 3 and 9: session 1 has a future notice, session 3 only a past one, and
        // session 9 has no location; session 2 is left out.
        favorites("1", "3", "9")
        prefs.edit().putString("key_json_cache_schedule", """{"response":{"count":1,
            "sessionsNoLocation":[{"id":"9","title":"Lunch","location":"Foyer","start":"$start",
              "message":[{"date":"2099-06-01T09:50:00+02:00","headline":"Lunch soon","content":"Foyer"}]}],
            "results":[{"id":"A","title":"Stage A","sessions":[
              {"id":"1","title":"Opening","start":"$start",$notice},
              {"id":"2","title":"Not a favourite","start":"$start",$notice},
              {"id":"3","title":"Over","start":"2020-06-01T10:00:00+02:00",
               "message":[{"date":"2020-06-01T09:45:00+02:00","headline":"Past","content":"Gone"}]}]}]}}""").commit()

        // The boot receiver has to rebuild the alarms from the cached schedule alone, since
        // nothing else has scheduled any in this test.
        BootBroadcastReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))

        // Sorted by trigger time, so the order in which the alarms were set does not affect the
        // checks.
        val scheduled = alarms.scheduledAlarms.sortedBy { it.triggerAtTime }
        // Only session 1's 09:45 notice and session 9's 09:50 notice remain: session 2 is not a
        // favourite, and session 3's notice in 2020 is already past.
        assertEquals(listOf("Soon", "Lunch soon"), scheduled.map { shadowOf(it.operation).savedIntent.getStringExtra("notification_title") })
        // Each trigger time is the notice's instant in epoch milliseconds, with its +02:00 offset
        // taken into account.
        assertEquals(listOf("2099-06-01T09:45:00+02:00", "2099-06-01T09:50:00+02:00").map { OffsetDateTime.parse(it).toInstant().toEpochMilli() },
            scheduled.map { it.triggerAtTime })
        assertTrue(scheduled.all { it.type == AlarmManager.RTC_WAKEUP })
        assertEquals("Doors open", shadowOf(scheduled[0].operation).savedIntent.getStringExtra("notification_message"))
    }

    @Test
    fun unfavouritedSessionLosesItsAlarm() {
        val locations = opening
        val scheduler = SessionAlarmScheduler(app, prefs)
        favorites("1")
        // With session 1 as a favourite, its single notice gives exactly one alarm.
        scheduler.update(locations, emptyList())
        assertEquals(1, alarms.scheduledAlarms.size)

        favorites()
        // Once the favourite is removed, update must cancel the alarm it set earlier, not merely
        // skip adding a new one.
        scheduler.update(locations, emptyList())
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun firedAlarmPostsTheSessionsNotification() {
        favorites("1")
        SessionAlarmScheduler(app, prefs).update(opening, emptyList())

        // Sends the alarm's PendingIntent directly instead of advancing the clock; idling the main
        // looper then delivers it.
        alarms.scheduledAlarms.single().operation!!.send()
        ShadowLooper.idleMainLooper()

        // The notification is looked up by the hash of "1/0", the id the test expects for session
        // 1's first and only notice, and it must carry that notice's headline and content.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification("1/0".hashCode())
        assertEquals("Opening soon", shadowOf(notification).contentTitle)
        assertEquals("Stage A at 10:00", shadowOf(notification).contentText)
    }
}
