package de.obrotec.android.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.obrotec.android.ui.MainActivity
import de.obrotec.android.ui.launch.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app from its launcher and reads and taps what is on screen, as a user does. */
object Screen {

    /** SplashActivity, then the MainActivity it opens. */
    fun launch(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next: Intent = settle(10_000) { shadowOf(splash).peekNextStartedActivity() }!!
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle(3_000) { null }
        return main
    }

    /** Runs the main looper while the app's background work goes on, until [until] answers. */
    fun <T> settle(millis: Long, until: () -> T?): T? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            until()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The texts of the views shown, in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** The shown view whose text is [text], waiting up to a few seconds for it. */
    fun find(activity: Activity, text: String): View? = settle(5_000) { find(activity.window.decorView, text) }

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString()?.trim() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the view showing [text], or the nearest clickable view around it. */
    fun tap(activity: Activity, text: String) {
        var view: View? = find(activity, text) ?: throw AssertionError("\"$text\" is not on screen: ${texts(activity)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        settle(2_000) { null }
    }
}
