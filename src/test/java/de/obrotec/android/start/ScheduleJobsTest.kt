/*
 * Exercises the livestream tab, the schedule's day pages and favourites against the stub API.
 * `launchAt` can pin the app's shared clock to a fixed moment before launch, which fixes the
 * countdown and the time line. `stop` resets that clock so it does not leak into other tests.
 * Favourite changes are checked in three places: the stored preference set, the server's `faved`
 * value read back over HTTP by `faved`, and the Favourites page's texts.
 */
package de.obrotec.android.start

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import apiserver.ApiServer
import app.AppContainer
import app.favorites.FavoritesFragment
import app.schedule.ScheduleDayFragment
import app.schedule.ScheduleFragment
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.sun.net.httpserver.HttpServer
import de.obrotec.android.R
import de.obrotec.android.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.OffsetDateTime
import java.io.File
import java.net.URL

/** Livestreams, the schedule by day and favourites, from the launcher with the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScheduleJobsTest {
    private lateinit var api: HttpServer
    /**
     * The same default preferences the app uses, so stored favourites can be read and seeded
     * directly.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun startApi() {
        api = ApiServer.start(File("stubs/apiserver"), 8080)
    }

    @After
    fun stop() {
        api.stop(0)
        // `AppContainer.instance` outlives the test, so a fixed clock left in place would change
        // every later test's notion of now.
        AppContainer.instance.clock = AppContainer.Clock()
    }

    /**
     * A non-null `now` replaces the clock with one that always answers that moment; null keeps the
     * current clock.
     */
    private fun launchAt(now: String?, tab: Int): MainActivity {
        if (now != null) AppContainer.instance.clock = object : AppContainer.Clock() {
            override fun now() = OffsetDateTime.parse(now)
        }
        return Screen.launch().also {
            it.findViewById<AHBottomNavigation>(R.id.bottom_navigation)!!.setCurrentItem(tab)
            Screen.settle(2_000) { null }
        }
    }

    private fun schedulePages(main: MainActivity) = (main.view.fragNavController.getCurrentFrag() as ScheduleFragment).childFragmentManager.fragments

    private fun favouritesPage(main: MainActivity) = schedulePages(main).filterIsInstance<FavoritesFragment>().single().favoritesView.binding.root

    private fun favourites(main: MainActivity) = Screen.texts(favouritesPage(main))

    /**
     * Sorted by `dayIndex`, so index 0 is the first day whatever order the fragment manager lists
     * them in.
     */
    private fun dayPages(main: MainActivity) = schedulePages(main).filterIsInstance<ScheduleDayFragment>().map { it.dayView }.sortedBy { it.dayIndex }

    /** The favourite icon of the card showing [title] in [page]. */
    private fun favIcon(page: View, title: String): ImageView {
        // Starts from the first view showing the title and climbs parents to the card's `wrapper`,
        // where the favourite icon lives.
        var card = arrayListOf<View>().also { page.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }.first()
        while (card.id != R.id.wrapper) card = card.parent as View
        return card.findViewById(R.id.session_favorite)
    }

    /**
     * Reads the session's `faved` from the server. `[^\[]*` allows no `[` between `id` and
     * `faved`, so the match cannot run on into a later session's value.
     */
    private fun faved(id: String) = Regex("\"id\":\"$id\"[^\\[]*\"faved\":\"(\\d)\"")
        .find(URL("http://127.0.0.1:8080/api/v1/sessions?year=2022").readText())!!.groupValues[1]

    @Test
    fun livestreamsTabListsTheStreamsCountsTheDaysAndOpensAStream() {
        // A clock set to the day before the first conference day gives the countdown "Noch 1 Tag".
        val main = launchAt("2022-05-31T09:00:00+02:00", 0)

        assertEquals(listOf("Noch 1 Tag bis zur Konferenz", "Bühne A", "Bühne B"), Screen.texts(main).take(3))
        Screen.tap(main, "Bühne B")
        val stream = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, stream.action)
        assertEquals("http://127.0.0.1:8080/media/video.m3u8?stage=b", stream.dataString)
        Screen.tap(main, "Newsletter")
        assertEquals("https://media-conference.example/newsletter/", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun scheduleHasADayTabEachWithItsSessionsByLocationItsBreakAndTodaysTimeLine() {
        val main = launchAt("2022-06-01T11:00:00+02:00", 1)
        Screen.tap(main, "Do., 02.06.")
        // Page 0 is the Favourites page, so the second day is item 2.
        assertEquals(2, main.findViewById<ViewPager>(R.id.viewPagerSchedule).currentItem)

        val days = dayPages(main)
        val first = days[0].binding
        // Location headers come first, then each card's title and duration in layout order.
        assertEquals(listOf("Bühne A", "Bühne B", "Bühne C", "Eröffnung", "30m", "Die Zukunft des Audios", "60m", "Live-Video im Netz", "60m"), Screen.texts(first.root))
        assertEquals(listOf("Bühne A", "Bühne B", "Bühne C", "Daten im Newsroom", "60m", "Abschlussrunde", "60m"), Screen.texts(days[1].binding.root))
        // one row per location: Bühne A, B, C from top to bottom
        val tops = listOf("Eröffnung", "Die Zukunft des Audios", "Live-Video im Netz").map { IntArray(2).also(Screen.find(main, it)!!::getLocationInWindow)[1] }
        assertEquals(tops.sorted().distinct(), tops)
        // the lunch break 12:00 is 25 five-minute slots after the first slot (9:55), 24 dp each
        val density = main.resources.displayMetrics.density
        // `translationX` is in pixels, hence the density factor on the 600 dp.
        assertEquals(600 * density, first.headerLayout.findViewWithTag<View>("break-1-0").translationX)
        assertNotNull(days[1].binding.headerLayout.findViewWithTag<View>("break-2-0"))
        // two speakers each: the 30-minute card shows the first avatar alone, the 60-minute one both, and no count
        val avatars = listOf(R.id.speaker_avatar_1, R.id.speaker_avatar_2, R.id.speaker_avatar_3, R.id.speaker_additional)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE), avatars.map { (favIcon(first.root, "Eröffnung").parent as View).findViewById<View>(it).visibility })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE), avatars.map { (favIcon(first.root, "Die Zukunft des Audios").parent as View).findViewById<View>(it).visibility })
        // now is 65 minutes after the first slot of today; the other day has no line
        Screen.settle(5_500) { null }
        assertEquals(View.VISIBLE, first.currentTimeLine.visibility)
        // 24 dp per five-minute slot is 4.8 dp a minute, so 65 minutes is 312 dp, compared within
        // 0.01.
        assertEquals(65 * 4.8f * density, first.currentTimeLine.translationX, 0.01f)
        assertEquals(View.GONE, days[1].binding.currentTimeLine.visibility)
    }

    @Test
    fun aCardsFavouriteIsStoredSentAndListedAndTheSnackbarUndoesItsRemoval() {
        // Null keeps the real clock, since favourites do not depend on the time.
        val main = launchAt(null, 1)
        val empty = main.getString(R.string.favorites_empty)
        assertEquals(listOf(empty), favourites(main))

        val day = dayPages(main)[0].binding.root
        assertEquals(R.drawable.ic_favorite_border, shadowOf(favIcon(day, "Eröffnung").drawable).createdFromResId)
        favIcon(day, "Eröffnung").performClick()
        Screen.settle(1_000) { null }
        // One tap stores the id in the preference set, sends `faved` 1 to the server and swaps the
        // icon.
        assertEquals(setOf("301"), prefs.getStringSet("key_session_favorites_2019", null))
        assertEquals("1", faved("301"))
        assertEquals(R.drawable.ic_favorite, shadowOf(favIcon(day, "Eröffnung").drawable).createdFromResId)
        assertEquals(listOf("Mittwoch, 1. Juni", "Eröffnung", "Bühne A, 10:00 Uhr"), favourites(main))

        // Removing the favourite from the Favourites page empties it and sends 0; the snackbar's
        // undo restores the preference, the server value and the list entry.
        favIcon(favouritesPage(main), "Eröffnung").performClick()
        Screen.settle(1_000) { null }
        assertEquals(listOf(empty), favourites(main))
        assertEquals("0", faved("301"))
        Screen.tap(main, "Rückgängig")
        assertEquals(setOf("301"), prefs.getStringSet("key_session_favorites_2019", null))
        assertEquals("1", faved("301"))
        assertTrue("Eröffnung" in favourites(main))
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun favouritesTabGroupsTheFavouritesByDay() {
        // Committed synchronously before launch, so the app reads it at start; the ids are out of
        // order to show the list regroups them by day and time.
        prefs.edit().putStringSet("key_session_favorites_2019", setOf("305", "307", "301")).commit()
        val main = launchAt(null, 1)

        assertEquals(listOf("Mittwoch, 1. Juni", "Eröffnung", "Bühne A, 10:00 Uhr",
            "Donnerstag, 2. Juni", "Daten im Newsroom", "Bühne A, 10:00 Uhr", "Abschlussrunde", "Bühne B, 15:00 Uhr"), favourites(main))
    }
}
