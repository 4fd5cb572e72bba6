/*
 * Shows a video stream full screen in a dialog and plays it as HLS through an injected ExoPlayer.
 * Playback state that must outlive the view sits in a fragment-scoped view model: the loaded URL
 * and the last `playWhenReady`. `onViewBound` prepares the media only when the view model holds a
 * different URL, so a re-bound view reuses the prepared player. Resume requests audio focus and,
 * only if it is granted, attaches the state listener and restores the saved play state. Pause
 * detaches the listener before pausing, and destroy abandons focus; focus changes from the system
 * pause, resume or duck playback.
 */
package de.obrotec.android.ui.media.fullscreenvideo

import android.content.Context
import android.content.pm.ActivityInfo
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import app.ui.binding.PlayerBinding
import de.obrotec.android.R
import de.obrotec.android.utils.architecture.BaseView
import app.fullscreen.video.CaptionsToggleHandler
import app.fullscreen.video.FullscreenVideoDialogFragment
import app.fullscreen.video.FullscreenVideoViewModel
import app.fullscreen.video.LoadVideoAction
import app.fullscreen.video.PlayerStateChangedAction
import app.earlybird.SharedClickHandler

open class FullscreenVideoDialogView(
    private val fragment: FullscreenVideoDialogFragment,
    viewModelFactory: ViewModelProvider.Factory,
    private val exoPlayer: SimpleExoPlayer,
    @JvmField val trackSelector: DefaultTrackSelector
) : BaseView<PlayerBinding>(), AudioManager.OnAudioFocusChangeListener {

    /**
     * Obtained through `ViewModelProviders` for the fragment, so the same instance is returned
     * when the view is recreated for that fragment.
     */
    @JvmField val viewModel: FullscreenVideoViewModel =
        ViewModelProviders.of(fragment, viewModelFactory).get(FullscreenVideoViewModel::class.java)
    /**
     * Resolved from the activity on first use in `resume` or `destroy`.
     */
    private val audioManager: AudioManager by lazy {
        fragment.activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Falls back to an empty string when the fragment has no arguments or no URL argument.
     */
    private var videoUrl: String = fragment.arguments?.getString("arg_video_url", "") ?: ""
    private val playerListener = PlayerListener()
    private var focusRequest: AudioFocusRequest? = null

    override fun onViewBound() {
        fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR

        fragment.dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        fragment.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        fragment.dialog?.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.white))

        binding.playerView.player = exoPlayer

        // On rotation the argument URL already equals the stored one, so nothing is re-prepared
        // and the player keeps its position; only a new URL loads and is recorded.
        if (viewModel.value.videoUrl != videoUrl) {
            val mediaSource = HlsMediaSource.Factory(DefaultDataSourceFactory(context, Util.getUserAgent(context, "de.obrotec.android")))
                    .createMediaSource(Uri.parse(videoUrl))

            exoPlayer.prepare(mediaSource)

            viewModel.dispatch(LoadVideoAction(videoUrl))
        }

        // Resets track selection to default parameters each time the view binds.
        trackSelector.setParameters(DefaultTrackSelector.ParametersBuilder().build())

        binding.playerView.findViewById<ImageButton>(R.id.exo_fullscreen_icon).setOnClickListener(SharedClickHandler(this))

        viewModel.subscribe(fragment.viewLifecycleOwner.lifecycle, CaptionsToggleHandler(this))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        // API 26 and later build an `AudioFocusRequest` and keep it for `destroy`; older versions
        // use the deprecated listener form. Both branches yield the same int result code.
        val focusRequestResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                    )
                    .setOnAudioFocusChangeListener(this)
                    .setAcceptsDelayedFocusGain(false)
                    .build()
            focusRequest = request

            audioManager.requestAudioFocus(request)
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(this@FullscreenVideoDialogView, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }

        // When focus is refused, no listener is attached and the player stays paused from `pause`.
        if (focusRequestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            binding.playerView.videoSurfaceView.let {
                // A spherical surface runs its own GL rendering and has to be resumed and paused
                // by hand along with the lifecycle.
                if (it is SphericalGLSurfaceView) {
                    it.onResume()
                }
            }

            // The listener is attached before `playWhenReady` is set, so restoring the value is
            // itself reported back to the view model.
            exoPlayer.addListener(playerListener)
            // Playback restarts only if it was playing when the listener last reported.
            exoPlayer.playWhenReady = viewModel.value.playWhenReady
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        binding.playerView.videoSurfaceView.let {
            if (it is SphericalGLSurfaceView) {
                it.onPause()
            }
        }

        // Removing the listener first keeps the forced pause on the next line out of the view
        // model; otherwise the saved state would be false and resume would never restart playback.
        exoPlayer.removeListener(playerListener)
        exoPlayer.playWhenReady = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Nothing is abandoned if `resume` never built a request.
            focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(this@FullscreenVideoDialogView)
        }
    }

    /**
     * Gain restores full volume, undoing a duck, and always resumes playback. Loss pauses, and
     * transient loss pauses only if playing. Duckable loss lowers the volume to 0.1 while playing.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                exoPlayer.volume = 1f
                exoPlayer.playWhenReady = true
            }

            AudioManager.AUDIOFOCUS_LOSS -> exoPlayer.playWhenReady = false

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> if (exoPlayer.isPlaying) exoPlayer.playWhenReady = false

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> if (exoPlayer.isPlaying) exoPlayer.volume = 0.1f
        }
    }

    /**
     * Inner class, so that it can reach the outer view model.
     */
    inner class PlayerListener : Player.EventListener {

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Only `playWhenReady` is recorded; `playbackState` is ignored, so buffering or ending
            // changes dispatch the same flag again.
            viewModel.dispatch(PlayerStateChangedAction(playWhenReady))
        }
    }
}
