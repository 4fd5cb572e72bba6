/*
 * Binds two Epoxy-style models, the session header and an audio row, to views inflated from their
 * default layouts, then checks colours, icons, visibility and where clicks go. inflate() builds
 * the view and passes it to the holder's bindView, which has to happen before model.bind(holder).
 * Each click appends a string to `clicks`, so both the callbacks reached and their order can be
 * asserted. The header is bound a second time on the same holder to check that the live link and
 * the favourite icon switch back.
 */
package app.session.models

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import de.obrotec.android.R
import epoxy.BindingHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The session details' header and audio rows: what they show and where their taps go. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionRowModelsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val clicks = mutableListOf<String>()

    /**
     * The FrameLayout parent is there only to resolve layout params; attachToRoot is false, so the
     * view stays detached.
     */
    private fun inflate(holder: BindingHolder, layout: Int): View =
        LayoutInflater.from(context).inflate(layout, FrameLayout(context), false).also { holder.bindView(it) }

    /**
     * Robolectric's shadow reports the resource id a drawable was loaded from, so icons are
     * compared by id.
     */
    private fun iconOf(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun headerLinksTheLocationOnlyWhileLiveAndTogglesTheFavourite() {
        val model = SessionHeaderItemModel()
        // With the livestream shown, the location is tappable and takes the live colour; the
        // session type is empty.
        model.setTime("Wednesday, 1. June, 10:00").setLocation("LIVE Stage 1").setSessionType("").setShowLivestream(true)
            .setOnLocationClick { clicks += "live" }.setFavorite(true).setOnFavoriteClick { clicks += "favourite" }
        val holder = model.createNewHolder()
        val view = inflate(holder, model.getDefaultLayout())
        model.bind(holder)
        val location = view.requireViewById<TextView>(R.id.session_location)
        val favourite = view.requireViewById<ImageView>(R.id.session_favorite)
        location.performClick()
        favourite.performClick()
        assertEquals(listOf("live", "favourite"), clicks)
        assertEquals(context.getColor(R.color.session_live), location.currentTextColor)
        assertEquals(R.drawable.ic_favorite, iconOf(favourite))
        // no session type: neither its text nor its icon shows
        assertEquals(View.GONE, view.requireViewById<View>(R.id.session_type).visibility)
        assertEquals(View.GONE, view.requireViewById<View>(R.id.session_type_icon).visibility)

        // Rebinding with the livestream off and no favourite removes the location's listener and
        // switches its colour and the icon.
        model.setShowLivestream(false).setFavorite(false)
        model.bind(holder)
        assertFalse(location.hasOnClickListeners())
        assertEquals(context.getColor(R.color.session_location_text), location.currentTextColor)
        assertEquals(R.drawable.ic_favorite_border, iconOf(favourite))
    }

    @Test
    fun audioRowAndPlayButtonPlayAndTheDownloadButtonDownloads() {
        val model = SessionAudioItemModel()
        model.id("http://127.0.0.1:8080/media/talk.mp3")
        model.setTitle("The talk").setPlaying(true).setOnPlayClick { clicks += "play" }.setOnDownloadClick { clicks += "download" }
        val holder = model.createNewHolder()
        val view = inflate(holder, model.getDefaultLayout())
        model.bind(holder)
        // A tap on the whole row also counts as play, hence the two "play" entries.
        view.performClick()
        view.requireViewById<View>(R.id.audio_play).performClick()
        view.requireViewById<View>(R.id.audio_download).performClick()
        assertEquals(listOf("play", "play", "download"), clicks)
        // the id is the file, the row shows the title
        assertEquals("The talk", view.requireViewById<TextView>(R.id.title).text.toString())
        // Playing set to true shows the pause icon.
        assertEquals(R.drawable.ic_pause, iconOf(view.requireViewById<ImageView>(R.id.audio_play)))
    }
}
