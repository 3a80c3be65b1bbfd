/*
 * Syncs an ExoPlayer with the latest value held in a MutableEventFlow each time this coroutine
 * body runs. A non-null value loads a media item from its URI and starts playback, and a null
 * value pauses. The mode field picks how the value is read: as a UserExport with a uri in mode 0,
 * or as a PlayerState with a videoUri in any other mode. invoke makes a fresh copy through create
 * and runs its body once, and the body contains no suspending calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package projects.ui

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import media.PlayerState
import media.UserExport
import ui.viewstate.MutableEventFlow

class PlaybackSyncLambda(
    @JvmField val player: ExoPlayer,
    @JvmField val playerState: MutableEventFlow<*>,
    completion: Continuation<Any?>?,
    @JvmField val mode: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Copies player, playerState and mode into a new instance tied to the given continuation; the
     * value argument is not used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PlaybackSyncLambda(player, playerState, completion as Continuation<Any?>, mode)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        (create(p1, p2) as PlaybackSyncLambda).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode) {
            0 -> {
                val p = playerState.getValue() as UserExport?
                if (p != null) {
                    // The item is set before prepare, and setPlayWhenReady(true) then lets
                    // playback begin once the player is ready.
                    player.setMediaItem(MediaItem.fromUri(p.uri))
                    player.prepare()
                    player.setPlayWhenReady(true)
                } else {
                    player.pause()
                }
                return Unit
            }

            1 -> {
                if ((playerState.getValue() as PlayerState?) == null) {
                    player.pause()
                } else {
                    val p2 = playerState.getValue() as PlayerState?
                    if (p2 != null) {
                        // A PlayerState whose videoUri is null leaves the player as it is, neither
                        // loading a new item nor pausing.
                        val videoUri = p2.videoUri
                        if (videoUri != null) {
                            player.setMediaItem(MediaItem.fromUri(videoUri))
                            player.prepare()
                            player.setPlayWhenReady(true)
                        }
                    }
                }
                return Unit
            }

            else -> {
                // Unlike mode 1, a non-null state is loaded here without first checking its
                // videoUri.
                if ((playerState.getValue() as PlayerState?) == null) {
                    player.pause()
                } else {
                    val p1 = (playerState.getValue() as PlayerState?)!!
                    player.setMediaItem(MediaItem.fromUri(p1.videoUri))
                    player.prepare()
                    player.setPlayWhenReady(true)
                }
                return Unit
            }
        }
    }
}
