/*
 * Drives the Info tab as a user would, against the stub API server, and checks the results. It
 * covers the about pages opening web views and licences, the travel cards toggling and opening a
 * map, partner logos and their retry after a failed load, and beacon location tracking. Each test
 * launches the app afresh and opens one Info page through `info`. Intents the app starts are
 * caught with Robolectric's shadows, and handlers for them are registered with `browser`. `stop`
 * tears down the server, the beacon simulator and the BeaconManager singleton, so nothing carries
 * into the next test.
 */
package de.obrotec.android.start

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.app.job.JobParameters
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.preference.PreferenceManager
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.about.LibraryItem as AboutLibraryItem
import app.beacon.LocationFragment
import app.beacon.LocationMapFragment
import app.info.InfoFragment
import app.info.ui.WebViewFragment
import beaconsim.FileBeaconSimulator
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.ui.item.LibraryItem
import com.mikepenz.fastadapter.FastAdapter
import com.sun.net.httpserver.HttpServer
import de.obrotec.android.R
import de.obrotec.android.ui.MainActivity
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.service.ScanJob
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** The info tab's pages (about, travel, partners) and beacon location, from the app's start with the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class InfoLocationTest {
    /**
     * The port is read from the app's `api_base_url`, so the stub listens exactly where the app
     * sends its requests.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val port = Uri.parse(app.getString(R.string.api_base_url)).port
    private lateinit var api: HttpServer

    @Before
    fun startApi() {
        // Started before each test so every launch loads real stub data;
        // `aFailedPartnerLoadShowsRetryAndRetryLoads` stops it and restarts it on the same port.
        api = ApiServer.start(File("stubs/apiserver"), port)
    }

    @After
    fun stop() {
        // The simulator and the singleton are reset after the server stops. Nulling `sInstance`
        // makes the next `BeaconManager` lookup build a new manager instead of reusing one holding
        // this test's state.
        api.stop(0)
        BeaconManager.setBeaconSimulator(null)
        ReflectionHelpers.setStaticField(BeaconManager::class.java, "sInstance", null)
    }

    /** Launches the app, opens the Info tab and its page titled [page]. */
    private fun info(page: String): MainActivity {
        // Index 3 of the bottom bar is the Info tab, and `Screen.tap` then opens the page whose
        // title is `page`.
        val main = Screen.launch()
        main.findViewById<AHBottomNavigation>(R.id.bottom_navigation)!!.setCurrentItem(3)
        Screen.tap(main, page)
        return main
    }

    /** A browser that handles [intent]. */
    private fun browser(main: MainActivity, intent: Intent) = shadowOf(main.packageManager).addResolveInfoForIntent(intent,
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = intent.`package` ?: "browser"; name = "Browser" } })

    @Test
    fun aboutEntriesOpenTheirWebPagesAndLicencesListTheLibraries() {
        // For each legal entry the test checks the URL and title loaded, then that a foreign link
        // leaves the app, and it goes back before the next entry.
        val main = info("Über uns")
        for ((entry, url) in listOf("Impressum" to "https://events.example/impressum/?style=plain", "Datenschutz" to "https://events.example/datenschutz/?style=plain")) {
            Screen.tap(main, entry)
            val web = main.view.fragNavController.getCurrentFrag() as WebViewFragment
            assertEquals(url, shadowOf(web.baseView.binding.webView).lastLoadedUrl)
            assertEquals(entry, web.baseView.binding.titleView.text.toString())
            // a host that only begins with the own host's name is foreign: it opens outside
            val foreign = "https://conference.example.other.example/"
            // The override is called directly on the WebView's client, and the link turning up as
            // a started activity shows it was handed outside the app.
            shadowOf(web.baseView.binding.webView).webViewClient.shouldOverrideUrlLoading(web.baseView.binding.webView, foreign)
            assertEquals(foreign, shadowOf(main).nextStartedActivity.dataString)
            main.onBackPressed()
            // Gives the back navigation time to finish, so the next entry is tapped on the about
            // list.
            Screen.settle(500) { null }
        }
        Screen.tap(main, "Lizenzen")
        // The licence list fills asynchronously, so the test waits until it has more than two rows
        // instead of reading a half-built list.
        val list = Screen.settle(5_000) { main.findViewById<RecyclerView>(R.id.cardListView)?.takeIf { it.adapter!!.itemCount > 2 } }!!
        val adapter = list.adapter as FastAdapter<*>
        // Rows that are not library items, such as headers, are skipped by `mapNotNull`.
        val names = (0 until adapter.itemCount).mapNotNull { (adapter.getItem(it) as? LibraryItem)?.library?.libraryName }
        assertTrue(names.containsAll(listOf("Epoxy", "ExoPlayer", "Glide", "Retrofit")))
    }

    @Test
    fun aLibraryRowWithTheFooterShownShowsTheVersion() {
        // The app's own library row is built and bound by hand, with the licence footer switched
        // on by the config.
        val item = AboutLibraryItem()
        item.config = LibsBuilder().withLicenseShown(true)
        item.library = Library().apply { libraryName = "Glide"; libraryVersion = "4.11.0" }
        // Inflated through the app theme, so the layout's theme attributes resolve as they would
        // in the app.
        val holder = item.getViewHolder(LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)).inflate(item.layoutRes, null)) as AboutLibraryItem.LibraryViewHolder
        item.bindView(holder, emptyList<Any>())
        assertEquals(View.VISIBLE, holder.bottomContainer.visibility)
        assertEquals("4.11.0", holder.version.text.toString())
    }

    @Test
    fun travelCardsOpenAndCloseAndTheMapLinkOpensAMap() {
        val main = info("Anreise")
        // Hidden before the first tap, shown after it and hidden again after the second: each tap
        // toggles the card.
        val text = "Kostenfreie Parkmöglichkeiten stehen auf dem Besucherparkplatz der Spinnerei zur Verfügung. Bitte nutzen Sie dazu die Einfahrt Saarländer Straße"
        assertFalse(Screen.texts(main).contains(text))
        Screen.tap(main, "Parken")
        assertTrue(Screen.texts(main).contains(text))
        Screen.tap(main, "Parken")
        assertFalse(Screen.texts(main).contains(text))

        // A handler is registered for the geo intent with its package set, so the app's map intent
        // resolves. The assertions then check both its URI and its target package.
        browser(main, Intent(Intent.ACTION_VIEW, Uri.parse("geo:51.326774,12.318780?z=16")).setPackage("com.google.android.apps.maps"))
        Screen.tap(main, "In Karten öffnen")
        val map = shadowOf(main).nextStartedActivity
        assertEquals("geo:51.326774,12.318780?z=16", map.dataString)
        assertEquals("com.google.android.apps.maps", map.`package`)
    }

    /**
     * Waits up to five seconds for the RecyclerView holding `partner_logo` to show exactly three
     * ImageViews, all with a drawable loaded. Otherwise it returns null.
     */
    private fun logos(main: MainActivity) = Screen.settle(5_000) {
        (main.findViewById<View>(R.id.partner_logo)?.parent as? RecyclerView)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ImageView>().takeIf { logos -> logos.size == 3 && logos.all { it.drawable != null } }
        }
    }

    @Test
    fun partnersShowTheirGroupsAndLogosAndALogoOpensItsLink() {
        val main = info("Partner")
        assertNotNull(Screen.find(main, "Hauptpartner"))
        assertNotNull(Screen.find(main, "Medienpartner"))
        val logos = logos(main)!!
        browser(main, Intent(Intent.ACTION_VIEW, Uri.parse("https://nordfunk.example")))
        // The intent carries the custom-tabs session extra, so the link opens as a custom tab and
        // not a plain browser intent.
        logos[0].performClick()
        val tab = shadowOf(main).nextStartedActivity
        assertEquals("https://nordfunk.example", tab.dataString)
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
    }

    @Test
    fun aFailedPartnerLoadShowsRetryAndRetryLoads() {
        // With the server stopped before launch, the partner load fails, and `logos` times out to
        // null.
        api.stop(0)
        val main = info("Partner")
        assertNotNull(Screen.find(main, "Erneut versuchen"))
        assertNull(logos(main))

        // Restarted on the same port the app uses, so the retry reaches a live server.
        api = ApiServer.start(File("stubs/apiserver"), port)
        Screen.tap(main, "Erneut versuchen")
        assertNotNull(Screen.find(main, "Hauptpartner"))
        assertNotNull(logos(main))
    }

    /**
     * The location page sits inside InfoFragment's child fragments, and `single()` requires
     * exactly one of it.
     */
    private fun location(main: MainActivity) = (main.view.fragNavController.getCurrentFrag() as InfoFragment).childFragmentManager.fragments.filterIsInstance<LocationFragment>().single()

    /** The ripple of the floor map of [floor]. */
    private fun ripple(main: MainActivity, floor: Int) = location(main).childFragmentManager.fragments.filterIsInstance<LocationMapFragment>()
        .single { it.mapView.floorIndex == floor }.mapView.binding.rippleBackground

    /** Runs the scan job that the beacon library schedules, as the system would. */
    private fun runScanJob() = Robolectric.buildService(ScanJob::class.java).create().get()
        .onStartJob(ReflectionHelpers.callConstructor(JobParameters::class.java).also { ReflectionHelpers.setField(it, "jobId", 208352939) })

    /**
     * The floating button switches tracking on and off.
     */
    private fun fab(main: MainActivity) = location(main).baseView.binding.fab

    @Test
    fun trackingStartsAfterPermissionAndSettingsShowsTheNearestBeaconAndIsKeptUntilSwitchedOff() {
        // The simulator's beacons come from the TSV file, so the nearest beacon is fixed by that
        // data.
        BeaconManager.setBeaconSimulator(FileBeaconSimulator(app, File("stubs/beaconsim/beacons.tsv")))
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        var main = info("Standort")
        // Switching on first shows an explaining dialog, and only its positive button leads to the
        // permission request.
        fab(main).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val request = Screen.settle(1_000) { shadowOf(main).lastRequestedPermission }!!
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A grant result of 0 is PERMISSION_GRANTED, and it is delivered only after the shadow app
        // has been granted the permission.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        Screen.settle(500) { null }
        // After the permission, the app asks to enable Bluetooth. The adapter is turned on before
        // `RESULT_OK` is returned, so the app finds it enabled.
        val bluetooth = shadowOf(main).nextStartedActivity
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, bluetooth.action)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(main).receiveResult(bluetooth, Activity.RESULT_OK, null)
        // Scanning happens only when the scan job runs, so it is started here by hand.
        runScanJob()
        // the nearest venue beacon (3) is on the ground floor; none is on the stage floor
        val density = app.resources.displayMetrics.density
        val ground = Screen.settle(10_000) { ripple(main, 1).takeIf { it.visibility == View.VISIBLE } }!!
        // Translations are in pixels, so the marker's spot in dp is multiplied by the density: at
        // density 2, 1150 dp is 2300 px.
        assertEquals(1150 * density, ground.translationX)
        assertEquals(740 * density, ground.translationY)
        assertEquals(View.GONE, ripple(main, 3).visibility)
        assertEquals(R.drawable.ic_tracking_on, shadowOf(fab(main).drawable).createdFromResId)
        assertTrue(prefs.getBoolean("key_location_tracking_enabled", false))

        // the next start tracks again with no question, until switched off
        val dialog = ShadowDialog.getLatestDialog()
        main = info("Standort")
        runScanJob()
        assertNotNull(Screen.settle(10_000) { ripple(main, 1).takeIf { it.visibility == View.VISIBLE } })
        assertEquals(dialog, ShadowDialog.getLatestDialog())
        // Switching off hides the ripple, stops listening, swaps the icon and stores false, so the
        // next start stays off.
        fab(main).performClick()
        assertNotNull(Screen.settle(2_000) { ripple(main, 1).takeIf { it.visibility == View.GONE } })
        assertFalse(location(main).baseView.locationStore.value.isListening)
        assertEquals(R.drawable.ic_tracking_off, shadowOf(fab(main).drawable).createdFromResId)
        assertFalse(prefs.getBoolean("key_location_tracking_enabled", true))
    }
}
