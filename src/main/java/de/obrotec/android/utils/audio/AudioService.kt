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
import android.os.Handler
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log

import androidx.appcompat.widget.o_2

import app.media.MediaNotificationFactory

import d4.q_2
import d4.r_2

import e4.Util

import java.util.Collections
import java.util.Objects

import k2.c0_2
import k2.d1_2
import k2.f1_2
import k2.h0_2
import k2.n_2
import k2.r0_2
import k2.u0_2
import k2.w_2

import l2.t_2

import l3.f0_2
import l3.x_2

import s0.MediaBrowserServiceCompat

class AudioService : MediaBrowserServiceCompat(), u0_2.a_2, AudioManager.OnAudioFocusChangeListener {
	//region Injects & Props
	private val audioManager by lazy { getSystemService(Context.AUDIO_SERVICE) as AudioManager}
	private val telephonyManager by lazy { getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager }
	/**
	 * The lock is held only while playing. Pause and stop release it, and isHeld checks keep
	 * acquire and release balanced.
	 */
	private val wifiLock by lazy { (getSystemService(Context.WIFI_SERVICE) as WifiManager).createWifiLock(WifiManager.WIFI_MODE_FULL, "exampleWifiLock") }
	private lateinit var exoPlayer: d1_2
	private lateinit var notificationManager: MediaNotificationFactory
	private var notificationDismissed = false
	private lateinit var mediaSession: MediaSessionCompat
	private lateinit var transportControls: MediaControllerCompat.d_2
	private lateinit var metadata: MediaMetadataCompat

	private var focusRequest: AudioFocusRequest? = null
	//endregion

	private var lastUrl = ""
	private var audioUrl = ""
	private var audioSession = ""
	private var audioTitle = ""
	private var pausedByCall = false
	private var metadataSent = false
	// -9223372036854775807 marks an unset position
	private var position = -9223372036854775807L

	//region Event-Listeners
	private val audioBecomingNoisyReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) { pausePlayback() }
	}

	private val phoneStateListener = object : PhoneStateListener() {
		@Suppress("MagicNumber")
		override fun onCallStateChanged(state: Int, incomingNumber: String) {
			when(state) {
				TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK -> {
					// Only audio that is actually playing is paused and marked, so an idle call
					// state never resumes something the user had paused.
					if(exoPlayer.o()) {
						pausedByCall = true
						stopPlayback()
					}
				}
				TelephonyManager.CALL_STATE_IDLE -> {
					if(pausedByCall) {
						pausedByCall = false
						exoPlayer.e(true)

						// configure Notification Manager
						if(!notificationDismissed)
							notificationManager.postNotification(exoPlayer.o(), metadata)
					}
				}
			}
		}
	}

	private val mediaSessionCallback = object : MediaSessionCompat.a_2() {
		override fun c() { pausePlayback() }
		override fun d() { startPlayback() }
		override fun f() { stopPlayback() }

		override fun e(l1: Long) {
			exoPlayer.m(exoPlayer.F(), l1)
		}
	}
	//endregion

	//region Lifecycle
	override fun onCreate() {
		o_2.q(this)
		super.onCreate()

		// configure Media Session
		mediaSession = MediaSessionCompat(this, "AudioService")
		transportControls = (mediaSession.b.a as MediaControllerCompat.MediaControllerImplApi21).a()

		mediaSession.d(true)
		mediaSession.a.c(3)
		mediaSession.e(mediaSessionCallback, null)

		// hand the session token to the browser service
		val token = mediaSession.b()
			?: throw IllegalArgumentException("Session token may not be null")
		// The browser service accepts the session token only once, and onCreate is the only place
		// it is set.
		if(k != null)
			throw IllegalStateException("The session token has already been set")
		k = token
		val serviceImpl = f as MediaBrowserServiceCompat.d_2
		j.a(s0.c_2(serviceImpl, token))

		// configure ExoPlayer
		val handler  = Handler()
		exoPlayer = k2.o_2.a(application.applicationContext, a4.c_2())
		exoPlayer.j(this)

		pausedByCall = false
		// Call state changes pause playback for ringing or active calls and resume it when idle.
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
		val filter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
		registerReceiver(audioBecomingNoisyReceiver, filter)

		// configure Notification Manager
		notificationManager = MediaNotificationFactory(this)
	}

	override fun onDestroy() {
		stopPlayback()
		exoPlayer.c.C(this)
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
		mediaSession.a.a()
		unregisterReceiver(audioBecomingNoisyReceiver)
		super.onDestroy()
	}

	/**
	 * Browsing always returns an empty list of children.
	 */
	override fun b(parentId: String, result: MediaBrowserServiceCompat.h_2<MutableList<MediaBrowserCompat.MediaItem>>) {
		result.c(ArrayList())
	}
	//endregion

	//region Playback
	/**
	 * Pause playback
	 */
	fun pausePlayback() {
		// The position is kept so that startPlayback can resume here without preparing again.
		position = exoPlayer.I()

		// Passing false leaves foreground but keeps the notification visible, so the user can
		// resume from it.
		stopForeground(false)
		exoPlayer.e(false)
		if(!notificationDismissed)
			notificationManager.postNotification(exoPlayer.o(), metadata)

		abandonAudioFocus2()

		if(wifiLock.isHeld)
			wifiLock.release()
	}

	/**
	 * Start playback
	 */
	fun startPlayback() {
		if(requestAudioFocus2() != AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
			return

		// Starting the same URL while it plays toggles into a pause. A different URL while playing
		// drops the saved position, so the new source is prepared from the start.
		if(lastUrl.isNotEmpty() && lastUrl == audioUrl) {
			val isPlaying = exoPlayer.o()
			if(isPlaying) {
				pausePlayback()
				return
			}
		}
		else if(exoPlayer.o())
			position = -9223372036854775807L
		lastUrl = audioUrl

		// Metadata is built from the extras only on the first start in this service's lifetime.
		// Later starts reuse it, apart from the duration added once the player is ready.
		if(!::metadata.isInitialized) {
			val builder = MediaMetadataCompat.b_2()
			builder.b(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, audioUrl)
			builder.b(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "$audioSession - $audioTitle")
			builder.b(MediaMetadataCompat.METADATA_KEY_ARTIST, audioSession)
			builder.b(MediaMetadataCompat.METADATA_KEY_TITLE, audioTitle)
			metadata = builder.a()
		}

		if(!wifiLock.isHeld)
			wifiLock.acquire()

		// ONLY prepare if required
		if(position <= 0L) {
			metadataSent = false

			val dataSourceFactory = q_2(Util.B(this, "de.example.android"))
			val extractorsFactory = q2.g_2()
			val drmSessionManagerFactory = p2.d_2()
			val loadErrorHandlingPolicy = r_2()
			val uri = Uri.parse(lastUrl)
			val mediaItemBuilder = h0_2.c_2()
			mediaItemBuilder.b = uri
			val mediaItem = mediaItemBuilder.a()
			Objects.requireNonNull(mediaItem.b)
			val tag = mediaItem.b.h
			val drmSessionManager = drmSessionManagerFactory.b(mediaItem)

			val media = x_2(
				mediaItem,
				dataSourceFactory,
				extractorsFactory,
				drmSessionManager,
				loadErrorHandlingPolicy,
				1048576
			)
			exoPlayer.Q(media)
		}
		exoPlayer.e(true)

		if(position > 0L)
			exoPlayer.m(exoPlayer.F(), position)

		mediaSession.d(true)
		mediaSession.a.j(metadata)

		// configure Notification Manager
		if(!notificationDismissed)
			// Foreground status and notification 201 are only used while the user has not
			// dismissed the notification.
			this.startForeground(201, notificationManager.createNotification(exoPlayer.o(), metadata))
	}

	/**
	 * Stop playback
	 */
	fun stopPlayback() {
		// Passing true removes the notification, unlike a pause.
		stopForeground(true)
		stopSelf()

		lastUrl = ""
		position = -9223372036854775807L

		// release the player and everything attached to it
		val player = exoPlayer
		player.c0()
		if(Util.a < 21) {
			val audioTrack = player.q
			if(audioTrack != null) {
				audioTrack.release()
				player.q = null
			}
		}
		player.k.a(false)
		val streamVolumeManager = player.m
		val volumeReceiver = streamVolumeManager.e
		if(volumeReceiver != null) {
			// Unregistering can throw if the receiver is already gone. The error is logged, and
			// the rest of the release still runs.
			try {
				streamVolumeManager.a.unregisterReceiver(volumeReceiver)
			} catch(e: RuntimeException) {
				e4.m_2.c("StreamVolumeManager", "Error unregistering stream volume receiver", e)
			}
			streamVolumeManager.e = null
		}
		val wakeLockManager = player.n
		wakeLockManager.d = false
		wakeLockManager.a()
		val wifiLockManager = player.o
		wifiLockManager.d = false
		wifiLockManager.a()
		val audioFocusManager = player.l
		audioFocusManager.c = null
		audioFocusManager.a()

		val playerImpl = player.c
		Objects.requireNonNull(playerImpl)
		val releaseMessage = StringBuilder().append("Release ")
			.append(Integer.toHexString(System.identityHashCode(playerImpl))).append(" [").append("ExoPlayerLib/2.13.3")
			.append("] [").append(Util.e).append("] [")
		val registeredModules = c0_2.a
		val modules = synchronized(c0_2::class.java) { c0_2.b }
		Log.i("ExoPlayerImpl", releaseMessage.append(modules).append("]").toString())

		// ask the playback thread to release and wait for it up to its timeout
		val internalPlayer = playerImpl.g
		// The release message (7) is sent, then this thread waits on the player's monitor for up
		// to z milliseconds until D reports that the playback thread has released. If the thread
		// is not alive or already released, the wait is skipped and counted as released.
		val released = synchronized(internalPlayer) {
			if(!internalPlayer.D && internalPlayer.m.isAlive) {
				internalPlayer.l.v(7)
				var remaining = internalPlayer.z
				synchronized(internalPlayer) {
					val deadline = internalPlayer.u.c() + remaining
					var interrupted = false
					// The remaining time is recomputed from a fixed deadline, so early wakeups
					// never stretch the total wait. For example, with z = 500 and a wakeup after
					// 200 ms, the next wait is 300 ms.
					while(!internalPlayer.D && remaining > 0L) {
						try {
							(internalPlayer as java.lang.Object).wait(remaining)
						} catch(e: InterruptedException) {
							interrupted = true
						}
						remaining = deadline - internalPlayer.u.c()
					}
					// An interrupt caught while waiting is not swallowed. The thread's interrupt
					// flag is set again once the wait ends.
					if(interrupted)
						Thread.currentThread().interrupt()
				}
				internalPlayer.D
			} else
				true
		}
		// When the playback thread did not confirm within the timeout, event 11 is queued and
		// flushed to listeners before they are cleared.
		if(!released) {
			val listeners = playerImpl.h
			listeners.b(11, w_2.a)
			listeners.a()
		}
		playerImpl.h.c()
		(playerImpl.e.g as Handler).removeCallbacksAndMessages(null)
		val playerAnalytics = playerImpl.m
		if(playerAnalytics != null)
			playerImpl.o.c(playerAnalytics)
		val idleInfo = playerImpl.x.g(1)
		playerImpl.x = idleInfo
		val loadingInfo = idleInfo.a(idleInfo.b)
		playerImpl.x = loadingInfo
		loadingInfo.p = loadingInfo.r
		playerImpl.x.q = 0L

		val analyticsCollector = player.j
		val eventTime = analyticsCollector.Z()
		analyticsCollector.j.put(1036, eventTime)
		val analyticsListeners = analyticsCollector.k
		val releasedEvent = t_2(eventTime, 1)
		(analyticsListeners.b.g as Handler).obtainMessage(1, 1036, 0, releasedEvent).sendToTarget()

		player.R()
		val surface = player.r
		if(surface != null) {
			if(player.s)
				surface.release()
			player.r = null
		}
		// no priority task manager is ever set
		if(player.H)
			throw NullPointerException()
		player.C = Collections.emptyList()

		exoPlayer.a0(false)
		abandonAudioFocus2()

		if(wifiLock.isHeld)
			wifiLock.release()
	}
	//endregion

	override fun c() {
		// The position is refreshed here so that a later resume starts from the latest known
		// point.
		position = exoPlayer.I()
	}

	override fun e(playWhenReady: Boolean, playbackState: Int) {
		// playback states: 1 = idle, 3 = ready, 4 = ended
		if(playbackState != 1) {
			// On end of media, the session shows STOPPED with only PLAY allowed. The position is
			// reset so the next start prepares the source again.
			if(playbackState == 4) {
				val customActions = ArrayList<PlaybackStateCompat.CustomAction>()
				val updateTime = SystemClock.elapsedRealtime()
				mediaSession.a.g(
					PlaybackStateCompat(
						PlaybackStateCompat.STATE_STOPPED,
						0L,
						0L,
						1.0F,
						PlaybackStateCompat.ACTION_PLAY,
						0,
						null,
						updateTime,
						customActions,
						-1L,
						null
					)
				)
				position = -9223372036854775807L
				stopPlayback()
			}
			else {
				// Only the action that fits the current state is offered, pause while playing or
				// play while paused, plus seeking.
				val actions =
					(if(playWhenReady) PlaybackStateCompat.ACTION_PAUSE else PlaybackStateCompat.ACTION_PLAY) or PlaybackStateCompat.ACTION_SEEK_TO
				val customActions = ArrayList<PlaybackStateCompat.CustomAction>()
				val state = if(playWhenReady) PlaybackStateCompat.STATE_PLAYING
					else PlaybackStateCompat.STATE_PAUSED
				val currentPosition = exoPlayer.I()
				val updateTime = SystemClock.elapsedRealtime()
				mediaSession.a.g(
					PlaybackStateCompat(
						state,
						currentPosition,
						0L,
						1.0F,
						actions,
						0,
						null,
						updateTime,
						customActions,
						-1L,
						null
					)
				)
			}
		}

		// Duration is published once per prepared source. metadataSent is reset only where a new
		// source is prepared.
		if(playbackState == 3 && !metadataSent) {
			// copy the metadata and add the duration of the prepared media
			val bundle = Bundle(metadata.f)
			MediaSessionCompat.a(bundle)
			exoPlayer.c0()
			val duration = exoPlayer.c.z()
			val keyTypes = MediaMetadataCompat.h
			if(keyTypes.e(MediaMetadataCompat.METADATA_KEY_DURATION) >= 0
				&& (keyTypes.getOrDefault(MediaMetadataCompat.METADATA_KEY_DURATION, null) as Int) != 0)
				throw IllegalArgumentException("The android.media.metadata.DURATION key cannot be used to put a long")
			bundle.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
			metadata = MediaMetadataCompat(bundle)
			mediaSession.a.j(metadata)

			// configure Notification Manager
			if(!notificationDismissed)
				notificationManager.postNotification(exoPlayer.o(), metadata)

			metadataSent = true
		}
	}

	//region Audio Focus
	override fun onAudioFocusChange(focusChange: Int) {
		when(focusChange) {
			AudioManager.AUDIOFOCUS_GAIN -> {
				exoPlayer.Z(1F)
				startPlayback()
			}
			AudioManager.AUDIOFOCUS_LOSS -> pausePlayback()
			AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
				if(exoPlayer.o())
					pausePlayback()
			}

			// While ducking, playback continues at 10% volume. A later focus gain restores 1.0.
			AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ->
				if(exoPlayer.o())
					exoPlayer.Z(0.1F)
		}
	}

	@Suppress("deprecation", "MagicNumber")
	private fun requestAudioFocus2(): Int {
		val res: Int

		if(Build.VERSION.SDK_INT >= 26) {
			val playbackAttributes = AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_MEDIA)
				.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
				.build()
			focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
				.setAudioAttributes(playbackAttributes)
				.setOnAudioFocusChangeListener(this)
				.setAcceptsDelayedFocusGain(false)
				.build()
			// Delayed focus gain is refused, so the result is either granted or failed and never
			// delayed.
			res = audioManager.requestAudioFocus(focusRequest!!)
		} else
			res = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)

		return res
	}

	private fun abandonAudioFocus2() {
		if(Build.VERSION.SDK_INT >= 26) {
			// On API 26+, there is nothing to abandon if focus was never requested.
			if(focusRequest != null)
			    audioManager.abandonAudioFocusRequest(focusRequest!!)
		}
		else
			audioManager.abandonAudioFocus(this)
	}
	//endregion

	@Suppress("DEPRECATION")
	override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
		super.onStartCommand(intent, flags, startId)

		// Missing extras become empty strings.
		audioUrl = intent.extras?.getString("arg_audio_url") ?: ""
		audioTitle = intent.extras?.getString("arg_audio_title") ?: ""
		audioSession = intent.extras?.getString("arg_audio_session") ?: ""

		// configure Intent Triggers - Dismiss
		if(intent.getBooleanExtra("arg_media_notification_dismissed", false)) {
			notificationDismissed = true
			return Service.START_NOT_STICKY
		}

		// If focus is refused, nothing plays and the service stops.
		if(requestAudioFocus2() != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
			stopPlayback()
			return Service.START_NOT_STICKY
		}

		// configure Intent Triggers - Actions
		if(intent.action.equals("de.obrotec.android.audio.ACTION_PLAY", ignoreCase = true))
			transportControls.b()
		else if(intent.action.equals("de.obrotec.android.audio.ACTION_PAUSE", ignoreCase = true))
			transportControls.a()
		else if(intent.action.equals("de.obrotec.android.audio.ACTION_STOP", ignoreCase = true))
			transportControls.c()

		notificationDismissed = false

		return Service.START_NOT_STICKY
	}

	override fun H(error: n_2) {
		stopPlayback()
	}

	override fun R(
		timeline: f1_2,
		manifest: Any?,
		reason: Int
	) {
		/* do nothing */
	}

	override fun Y(playbackParameters: r0_2) {
		/* do nothing */
	}

	override fun g(repeatMode: Int) {
		/* do nothing */
	}

	override fun m(shuffleModeEnabled: Int) {
		/* do nothing */
	}

	override fun f(isLoading: Boolean) {
		/* do nothing */
	}

	override fun I(playWhenReady: Boolean) {
		/* do nothing */
	}

	override fun n(trackGroups: f0_2, trackSelections: a4.i_2) {
		/* do nothing */
	}
}
