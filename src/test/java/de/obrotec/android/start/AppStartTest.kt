package de.obrotec.android.start

import apiserver.ApiServer
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.sun.net.httpserver.HttpServer
import de.obrotec.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The start: from the launcher to the main screen's five tabs, with the API stand-in's data. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var api: HttpServer

    @Before
    fun startApi() {
        api = ApiServer.start(File("stubs/apiserver"), 8080)
    }

    @After
    fun stopApi() = api.stop(0)

    @Test
    fun launcherOpensTheFiveTabsWithTheScheduleDaysFromTheApi() {
        val main = Screen.launch()
        val bar = main.findViewById<AHBottomNavigation>(R.id.bottom_navigation)!!
        assertEquals(listOf("Live", "Schedule", "Speakers", "Info", "Media"), (0 until bar.itemsCount).map { bar.getItem(it).getTitle(main) })

        bar.setCurrentItem(1)
        assertNotNull(Screen.find(main, "Mi., 01.06."))
        assertNotNull(Screen.find(main, "Do., 02.06."))
    }
}
