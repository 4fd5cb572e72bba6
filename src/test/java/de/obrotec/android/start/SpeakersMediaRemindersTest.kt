/*
 * Checks the speakers tab, speaker details, the media tab and session reminders, each from a fresh
 * launch of the main activity. A local HTTP server serves stubs/apiserver on the port taken from
 * the app's api_base_url, so the app's requests reach it. The tab helper switches the bottom
 * navigation and waits. The favorites and star helpers read and toggle favourites, which are kept
 * in default shared preferences. Like the server, the clock on AppContainer.instance is shared
 * state: the reminder test replaces it, and stopApi puts back a default clock.
 */
package de.obrotec.android.start

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView
import apiserver.ApiServer
import app.AppContainer
import app.mediasession.ui.MediaFragment
import app.mediasession.ui.MediaTabFragment
import app.session.models.SessionFragment
import app.speakers.details.SpeakerDetailsFragment
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.sun.net.httpserver.HttpServer
import de.obrotec.android.R
import de.obrotec.android.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import org.threeten.bp.OffsetDateTime
import java.io.File

/** Speakers, speaker details, the media tab and session reminders, from the app's start with the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class SpeakersMediaRemindersTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reads the port from the app's own base URL string, so the server always listens where the
     * app sends its requests.
     */
    private val port = Uri.parse(app.getString(R.string.api_base_url)).port
    private lateinit var api: HttpServer

    @Before
    fun startApi() {
        api = ApiServer.start(File("stubs/apiserver"), port)
    }

    @After
    fun stopApi() {
        api.stop(0)
        AppContainer.instance.clock = AppContainer.Clock()
    }

    private fun tab(main: MainActivity, index: Int) {
        main.findViewById<AHBottomNavigation>(R.id.bottom_navigation)!!.setCurrentItem(index)
        // Gives the newly shown tab up to two seconds to load before its texts are read.
        Screen.settle(2_000) { null }
    }

    /**
     * Favourite session ids are stored as a string set under this key. An absent set reads as
     * empty.
     */
    private fun favorites() = PreferenceManager.getDefaultSharedPreferences(app).getStringSet("key_session_favorites_2019", emptySet())!!

    /** The favourite star of the row or card showing [title]. */
    private fun star(main: MainActivity, title: String): ImageView {
        // Climbs from the view showing the title to the nearest ancestor that contains a favourite
        // star. If no ancestor has one, the cast to View eventually fails.
        var row = Screen.find(main, title)!!
        while (row.findViewById<View>(R.id.session_favorite) == null) row = row.parent as View
        return row.findViewById(R.id.session_favorite)
    }

    @Test
    fun speakersListTheDefaultYearAndTheMenuLoadsAnotherYear() {
        val main = Screen.launch()
        tab(main, 2)
        // The speaker list starts with the year button, then the speakers of that year with their
        // organisations. The last five texts on screen are ignored.
        assertEquals(listOf("2022", "Dr. Anna Berger", "Nordfunk", "Ben Okafor", "Studio Elbe", "Carla Jansen",
            "David Lindqvist", "Streamwerk", "Eva Roth"), Screen.texts(main).dropLast(5))

        Screen.tap(main, "2022")
        // Tapping the year opens a popup menu of the years, oldest first. Its first item, the
        // earliest year, is then chosen.
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        assertEquals(listOf("2019", "2021", "2022"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        Screen.settle(2_000) { null }

        assertEquals(listOf("2019", "Dr. Anna Berger", "Nordfunk", "Ben Okafor", "Studio Elbe", "Carla Jansen", "Eva Roth"),
            Screen.texts(main).dropLast(5))
        // the details list the sessions of the year chosen
        Screen.tap(main, "Eva Roth")
        assertNotNull(Screen.find(main, "Podcasts im Lokalen"))
        // Expects a session from a different year to stay absent for half a second, not just at
        // the first look.
        assertNull(Screen.settle(500) { Screen.find(main, "Die Zukunft des Audios") })
    }

    @Test
    fun turningTheDeviceAsTheSpeakersOpenCrashesNothing() {
        val main = Screen.launch()
        // The test fails if any exception reaches the thread's uncaught handler during the
        // recreate. The old handler is put back in finally so later tests see their usual handler.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            main.findViewById<AHBottomNavigation>(R.id.bottom_navigation)!!.setCurrentItem(2)
            main.recreate()
            Screen.settle(1_000) { null }
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun withTheApiDownSpeakersAndMediaOfferRetryAndRetryLoads() {
        api.stop(0)
        val main = Screen.launch()
        tab(main, 2)
        // With the server stopped, the speaker list never fills.
        assertNull(Screen.settle(1_000) { Screen.find(main, "Dr. Anna Berger") })
        tab(main, 4)
        assertNotNull(Screen.find(main, "Laden fehlgeschlagen"))

        // Each tab retries on its own: after the media tab reloads, the speakers tab still shows
        // its own retry button, which must be tapped too.
        api = ApiServer.start(File("stubs/apiserver"), port)
        Screen.tap(main, "Erneut versuchen")
        assertNotNull(Screen.find(main, "Die Zukunft des Audios"))
        tab(main, 2)
        Screen.tap(main, "Erneut versuchen")
        assertNotNull(Screen.find(main, "Dr. Anna Berger"))
    }

    @Test
    fun speakerDetailsShowTheSpeakerOpenLinksAndSessionsAndToggleAFavourite() {
        val main = Screen.launch()
        tab(main, 2)
        Screen.tap(main, "Dr. Anna Berger")
        assertTrue(main.view.fragNavController.getCurrentFrag() is SpeakerDetailsFragment)
        val texts = Screen.texts(main)
        assertEquals(listOf("Dr. Anna Berger", "Nordfunk"), texts.take(2))
        assertTrue(texts.containsAll(listOf("Eröffnung", "Daten im Newsroom")))
        assertFalse(texts.contains("Eröffnung 2019"))
        // the speaker's picture from the API in place of the placeholder
        assertNotNull(Screen.settle(3_000) { main.findViewById<ImageView>(R.id.avatar).drawable?.takeIf { shadowOf(it).createdFromResId != R.drawable.avatar_placeholder } })

        // a browser that opens web links
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://linkedin.example/in/annaberger")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        Screen.tap(main, "LinkedIn")
        // A web link that some app can handle opens as a plain view intent.
        assertEquals("https://linkedin.example/in/annaberger", shadowOf(main).nextStartedActivity.dataString)
        Screen.tap(main, "https://annaberger.example")
        val customTab = shadowOf(main).nextStartedActivity
        assertEquals("https://annaberger.example", customTab.dataString)
        // The website link opens as a custom tab, which shows by the custom tabs session extra on
        // the intent.
        assertTrue(customTab.hasExtra("android.support.customtabs.extra.SESSION"))

        // The star is looked up again after each tap, because the row is rebuilt. Tapping it
        // stores id 305, the filled icon appears, and a second tap empties the set.
        star(main, "Daten im Newsroom").performClick()
        assertNotNull(Screen.settle(3_000) { favorites().takeIf { "305" in it } })
        assertEquals(R.drawable.ic_favorite, shadowOf(star(main, "Daten im Newsroom").drawable).createdFromResId)
        star(main, "Daten im Newsroom").performClick()
        assertNotNull(Screen.settle(3_000) { favorites().takeIf { it.isEmpty() } })

        Screen.tap(main, "Eröffnung")
        assertTrue(main.view.fragNavController.getCurrentFrag() is SessionFragment)
        assertNotNull(Screen.find(main, "Begrüßung und Ausblick auf das Programm."))
    }

    @Test
    fun mediaTabHasAYearTabWithThatYearsSessionsWithMediaAndASessionOpens() {
        val main = Screen.launch()
        tab(main, 4)
        Screen.tap(main, "2021")
        val media = main.view.fragNavController.getCurrentFrag() as MediaFragment
        // single throws unless exactly one page of the pager is for the year 2021.
        val page = media.childFragmentManager.fragments.filterIsInstance<MediaTabFragment>().single { it.year == 2021 }
        // Each day heading is followed by its sessions that have media: the title, the stage and
        // time, and a "1".
        assertEquals(listOf("Dienstag, 14. September", "Streaming nach der Pandemie", "Bühne A, 10:00 Uhr", "1",
            "Mittwoch, 15. September", "Lokaljournalismus digital", "Bühne C, 14:00 Uhr", "1"), Screen.texts(page.requireView()))

        Screen.tap(main, "Lokaljournalismus digital")
        assertTrue(main.view.fragNavController.getCurrentFrag() is SessionFragment)
        assertNotNull(Screen.find(main, "Neue Wege zu den Lesern vor Ort."))
    }

    @Test
    fun favouriteFutureSessionsGetRemindersThatPostTheNotificationAndAreSetAgainAfterAReboot() {
        // The clock is set before the conference, so the sessions marked below still lie in the
        // future and get reminders.
        AppContainer.instance.clock = object : AppContainer.Clock() {
            override fun now() = OffsetDateTime.parse("2022-05-01T10:00:00+02:00")
        }
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val main = Screen.launch()
        tab(main, 1)
        star(main, "Eröffnung").performClick()
        star(main, "Abschlussrunde").performClick()
        assertNotNull(Screen.settle(3_000) { favorites().takeIf { it.size == 2 } })
        // the schedule of the next start sets the reminders
        tab(Screen.launch(), 1)
        val reminders = alarms.scheduledAlarms.sortedBy { it.triggerAtTime }
        // Each reminder fires 15 minutes before its session begins. For example, the one for the
        // session at 15:00 is due at 14:45.
        assertEquals(listOf("2022-06-01T09:45:00+02:00", "2022-06-02T14:45:00+02:00").map { OffsetDateTime.parse(it).toInstant().toEpochMilli() },
            reminders.map { it.triggerAtTime })

        // Sending the later alarm's PendingIntent must post exactly one notification naming that
        // session, its time and its stage.
        reminders[1].operation!!.send()
        Screen.settle(500) { null }
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Gleich beginnt: Abschlussrunde", shadowOf(posted).contentTitle)
        assertEquals("Um 15:00 Uhr auf Bühne B", shadowOf(posted).contentText)

        // a reboot clears the alarms, and the boot broadcast sets them again
        reminders.forEach { (app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(it.operation) }
        // The boot broadcast reaches BootBroadcastReceiver, which sets the same trigger times
        // again from the stored favourites.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        Screen.settle(500) { null }
        assertEquals(reminders.map { it.triggerAtTime }, alarms.scheduledAlarms.map { it.triggerAtTime }.sorted())
    }
}
