package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import de.obrotec.android.R
import de.obrotec.android.data.models.Location
import de.obrotec.android.data.models.Session
import de.obrotec.android.utils.sessionnotification.SessionNotificationReceiver
import org.threeten.bp.format.DateTimeFormatter

/**
 * Keeps one reminder alarm per favourite session, [LEAD_MILLIS] ahead of its start, and cancels
 * the alarms of all other sessions. The alarm broadcasts to [SessionNotificationReceiver].
 */
class SessionAlarmScheduler(
    val context: Context,
    val preferences: SharedPreferences
) {
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /** Called with every schedule state: favourites may have changed since the last one. */
    fun update(locations: List<Location>, breaks: List<Session>) = rescheduleAll(locations, breaks)

    fun rescheduleAll(locations: List<Location>, breaks: List<Session>) {
        val favorites = preferences.getStringSet("key_session_favorites_2019", emptySet()) ?: emptySet()
        val sessions = locations.flatMap { location -> location.sessions.map { it to location.title } } +
            breaks.map { it to (it.location ?: "") }
        for ((session, place) in sessions) {
            val start = session.start
            val id = session.id.hashCode()
            val intent = Intent(context, SessionNotificationReceiver::class.java)
                .putExtra("notification_id", id)
                .putExtra("notification_title", session.title)
                .putExtra("notification_message", start?.let {
                    context.getString(R.string.session_reminder_message, it.format(DateTimeFormatter.ofPattern("HH:mm")), place)
                })
            val pendingIntent = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val triggerAt = (start?.toInstant()?.toEpochMilli() ?: 0L) - LEAD_MILLIS
            if (session.id in favorites && triggerAt > System.currentTimeMillis())
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
            else
                alarmManager.cancel(pendingIntent)
        }
    }

    companion object {
        /** Reminders go off ten minutes before a session starts. */
        const val LEAD_MILLIS = 10 * 60 * 1000L
    }
}
