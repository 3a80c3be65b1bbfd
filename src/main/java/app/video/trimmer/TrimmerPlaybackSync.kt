/*
 * Adapts values before passing them to an upstream collector, chosen by mode: mode 0 forwards a
 * value only while the trim area is not being dragged, mode 1 maps each Unit signal to the
 * player's position, and any other mode maps each signal to whether the player is playing.
 */
package app.video.trimmer

import app.flow.ValueCollector
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment

internal class TrimmerPlaybackSync(
    private val upstream: ValueCollector<Any?>,
    private val fragment: VideoTrimmerFragment,
    private val mode: Int,
) : ValueCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                if (!fragment.binding.trimArea.isDragging.get()) {
                    upstream.emit(value)
                }
            }
            1 -> {
                value as Unit
                val vp = fragment.player.currentItem()
                val pos = if (vp == null) {
                    0L
                } else {
                    val start = vp.clipping.startMs
                    val end = vp.clipping.endMs
                    // Rewind and stop once playback reaches the clip length.
                    if (fragment.player.getCurrentPosition() >= end - start) {
                        fragment.player.seekToPosition(0L)
                        fragment.player.pause()
                    }
                    // Read after the rewind check, so the emitted position reflects any seek just
                    // made.
                    val ms = fragment.player.getCurrentPosition()
                    ms
                }
                upstream.emit(pos)
            }
            else -> {
                value as Unit
                upstream.emit(fragment.player.isPlaying())
            }
        }
    }
}
