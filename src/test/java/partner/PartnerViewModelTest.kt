/*
 * Runs PartnerViewModel with the app's own Moshi, OkHttp client, preferences and API from
 * AppModule and ComponentModule, against a MockWebServer at the API root, so parsing and HTTP
 * errors take the same path as in the app. A test dispatches LoadPartnersAction, and awaitState
 * then pumps the main looper until the state it needs appears. That state carries the loading
 * flag, the partner groups and an error. The last two tests hand the same view model to
 * PartnerView, to check the Epoxy list it builds and the grid spans of the partner logos.
 */
package partner

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.GridLayoutManager
import app.network.MtmApiRepository
import com.airbnb.epoxy.EpoxyController
import de.obrotec.android.data.models.Partner
import de.obrotec.android.data.models.PartnerList
import de.obrotec.android.ui.info.partner.PartnerListBuilder
import de.obrotec.android.ui.info.partner.PartnerView
import epoxy.LoadingItemModel
import partner.info.epoxy.PartnerFragment
import partner.info.epoxy.PartnerSpanSize
import component.ComponentModule
import java.time.Duration
import modules.AppModule
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** The partner screen's view model against a MockWebServer, as the partner view drives it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PartnerViewModelTest {
    private val server = MockWebServer()
    /**
     * Built per test instance around that test's server, so queued responses never carry over
     * between tests.
     */
    private val viewModel = RuntimeEnvironment.getApplication().let { app ->
        val module = AppModule(app)
        val moshi = module.providesMoshi()
        PartnerViewModel(MtmApiRepository(
            ComponentModule(0).providesApi(server.url("/").toString(), module.providesOkHttpClient(app), moshi),
            module.providesDefaultPreferences(app), moshi))
    }
    /**
     * Two groups, the second marked displaySmaller; they are reused by the load, retry and reload
     * tests.
     */
    private val partners = MockResponse().setBody("""{"response":{"count":2,"results":[
        {"title":"Hauptpartner","displaySmaller":false,"partner":[{"title":"Nordfunk","link":"https://n.example","logo":"/media/p1.png"}]},
        {"title":"Medienpartner","displaySmaller":true,"partner":[{"title":"Studio Elbe","logo":"/media/p2.svg"}]}]}}""")

    @After
    fun stop() = server.shutdown()

    /**
     * Alternates 50 ms of main-looper time with 50 ms of real sleep, up to 100 times. This gives
     * OkHttp's background thread time to answer and the posted state changes time to run. After
     * the last round it fails, showing the last state, instead of hanging.
     */
    private fun awaitState(done: (PartnerState) -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done(viewModel.value)) return
            Thread.sleep(50)
        }
        throw AssertionError("state not reached: ${viewModel.value}")
    }

    @Test
    fun loadsThePartnerGroupsFromTheApi() {
        server.enqueue(partners)
        val states = mutableListOf<PartnerState>()
        // A minimal lifecycle owner for subscribe; its registry is never moved past its initial
        // state.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle() = registry
        }
        viewModel.subscribe(owner.lifecycle) { states.add(it) }

        viewModel.dispatch(LoadPartnersAction())
        awaitState { it.lists.isNotEmpty() }

        assertEquals("/api/v1/partners", server.takeRequest().path)
        // Every state the view model published, in order: not loading, loading, then not loading
        // again.
        assertEquals(listOf(false, true, false), states.map { it.loading })
        val lists = viewModel.value.lists
        assertEquals(listOf("Hauptpartner", "Medienpartner"), lists.map { it.title })
        assertEquals(listOf(false, true), lists.map { it.displaySmaller })
        // The logo path stays relative, as the server sent it.
        assertEquals("/media/p2.svg", lists[1].partner.single().logo)
        assertNull(viewModel.value.error)
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetryLoads() {
        // Responses are served in queue order: the first request gets a 500, and the retry gets
        // the partner list.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(partners)

        viewModel.dispatch(LoadPartnersAction())
        awaitState { it.error != null }
        // The error is Retrofit's HttpException, which keeps the status code.
        assertEquals(500, (viewModel.value.error as HttpException).code())
        assertTrue(!viewModel.value.loading && viewModel.value.lists.isEmpty())

        // what the retry item dispatches
        viewModel.dispatch(LoadPartnersAction())
        awaitState { it.lists.isNotEmpty() }
        assertNull(viewModel.value.error)
        // Exactly two requests were made, so the failed load did not retry on its own.
        assertEquals(2, server.requestCount)
    }

    @Test
    fun aReloadWhileTheGroupsAreShownListsOneLoadingItem() {
        server.enqueue(partners)
        viewModel.dispatch(LoadPartnersAction())
        awaitState { it.lists.size == 2 }
        // a second load (the page's view bound again) keeps the groups while it runs; no answer comes
        viewModel.dispatch(LoadPartnersAction())
        // No response is queued, so MockWebServer holds the second request unanswered and loading
        // stays true for the rest of the test.
        awaitState { it.loading }

        // The third argument is false, the column mode that the span test below calls fourColumns.
        val view = PartnerView(PartnerFragment(), viewModel, false)
        val controller = object : EpoxyController() {
            override fun buildModels() {
                // PartnerListBuilder, with 3 columns, turns the view's current state into models
                // for this controller.
                PartnerListBuilder(3, GridLayoutManager(RuntimeEnvironment.getApplication(), 3), view).invoke(this)
            }
        }
        controller.requestModelBuild()
        // Model building is posted to the main thread; idling runs it, so the adapter holds the
        // models before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, controller.adapter.copyOfModels.count { it is LoadingItemModel })
        // One loading item among five items in all, so the two groups stay listed beside it during
        // the reload.
        assertEquals(5, controller.adapter.itemCount)
    }

    @Test
    fun partnerLogosOfGroupsMarkedDisplaySmallerTakeTheSmallerSpan() {
        val partner = Partner(title = "Nordfunk")
        // The span of one logo for the given group flag and column mode; the position arguments
        // are all 0.
        fun span(smaller: Boolean, fourColumns: Boolean) = PartnerSpanSize(partner,
            PartnerView(PartnerFragment(), viewModel, fourColumns), PartnerList(displaySmaller = smaller)).getSpanSize(0, 0, 0)

        // A displaySmaller group gives 1 column in both modes; otherwise a logo takes 2 columns
        // with fourColumns set and 3 without it.
        assertEquals(listOf(1, 1), listOf(span(true, true), span(true, false)))
        assertEquals(listOf(2, 3), listOf(span(false, true), span(false, false)))
        // A partner titled "AG MTM" takes 4 columns in four-column mode even in a displaySmaller
        // group, so that title wins over the flag.
        assertEquals(4, PartnerSpanSize(Partner(title = "AG MTM"), PartnerView(PartnerFragment(), viewModel, true), PartnerList(displaySmaller = true)).getSpanSize(0, 0, 0))
    }
}
