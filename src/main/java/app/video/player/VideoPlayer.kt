package app.video.player

import android.content.Context
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Video player
 *
 * @property uri Video URI
 */
class VideoPlayer(
    context: Context,
    private val uri: Uri,
    private val userAgent: String?
) {

    /**
     * Application context
     */
    private val appContext = context.applicationContext

    /**
     * Coroutine scope
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Shared state
     */
    private val stateFlow = MutableStateFlow(emptyList<Any>())

    /**
     * Resource list
     */
    val state = stateFlow.asStateFlow()

    /**
     * Playing state
     */
    private val playingFlow = MutableStateFlow(false)

    /**
     * Whether playing or not
     */
    val playing = playingFlow.asStateFlow()

    /**
     * Playing position
     */
    private val positionFlow = MutableStateFlow(0L)

    /**
     * Playback position
     */
    val position = positionFlow.asStateFlow()

    /**
     * Playback state listener
     */
    private val playerListener = object : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            // update loaded
            val loaded = (playbackState == Player.STATE_READY)
            // Acts only on transitions into or out of READY, so repeated non-ready states do not
            // republish the list.
            if (loaded != isLoaded) {
                isLoaded = loaded

                // update state
                stateFlow.value = when (isLoaded) {
                    // A non-empty list means loaded, and initJob waits for it before reading the
                    // duration.
                    true -> listOf(
                        VideoPlayerLoad(player)
                    )

                    else -> emptyList()
                }

                // check released
                if (isReleased) {
                    // release video player
                    player.release()
                    isReleased = false
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // update playing
            playingFlow.value = isPlaying
        }
    }

    /**
     * Video player
     */
    private val player = ExoPlayer.Builder(appContext)
        // network requests carry the given user agent (the default one when null)
        .setMediaSourceFactory(DefaultMediaSourceFactory(DefaultDataSource.Factory(appContext, DefaultHttpDataSource.Factory().setUserAgent(userAgent))))
        .build().apply {
        // set video source
        val mediaItem = MediaItem.fromUri(uri)
        setMediaItem(mediaItem)

        // set playback listener
        addListener(playerListener)
        prepare()
    }

    /**
     * Foreground lifecycle
     */
    private val lifecycle = ProcessLifecycleOwner.get().lifecycle

    /**
     * Whether playing on foreground or not
     */
    private var resumeOnForeground = false

    /**
     * Whether pause by lifecycle or not
     */
    private var pausedByLifecycle = false

    /**
     * Lifecycle observer
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                // restore playing state
                if (resumeOnForeground && pausedByLifecycle) {
                    play()
                }
            }

            Lifecycle.Event.ON_STOP -> {
                // remember the playing state, then pause if playing
                resumeOnForeground = playingFlow.value
                pauseIfPlaying()
            }

            else -> Unit
        }
    }

    /**
     * Playback job
     */
    private var playbackJob: Job? = null

    /**
     * Whether the player resources loaded
     */
    private var isLoaded = false

    /**
     * Whether the player is released or not
     */
    private var isReleased = false

    /**
     * End position
     */
    private var maxPosition = Long.MAX_VALUE

    /**
     * Start position
     */
    private var lastPosition = 0L

    /**
     * This must come after lifecycleObserver is declared, because initializers run in order and
     * the observer would still be null earlier. Lifecycle observers are added on the main thread,
     * so construct this class there.
     */
    init {
        // add observer
        lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Init job
     */
    private val initJob = scope.launch {
        // update the end position once the media is loaded
        stateFlow.first { it.isNotEmpty() }
        // Until the media is loaded, maxPosition stays Long.MAX_VALUE, so play() never treats the
        // position as past the end.
        maxPosition = player.duration
    }

    /**
     * Pause playback
     */
    fun pause() {
        // pause playback
        player.playWhenReady = false

        // update state
        playingFlow.value = false

        // cancel playback job
        playbackJob?.cancel()
        // Cleared so a later cancel in play() does nothing.
        playbackJob = null
    }

    /**
     * On pause if playing
     */
    fun pauseIfPlaying() {
        // check playing state on foreground
        if (resumeOnForeground && playingFlow.value) {
            // pause playback
            pause()

            // on pause by lifecycle
            pausedByLifecycle = true
        }
    }

    /**
     * On play
     */
    fun play() {
        // continue from the current position unless ended or past the end position
        val position = when {
            // For example, with a duration of 10000 and a position of 10000, play seeks to
            // lastPosition (0) instead of ending again at once.
            player.playbackState == Player.STATE_ENDED || positionFlow.value >= maxPosition -> {
                // replay from the start
                lastPosition
            }

            else -> {
                // continue playing the same media
                positionFlow.value
            }
        }

        // update position
        positionFlow.value = position

        // seek to position
        player.seekTo(position)

        // start ExoPlayer playback
        player.playWhenReady = true

        // update state
        playingFlow.value = true

        // restart position tracking
        playbackJob?.cancel()
        playbackJob = scope.launch {
            // follow the playback position up to the end position
            while (player.playbackState != Player.STATE_ENDED && player.currentPosition < maxPosition) {
                positionFlow.value = player.currentPosition
                // awaitFrame needs the main thread, which the Main.immediate scope provides; the
                // position updates once per frame.
                awaitFrame()
            }
            // Reached at the end or at maxPosition, but skipped if the job is cancelled.
            restorePosition()
        }
    }

    private companion object {

        /**
         * Leaves the player paused at lastPosition, so the next play() starts from there.
         */
        fun VideoPlayer.restorePosition() {
            // update position
            player.apply {
                // stop playback
                playWhenReady = false

                // seek back to the start position
                seekTo(lastPosition)
            }

            // update position
            positionFlow.value = lastPosition
        }
    }
}
