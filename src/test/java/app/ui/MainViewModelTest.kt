package app.ui

import android.app.Application
import android.os.Looper
import component.ComponentModule
import app.network.MtmApiRepository
import modules.AppModule
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Toggling a favourite as the session cards dispatch it, against a MockWebServer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainViewModelTest {
    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication()
    private val module = AppModule(app)
    private val preferences = module.providesDefaultPreferences(app)
    private val viewModel = MainViewModel(MtmApiRepository(
        ComponentModule(0).providesApi(server.url("/").toString(), module.providesOkHttpClient(app), module.providesMoshi()),
        preferences, module.providesMoshi()), preferences)

    @After
    fun stop() = server.shutdown()

    private fun toggle(id: String, expected: Set<String>) {
        server.enqueue(MockResponse().setBody("{}"))
        viewModel.dispatch(FavoriteSessionAction(id, viewModel.value.sessionFavorites.contains(id)))
        val until = System.currentTimeMillis() + 5000
        while (viewModel.value.sessionFavorites != expected && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun togglingSendsTheApiCallAndStoresTheSet() {
        toggle("301", setOf("301"))
        assertEquals("/api/v1/sessions/301/fav", server.takeRequest().path)
        assertEquals(setOf("301"), viewModel.value.sessionFavorites)
        assertEquals(setOf("301"), preferences.getStringSet("key_session_favorites_2019", null))
        // a new view model (the next start) begins with the stored set
        assertEquals(setOf("301"), MainViewModel(viewModel.repository, preferences).value.sessionFavorites)

        toggle("301", emptySet())
        assertEquals("/api/v1/sessions/301/unfav", server.takeRequest().path)
        assertEquals(emptySet<String>(), preferences.getStringSet("key_session_favorites_2019", null))
        assertEquals(emptySet<String>(), viewModel.value.sessionFavorites)
    }
}
