package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import app.AppContainer
import de.obrotec.android.data.models.Location
import de.obrotec.android.data.models.Session
import de.obrotec.android.utils.sessionnotification.SessionNotificationReceiver

/**
 * Keeps one alarm for each notice (Session.message) of a favourite session that is still ahead, at
 * the notice's date, and cancels the alarms of all other notices. The alarm broadcasts the
 * notice's headline and content to [SessionNotificationReceiver].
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
        for (session in locations.flatMap { it.sessions } + breaks) {
            session.message.forEachIndexed { index, notice ->
                val id = "${session.id}/$index".hashCode()
                val intent = Intent(context, SessionNotificationReceiver::class.java)
                    .putExtra("notification_id", id)
                    .putExtra("notification_title", notice.headline)
                    .putExtra("notification_message", notice.content)
                val pendingIntent = PendingIntent.getBroadcast(context, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val triggerAt = notice.date?.toInstant()?.toEpochMilli()
                if (session.id in favorites && triggerAt != null && triggerAt > AppContainer.instance.clock.now().toInstant().toEpochMilli())
                    alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
                else
                    alarmManager.cancel(pendingIntent)
            }
        }
    }
}
