/*
 * Manages a looping video player tied to a lifecycle owner that is held only weakly. The class
 * registers itself as a lifecycle observer on construction, resumes on ON_START, pauses on
 * ON_PAUSE, and releases and clears the player on ON_DESTROY. prepare records the url, builds a
 * VideoPlayer from a fresh ActivityLauncher, attaches it to the player view, and loads a cached
 * media source. resume rebuilds through prepare when the player has been cleared but a url is
 * known; otherwise it reattaches the state listener. pause detaches that listener, so state
 * callbacks stop while playback is paused.
 */
package app.trimmer

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.media3.ui.PlayerView
import app.export.handler.ItemCard
import app.playback.events.MediaClip
import playback.ActivityLauncher
import playback.VideoPlayer
import player.cache.VideoCacheFactory
import java.lang.ref.WeakReference

class VideoPlayerObserver(
    val mediaFactory: VideoCacheFactory,
    val context: Context,
    val lifecycleOwner: WeakReference<LifecycleOwner>,
    val playerView: PlayerView
) : LifecycleObserver {

    var player: VideoPlayer? = null
    var url: String? = null
    val playerListener = ViewStateObserver(0, this)

    init {
        // If the owner has already been collected, nothing is registered and no lifecycle
        // callbacks ever arrive.
        lifecycleOwner.get()?.lifecycle?.addObserver(this)
    }

    fun pause() {
        player?.removeListener(playerListener)
        player?.setPlayWhenReady(false)
    }

    fun resume() {
        if (player == null && url != null) {
            // A rebuilt player passes 0 as firstFrame, which prepare uses as the volume, so it
            // starts muted.
            prepare(url!!, 0f)
        } else {
            player?.addListener(playerListener)
        }
        player?.setPlayWhenReady(true)
    }

    fun prepare(url: String, firstFrame: Float) {
        this.url = url
        val builder = ActivityLauncher(context)
        // checkState rejects a builder that is already marked built, and the flag is then set here
        // by hand.
        ItemCard.checkState(!builder.built)
        builder.built = true
        val exoPlayer = VideoPlayer(builder)
        this.player = exoPlayer
        exoPlayer.setVolume(firstFrame)
        playerView.setPlayer(exoPlayer)
        exoPlayer.addListener(playerListener)
        player?.setRepeatMode(2)
        player?.let {
            val source = mediaFactory.cacheDataSource.createSource(MediaClip.fromUrl(url))
            // The source is created first, and it is set and prepared only after the player has
            // finished initializing and the thread has been verified.
            it.awaitInit()
            val impl = it.impl
            impl.verifyThread()
            impl.setMediaSource(source)
            impl.prepare()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycleOwner.get()?.lifecycle?.removeObserver(this)
        player?.removeListener(playerListener)
        player?.release()
        // Clearing the player lets a later resume rebuild it from the stored url.
        player = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        resume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        pause()
    }
}
