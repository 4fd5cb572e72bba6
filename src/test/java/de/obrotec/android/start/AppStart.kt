package de.obrotec.android.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import de.obrotec.android.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * The app's start on Robolectric, run by README's start command (not by the tests): the launcher
 * SplashActivity opens MainActivity; each of the five tabs is selected in turn, and a screenshot of
 * it goes to target/screens/ with its path and the texts on screen printed (the schedule's first
 * day as well). The app talks to the API its api_base_url setting names: the stand-in server the
 * command starts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val main = Screen.launch()
        val bar = main.findViewById<AHBottomNavigation>(R.id.bottom_navigation)
        val screens = File("target/screens").apply { mkdirs() }
        for (tab in 0 until bar.itemsCount) {
            bar.setCurrentItem(tab)
            Screen.settle(4_000) { null }
            val file = File(screens, "tab-${tab + 1}-${bar.getItem(tab).getTitle(main)}.png")
            screenshot(main, file)
            println("== ${file.path}")
            println(Screen.texts(main).joinToString(" | "))
        }
        // the schedule opens on its Favourites page: its first day as well
        bar.setCurrentItem(1)
        main.findViewById<ViewPager>(R.id.viewPagerSchedule).currentItem = 1
        Screen.settle(2_000) { null }
        screenshot(main, File(screens, "tab-2-day-1.png"))
        println("== target/screens/tab-2-day-1.png")
    }

    private fun screenshot(activity: AppCompatActivity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // the views' fades start at a draw and move on with the window's drawing time, which a draw
        // by hand leaves as it was: draw once, run on past the fades and draw at the time reached
        root.draw(Canvas(bitmap))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis())
        bitmap.eraseColor(0)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
