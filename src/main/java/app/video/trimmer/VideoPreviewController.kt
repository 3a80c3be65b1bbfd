/*
 * Ties a single preview player to a lifecycle owner. It registers itself with the owner's
 * lifecycle on construction, starts playback on resume, stops it on pause, and releases the player
 * on destroy. loadMedia builds a fresh player each time and replaces the old one. The owner is
 * held weakly, so if it has already been collected, no observer is registered.
 */
package app.video.trimmer

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.media3.ui.PlayerView
import app.player.ImageRequest
import app.music.StateChangeListener
import app.videocache.MediaCache
import common.Preconditions
import dispatch.ExoPlayerBuilder
import dispatch.ExoPlayerInstance
import java.lang.ref.WeakReference

class VideoPreviewController(
    private val mediaFactory: MediaCache,
    private val context: Context,
    private val lifecycleOwner: WeakReference<LifecycleOwner>,
    private val playerView: PlayerView
) : LifecycleObserver {

    /**
     * The last URL is kept so that startPlayback can rebuild a player that is missing.
     */
    private var url: String? = null

    private var player: ExoPlayerInstance? = null

    private val playerListener = StateChangeListener(1, this)

    init {
        lifecycleOwner.get()?.lifecycle?.addObserver(this)
    }

    /**
     * The listener is detached while paused and reattached in startPlayback, so no state events
     * arrive during a pause.
     */
    private fun pausePlayback() {
        player?.removeListener(playerListener)
        player?.setPlayWhenReady(false)
    }

    private fun startPlayback() {
        if (player == null) {
            // Rebuilding always uses volume 0f, whatever volume the earlier loadMedia call was
            // given. loadMedia attaches the listener itself, which is why the else branch alone
            // re-adds it.
            url?.let { url -> loadMedia(url, 0f) }
        } else {
            player?.addListener(playerListener)
        }
        // This also covers a player that was just rebuilt.
        player?.setPlayWhenReady(true)
    }

    fun loadMedia(url: String, volume: Float) {
        this.url = url
        val builder = ExoPlayerBuilder(context)
        // A builder may only produce one player.
        Preconditions.checkState(!builder.built)
        builder.built = true
        val newPlayer = ExoPlayerInstance(builder)
        // The new player is created before the old one loses its listener and is released, so the
        // player field never points at a released instance.
        player?.removeListener(playerListener)
        player?.release()
        player = newPlayer
        newPlayer.setVolume(volume)
        playerView.setPlayer(player)
        newPlayer.addListener(playerListener)
        player?.setRepeatMode(2)
        player?.let {
            val mediaSource = mediaFactory.cacheDataSourceFactory.createMediaSource(ImageRequest.fromUri(url))
            // The player is waited on and its thread checked before the source is set and
            // prepared, in that order.
            it.blockUntilReady()
            val delegate = it.delegate
            delegate.verifyThread()
            delegate.setMediaSource(mediaSource)
            delegate.prepare()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycleOwner.get()?.lifecycle?.removeObserver(this)
        player?.removeListener(playerListener)
        player?.release()
        player = null
    }


    /**
     * Despite its name, this method is bound to ON_RESUME, which pairs it with the ON_PAUSE
     * handler below.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onStart() {
        startPlayback()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        pausePlayback()
    }

}
