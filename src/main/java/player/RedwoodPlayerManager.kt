package player

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.timeline.ImageTimelineItem
import app.timeline.TemplateTimelineItem
import app.timeline.TextTimelineItem
import app.timeline.Timeline
import app.timeline.VideoTimelineItem
import com.lanrovo.lanrovo.RedwoodFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import redwood.MediaBitmaps
import redwood.RedwoodSession
import redwood.RedwoodTimelineManager
import timber.log.Timber
import java.io.File
import kotlin.math.roundToLong
import kotlin.time.Duration
import kotlin.time.Duration.Companion.microseconds

/**
 * The Redwood editor's player (RedwoodFragment's playerManager): it plays the open project's
 * timeline. The main track plays through ExoPlayer on the editor's player view, one item after the
 * other (a video's trimmed part at its speed, a picture for its length); the timeline's position
 * runs with [playbackAnimator] while it plays, and the text layer on top at the position shows over
 * the video (the editor's text overlay). A seek moves the position and the video to it.
 *
 * Message 2 of [handler] redraws the frame at the position. [isExporting] is set while the project
 * is exported (nothing plays then). [frameCache] holds the videos' frames the editor shows.
 */
class RedwoodPlayerManager(private val context: Context, val session: RedwoodSession) {
    val handler = Handler(Looper.getMainLooper()) { message -> handle(message) }

    val playbackAnimator: ValueAnimator = ValueAnimator().apply { interpolator = LinearInterpolator() }

    var isExporting = false

    var onProgressChanged: ((Duration, Duration) -> Unit)? = null
    var onPlaybackEnded: (() -> Unit)? = null

    /** Told when playback starts (true) and stops (false). */
    var onPlaybackStateChanged: ((Boolean) -> Unit)? = null

    private val progress = MutableStateFlow(Duration.ZERO)

    /** The position as it moves. */
    val progressFlow: Flow<Duration> = progress.asStateFlow()

    val frameCache = FrameCache(context)

    /** Where the timeline is. */
    var position: Duration = Duration.ZERO
        private set

    private var exoPlayer: ExoPlayer? = null
    private var playerView: PlayerView? = null
    private var trimPreview: View? = null
    private var textOverlay: TextView? = null
    private var playlist: List<Pair<Long, Long>> = emptyList()
    private var listening = false

    fun currentDuration(): Duration = session.timelineManager.timeline.maxEnd().microseconds

    /** The project's length in microseconds (the export options'). */
    fun getDurationUs(): Long = currentDuration().inWholeMicroseconds

    /** What edits the timeline the player plays (the export options read its timeline). */
    val timelineController: RedwoodTimelineManager get() = session.timelineManager

    /** True while a seek is drawn. */
    var isSeeking = false
        private set

    fun setVideoSurfaceView(view: PlayerView) {
        playerView = view
        view.player = player()
    }

    fun setTrimPreviewView(view: View) {
        trimPreview = view
    }

    /**
     * Plays for [fragment]'s view: its text overlay shows the texts; the player lets go of its
     * resources when the fragment's view goes. A timeline change is played from where it is.
     */
    fun attach(fragment: RedwoodFragment, mainHandler: Handler) {
        textOverlay = fragment.textOverlayTextView()
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                release()
            }
        })
        if (!listening) {
            listening = true
            session.timelineManager.addListener { timeline ->
                mainHandler.post { load(timeline) }
            }
        }
        load(session.timelineManager.timeline)
    }

    private fun player(): ExoPlayer = exoPlayer ?: ExoPlayer.Builder(context).build().also { player ->
        exoPlayer = player
        player.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                player.playbackParameters = PlaybackParameters(speedAt(player.currentMediaItemIndex) ?: 1f)
            }
        })
    }

    /** Puts the timeline's main track in the player and shows the position again. */
    fun load(timeline: Timeline) {
        val items = timeline.mainItems()
        val media = items.mapNotNull { item ->
            when (item) {
                is VideoTimelineItem -> MediaItem.Builder().setUri(item.uri).setClippingConfiguration(
                    MediaItem.ClippingConfiguration.Builder()
                        .setStartPositionMs(item.mediaStartUs / 1000)
                        .setEndPositionMs(item.mediaEndUs / 1000)
                        .build(),
                ).build()
                is ImageTimelineItem -> MediaItem.Builder().setUri(item.uri).setImageDurationMs((item.endUs - item.startUs) / 1000).build()
                is TemplateTimelineItem -> MediaItem.Builder().setUri(item.uri).build()
                else -> null
            }
        }
        playlist = items.map { it.start to it.end }
        runCatching {
            val player = player()
            player.setMediaItems(media)
            player.prepare()
        }.onFailure { Timber.e(it) }
        if (position > currentDuration()) position = currentDuration()
        render()
    }

    private fun speedAt(index: Int): Float? =
        (session.timelineManager.timeline.mainItems().getOrNull(index) as? VideoTimelineItem)?.speed

    private fun handle(message: Message): Boolean {
        if (message.what == MSG_REDRAW) {
            render()
            return true
        }
        return false
    }

    /** Shows the frame at the position: the video there, and the text on top there. */
    fun render() {
        val positionUs = position.inWholeMicroseconds
        val index = playlist.indexOfFirst { (start, end) -> positionUs >= start && positionUs < end }
            .takeIf { it >= 0 } ?: playlist.lastIndex
        if (index >= 0) runCatching {
            val (start, _) = playlist[index]
            val speed = speedAt(index) ?: 1f
            player().seekTo(index, ((positionUs - start) * speed / 1000).roundToLong().coerceAtLeast(0))
        }
        showTextAt(positionUs)
        onProgressChanged?.invoke(position, currentDuration())
        progress.value = position
    }

    private fun showTextAt(positionUs: Long) {
        val overlay = textOverlay ?: return
        val text = session.timelineManager.timeline.textItems
            .filter { positionUs >= it.startUs && positionUs < it.endUs }
            .maxByOrNull(TextTimelineItem::zIndex)
        overlay.isVisible = text != null
        if (text != null) {
            overlay.text = text.text
            overlay.alpha = text.opacity
            runCatching { overlay.setTextColor(android.graphics.Color.parseColor(text.style.color)) }
        }
    }

    fun seekTo(newPosition: Duration) {
        position = newPosition.coerceIn(Duration.ZERO, currentDuration())
        if (playbackAnimator.isRunning) {
            pause()
        }
        isSeeking = true
        try {
            render()
        } finally {
            isSeeking = false
        }
    }

    /** A seek from the main track's trim handles, in microseconds. */
    fun seekTo(positionUs: Float) = seekTo(positionUs.toLong().microseconds)

    fun togglePlayback() {
        if (playbackAnimator.isRunning) pause() else play()
    }

    /** Plays from the position to the end (from the start when at the end). */
    fun play() {
        if (isExporting) return
        val end = currentDuration()
        if (end <= Duration.ZERO) return
        if (position >= end) position = Duration.ZERO
        val from = position.inWholeMicroseconds
        playbackAnimator.removeAllListeners()
        playbackAnimator.removeAllUpdateListeners()
        playbackAnimator.setFloatValues(from.toFloat(), end.inWholeMicroseconds.toFloat())
        playbackAnimator.duration = (end.inWholeMicroseconds - from) / 1000
        playbackAnimator.addUpdateListener { animator ->
            position = (animator.animatedValue as Float).toLong().microseconds
            showTextAt(position.inWholeMicroseconds)
            onProgressChanged?.invoke(position, end)
            progress.value = position
        }
        playbackAnimator.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                exoPlayer?.pause()
                onPlaybackStateChanged?.invoke(false)
                if (!cancelled) onPlaybackEnded?.invoke()
            }
        })
        render()
        runCatching { player().play() }
        playbackAnimator.start()
        onPlaybackStateChanged?.invoke(true)
    }

    fun pause() {
        if (playbackAnimator.isRunning) playbackAnimator.cancel()
        runCatching { exoPlayer?.pause() }
    }

    fun release() {
        pause()
        playerView?.player = null
        playerView = null
        textOverlay = null
        exoPlayer?.release()
        exoPlayer = null
    }

    /**
     * The videos' frames the editor shows (its thumbnails), by item and time: read once from the
     * video and kept as JPEG files in the cache.
     */
    class FrameCache(private val context: Context) {
        fun frameAt(sourceId: Long, time: Duration): CachedFrame? {
            val file = File(context.cacheDir, "redwood-frames/$sourceId-${time.inWholeMilliseconds}.jpg")
            if (file.exists()) return CachedFrame(file.path)
            return null
        }

        /** Reads the frame of [uri] at [time] into the cache, for [sourceId]. */
        fun store(sourceId: Long, uri: android.net.Uri, time: Duration): CachedFrame? {
            val bitmap: Bitmap = MediaBitmaps.frame(context, uri, time.inWholeMicroseconds) ?: return null
            val file = File(context.cacheDir, "redwood-frames/$sourceId-${time.inWholeMilliseconds}.jpg")
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            return CachedFrame(file.path)
        }
    }

    /** A cached frame's file. */
    data class CachedFrame(val path: String)

    companion object {
        const val MSG_REDRAW = 2
    }
}
