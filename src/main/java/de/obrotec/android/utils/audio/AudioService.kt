/*
 * Plays one streamed audio URL at a time in the background and exposes it through a media session.
 * Start intents put the URL and its labels into fields, and their actions go to the session's
 * transport controls, whose callback calls startPlayback, pausePlayback or stopPlayback. Those
 * three methods share lastUrl and position to choose between preparing a new source, resuming by
 * seeking and toggling into a pause. They also take or release audio focus, the Wi-Fi lock and
 * foreground state together. Player, call, focus and noisy-output events lead back into the same
 * methods, while onCreate must run first because it builds the player, session and notification
 * factory.
 */
package de.obrotec.android.utils.audio

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

import androidx.media.MediaBrowserServiceCompat

import app.media.MediaNotificationFactory

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util

import dagger.android.AndroidInjection

/**
 * Acts as its own player listener and focus listener, so the player and the audio manager call
 * back into this instance, and it is also the object removed or abandoned at stop and destroy.
 */
class AudioService : MediaBrowserServiceCompat(), Player.EventListener, AudioManager.OnAudioFocusChangeListener {
	//region Injects & Props
	private val audioManager by lazy { getSystemService(Context.AUDIO_SERVICE) as AudioManager}
	private val telephonyManager by lazy { getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager }
	/**
	 * Taken in startPlayback and released by pausePlayback and stopPlayback, so the Wi-Fi radio
	 * stays up only while a stream is meant to play.
	 */
	private val wifiLock by lazy { (getSystemService(Context.WIFI_SERVICE) as WifiManager).createWifiLock(WifiManager.WIFI_MODE_FULL, "exampleWifiLock") }
	private lateinit var exoPlayer: SimpleExoPlayer
	private lateinit var notificationFactory: MediaNotificationFactory
	/**
	 * Set by a dismiss intent. While true, no notification is posted and startPlayback does not
	 * enter the foreground. Any later start command that gets audio focus clears it.
	 */
	private var notificationDismissed = false
	lateinit var mediaSession: MediaSessionCompat
	private lateinit var transportControls: MediaControllerCompat.TransportControls
	private lateinit var metadata: MediaMetadataCompat

	private var focusRequest: AudioFocusRequest? = null
	//endregion

	private var lastUrl = ""
	private var audioUrl = ""
	private var audioSession = ""
	private var audioTitle = ""
	/**
	 * Marks a pause caused by a call, so that only that pause is undone when the call ends.
	 */
	private var pausedByCall = false
	/**
	 * Reset on each prepare so the duration is added to the metadata once per source, at the first
	 * READY state.
	 */
	private var metadataSent = false
	/**
	 * Saved position in milliseconds. C.TIME_UNSET is negative, so it leads startPlayback to
	 * prepare from the start.
	 */
	private var position = C.TIME_UNSET

	//region Event-Listeners
	private val audioBecomingNoisyReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) { pausePlayback() }
	}

	private val phoneStateListener = object : PhoneStateListener() {
		@Suppress("MagicNumber")
		override fun onCallStateChanged(state: Int, incomingNumber: String?) {
			when(state) {
				TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK -> {
					// Pauses only while playing, so a call that ends does not start playback the
					// user had paused.
					if(exoPlayer.playWhenReady) {
						pausedByCall = true
						pausePlayback()
					}
				}
				TelephonyManager.CALL_STATE_IDLE -> {
					if(pausedByCall) {
						pausedByCall = false
						// This check is needed because startPlayback would toggle into a pause if
						// the same URL were already set to play.
						if(!exoPlayer.playWhenReady)
							startPlayback()

						// post the media notification
						if(!notificationDismissed)
							notificationFactory.postNotification(exoPlayer.playWhenReady, metadata)
					}
				}
			}
		}
	}

	private val mediaSessionCallback = object : MediaSessionCompat.Callback() {
		override fun onPause() { pausePlayback() }
		override fun onPlay() { startPlayback() }
		override fun onStop() { stopPlayback() }

		// Seeks within the current window; onSeekProcessed then stores the new position for the
		// next resume.
		override fun onSeekTo(pos: Long) {
			exoPlayer.seekTo(exoPlayer.currentWindowIndex, pos)
		}
	}
	//endregion

	//region Lifecycle
	override fun onCreate() {
		AndroidInjection.inject(this)
		super.onCreate()

		// configure Media Session
		mediaSession = MediaSessionCompat(this, "AudioService")
		transportControls = mediaSession.controller.transportControls

		mediaSession.setActive(true)
		mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
		mediaSession.setCallback(mediaSessionCallback, null)

		// hand the session token to the browser service
		// The browser service accepts the session token only once, and onCreate is the only place
		// it is set.
		sessionToken = mediaSession.sessionToken

		// configure ExoPlayer
		exoPlayer = SimpleExoPlayer.Builder(application.applicationContext).setTrackSelector(DefaultTrackSelector()).build()
		exoPlayer.addListener(this)

		pausedByCall = false
		// Call-state updates go to phoneStateListener until onDestroy switches the listener to
		// LISTEN_NONE.
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
		val filter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
		registerReceiver(audioBecomingNoisyReceiver, filter)

		// configure the media notification factory
		notificationFactory = MediaNotificationFactory(this)
	}

	override fun onDestroy() {
		// Runs while the player still exists, because stopPlayback calls exoPlayer.stop; release
		// comes only after it.
		stopPlayback()
		exoPlayer.removeListener(this)
		exoPlayer.release()
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
		mediaSession.release()
		unregisterReceiver(audioBecomingNoisyReceiver)
		super.onDestroy()
	}

	/**
	 * Every client may connect; browsing always returns an empty list of children.
	 */
	override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?) = BrowserRoot("root", null)

	override fun onLoadChildren(parentId: String, result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>) {
		result.sendResult(ArrayList())
	}
	//endregion

	//region Playback
	/**
	 * Pause playback
	 */
	fun pausePlayback() {
		// Saved so the next startPlayback of the same URL seeks here instead of preparing again.
		// For example, a pause at 42000 ms resumes at 42000 ms. A pause at exactly 0 ms counts as
		// unset and prepares again.
		position = exoPlayer.currentPosition

		// false keeps the notification showing while the service leaves the foreground.
		stopForeground(false)
		exoPlayer.setPlayWhenReady(false)
		if(!notificationDismissed && ::metadata.isInitialized)
			notificationFactory.postNotification(exoPlayer.playWhenReady, metadata)

		abandonAudioFocus()

		if(wifiLock.isHeld)
			wifiLock.release()
	}

	/**
	 * Start playback
	 */
	fun startPlayback() {
		// When focus is refused, nothing changes: no toggle, no prepare, no saved position
		// dropped.
		if(requestAudioFocus() != AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
			return

		// Starting the same URL while it plays toggles into a pause. A different URL drops the saved
		// position, so the new source is prepared from the start.
		if(lastUrl.isNotEmpty() && lastUrl == audioUrl) {
			val isPlaying = exoPlayer.playWhenReady
			if(isPlaying) {
				pausePlayback()
				return
			}
		}
		else
			position = C.TIME_UNSET
		lastUrl = audioUrl

		// Metadata is built from the extras on the first start and on each start of another URL.
		// Later starts of the same URL reuse it, apart from the duration added once the player is ready.
		if(!::metadata.isInitialized || metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) != audioUrl) {
			val builder = MediaMetadataCompat.Builder()
			builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, audioUrl)
			builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "$audioSession - $audioTitle")
			builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, audioSession)
			builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, audioTitle)
			metadata = builder.build()
		}

		if(!wifiLock.isHeld)
			wifiLock.acquire()

		// ONLY prepare if required
		if(position <= 0L) {
			metadataSent = false

			val dataSourceFactory = DefaultHttpDataSourceFactory(Util.getUserAgent(this, "de.example.android"))
			val extractorsFactory = DefaultExtractorsFactory()
			val uri = Uri.parse(lastUrl)
			val mediaItem = MediaItem.fromUri(uri)

			val media = ProgressiveMediaSource.Factory(
				dataSourceFactory,
				extractorsFactory
			).createMediaSource(mediaItem)
			exoPlayer.prepare(media)
		}
		exoPlayer.setPlayWhenReady(true)

		// Seeks only after a resume. A fresh prepare starts at the beginning.
		if(position > 0L)
			exoPlayer.seekTo(exoPlayer.currentWindowIndex, position)

		mediaSession.setActive(true)
		mediaSession.setMetadata(metadata)

		// post the media notification
		if(!notificationDismissed)
			// Every start that is not dismissed enters the foreground with a notification built
			// from the current play state and metadata.
			this.startForeground(201, notificationFactory.createNotification(exoPlayer.playWhenReady, metadata))
	}

	/**
	 * Stop playback
	 */
	fun stopPlayback() {
		stopForeground(true)
		stopSelf()

		lastUrl = ""
		// Clearing both makes the next startPlayback prepare the URL from the start and never
		// treat it as a toggle.
		position = C.TIME_UNSET

		// stop the player; a bound service outlives stopSelf and plays again, so it is released at destroy
		exoPlayer.stop(false)
		abandonAudioFocus()

		if(wifiLock.isHeld)
			wifiLock.release()
	}
	//endregion

	override fun onSeekProcessed() {
		position = exoPlayer.currentPosition
	}

	/**
	 * Publishes the player state to the media session. The IDLE state publishes nothing.
	 */
	override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
		if(playbackState != Player.STATE_IDLE) {
			// At the end of the media, reports STOPPED at position 0 with only the PLAY action,
			// then stopPlayback clears lastUrl, the focus and the lock.
			if(playbackState == Player.STATE_ENDED) {
				val updateTime = SystemClock.elapsedRealtime()
				mediaSession.setPlaybackState(
					PlaybackStateCompat.Builder()
						.setState(PlaybackStateCompat.STATE_STOPPED, 0L, 1.0F, updateTime)
						.setActions(PlaybackStateCompat.ACTION_PLAY)
						.build()
				)
				position = C.TIME_UNSET
				stopPlayback()
			}
			else {
				// For example, playWhenReady true yields ACTION_PAUSE or ACTION_SEEK_TO with
				// STATE_PLAYING. Buffering is reported as playing or paused by the same rule.
				val actions =
					(if(playWhenReady) PlaybackStateCompat.ACTION_PAUSE else PlaybackStateCompat.ACTION_PLAY) or PlaybackStateCompat.ACTION_SEEK_TO
				val state = if(playWhenReady) PlaybackStateCompat.STATE_PLAYING
					else PlaybackStateCompat.STATE_PAUSED
				val currentPosition = exoPlayer.currentPosition
				val updateTime = SystemClock.elapsedRealtime()
				mediaSession.setPlaybackState(
					PlaybackStateCompat.Builder()
						.setState(state, currentPosition, 1.0F, updateTime)
						.setActions(actions)
						.build()
				)
			}
		}

		// Runs once per prepare because metadataSent guards it. If the player does not know the
		// duration, it reports C.TIME_UNSET, and that value is stored.
		if(playbackState == Player.STATE_READY && !metadataSent) {
			// copy the metadata and add the duration of the prepared media
			val duration = exoPlayer.duration
			metadata = MediaMetadataCompat.Builder(metadata).putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration).build()
			mediaSession.setMetadata(metadata)

			// post the media notification
			if(!notificationDismissed)
				notificationFactory.postNotification(exoPlayer.playWhenReady, metadata)

			metadataSent = true
		}
	}

	//region Audio Focus
	override fun onAudioFocusChange(focusChange: Int) {
		// GAIN restores full volume and calls startPlayback whenever the player is not set to
		// play. CAN_DUCK lowers the volume to 0.1 only while playing.
		when(focusChange) {
			AudioManager.AUDIOFOCUS_GAIN -> {
				exoPlayer.setVolume(1F)
				if(!exoPlayer.playWhenReady)
					startPlayback()
			}
			// A permanent loss pauses even when already paused, which also abandons focus and
			// releases the lock.
			AudioManager.AUDIOFOCUS_LOSS -> pausePlayback()
			AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
				if(exoPlayer.playWhenReady)
					pausePlayback()
			}

			AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ->
				if(exoPlayer.playWhenReady)
					exoPlayer.setVolume(0.1F)
		}
	}

	/**
	 * From Android O on, a new request is built on each call and kept in focusRequest, so
	 * abandonAudioFocus releases that same request object. Older versions use the deprecated
	 * stream-based call.
	 */
	@Suppress("deprecation", "MagicNumber")
	private fun requestAudioFocus(): Int {
		val res: Int

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val playbackAttributes = AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_MEDIA)
				.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
				.build()
			focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
				.setAudioAttributes(playbackAttributes)
				.setOnAudioFocusChangeListener(this)
				.setAcceptsDelayedFocusGain(false)
				.build()
			res = audioManager.requestAudioFocus(focusRequest!!)
		} else
			res = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)

		return res
	}

	/**
	 * From Android O on, nothing happens if no request was ever made.
	 */
	private fun abandonAudioFocus() {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if(focusRequest != null)
			    audioManager.abandonAudioFocusRequest(focusRequest!!)
		}
		else
			audioManager.abandonAudioFocus(this)
	}
	//endregion

	@Suppress("DEPRECATION")
	override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
		// The fields are set before any action is dispatched, so a play action below starts the
		// URL from this intent.
		super.onStartCommand(intent, flags, startId)

		// A missing URL (the notification's actions) keeps the last one; other missing extras become empty strings.
		audioUrl = intent.extras?.getString("arg_audio_url") ?: audioUrl
		audioTitle = intent.extras?.getString("arg_audio_title") ?: ""
		audioSession = intent.extras?.getString("arg_audio_session") ?: ""

		// configure Intent Triggers - Dismiss
		if(intent.getBooleanExtra("arg_media_notification_dismissed", false)) {
			// Returns before the focus request and the actions, so a dismiss leaves playback as it
			// is.
			notificationDismissed = true
			return Service.START_NOT_STICKY
		}

		// A refused focus request stops playback and resets the saved position, whatever the
		// action.
		if(requestAudioFocus() != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
			stopPlayback()
			return Service.START_NOT_STICKY
		}

		// configure Intent Triggers - Actions
		if(intent.action.equals("de.obrotec.android.audio.ACTION_PLAY", ignoreCase = true))
			transportControls.play()
		else if(intent.action.equals("de.obrotec.android.audio.ACTION_PAUSE", ignoreCase = true))
			transportControls.pause()
		else if(intent.action.equals("de.obrotec.android.audio.ACTION_STOP", ignoreCase = true))
			transportControls.stop()

		// Play, pause and stop reach the session callback and so the playback methods. An intent
		// with no matching action only updates the fields and this flag.
		notificationDismissed = false

		// The service is not recreated with a null intent after the system kills it, which matches
		// the non-null intent parameter.
		return Service.START_NOT_STICKY
	}

	/**
	 * Any player error ends playback and drops the saved position, so a retry prepares the URL
	 * again.
	 */
	override fun onPlayerError(error: ExoPlaybackException) {
		stopPlayback()
	}

	/**
	 * The remaining listener overrides ignore their events. State reaches this service only
	 * through onPlayerStateChanged, onSeekProcessed and onPlayerError.
	 */
	override fun onTimelineChanged(
		timeline: Timeline,
		manifest: Any?,
		reason: Int
	) {
		/* do nothing */
	}

	override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
		/* do nothing */
	}

	override fun onRepeatModeChanged(repeatMode: Int) {
		/* do nothing */
	}

	override fun onPositionDiscontinuity(reason: Int) {
		/* do nothing */
	}

	override fun onLoadingChanged(isLoading: Boolean) {
		/* do nothing */
	}

	override fun onIsPlayingChanged(isPlaying: Boolean) {
		/* do nothing */
	}

	override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
		/* do nothing */
	}
}
