/*
 * Shows the early bird fragment in a Robolectric FragmentActivity with the clock pinned to a given
 * instant, then checks the day-count view. The App here implements HasAndroidInjector, so the
 * fragment's injection builds an EarlyBirdView whose view model loads through a repository pointed
 * at the shared MockWebServer. show() pins the clock, adds the fragment and idles the main looper
 * until the view model stops loading. stop() puts back a default Clock so the pinned time does not
 * carry into later tests.
 */
package app.earlybird

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.AppContainer
import app.network.MtmApiRepository
import app.ui.binding.ScrollContentBinding
import com.jakewharton.threetenabp.AndroidThreeTen
import component.ComponentModule
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import de.obrotec.android.R
import de.obrotec.android.ui.earlybird.EarlyBirdView
import modules.AppModule
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.OffsetDateTime

/** The livestreams tab as the first tab shows it: day count, stream buttons, newsletter link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EarlyBirdScreenTest.App::class)
class EarlyBirdScreenTest {
    /** Gives the fragment its view as the app's injector does. */
    class App : Application(), HasAndroidInjector {
        /**
         * Only the fragment is expected as the injection target; anything else fails the cast.
         */
        override fun androidInjector() = AndroidInjector<Any> {
            val fragment = it as EarlyBirdFragment
            val module = AppModule(this)
            // Built the same way as in the view model tests: the API at the mock server's root,
            // with the app module's client, preferences and Moshi.
            fragment.earlyBirdView = EarlyBirdView(fragment, EarlyBirdViewModel(MtmApiRepository(
                ComponentModule(0).providesApi(server.url("/").toString(), module.providesOkHttpClient(this), module.providesMoshi()),
                module.providesDefaultPreferences(this), module.providesMoshi())), null)
        }
    }

    companion object {
        /**
         * Kept in the companion so that the App, which Robolectric creates, can reach it; the
         * tests of the class share this one server.
         */
        val server = MockWebServer()
    }

    @After
    fun stop() {
        AppContainer.instance.clock = AppContainer.Clock()
    }

    private fun show(now: String): Pair<FragmentActivity, ScrollContentBinding> {
        // The clock is global on AppContainer.instance and is set before the fragment exists, so
        // the fragment's first load already sees it.
        AppContainer.instance.clock = object : AppContainer.Clock() {
            override fun now() = OffsetDateTime.parse(now)
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Loads the time-zone data that the threetenbp types need before OffsetDateTime is used.
        AndroidThreeTen.init(activity)
        val fragment = EarlyBirdFragment()
        // commitNow attaches the fragment synchronously, so its view and binding exist on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.earlyBirdView.binding
        // Polls for up to five seconds: idle() runs posted results and the sleep gives the network
        // thread time. A timeout does not fail here; it just returns the current binding.
        val until = System.currentTimeMillis() + 5000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (fragment.earlyBirdView.viewModel.value.loading && System.currentTimeMillis() < until)
        return activity to binding
    }

    @Test
    fun hidesTheDayCountFromTheFirstConferenceDay() {
        // The request fails, and only the day count is checked after that.
        server.enqueue(MockResponse().setResponseCode(500))
        // The first conference day at 11:00, after which the count must be hidden.
        val (_, binding) = show("2022-06-01T11:00:00+02:00")

        assertEquals(View.GONE, binding.daysLeft.visibility)
    }
}
