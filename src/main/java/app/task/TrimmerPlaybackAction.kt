package app.task

import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import kotlinx.coroutines.flow.FlowCollector

/** Collector that filters or maps values of the intro trimmer's player before passing them on, selected by kind. */
class TrimmerPlaybackAction(
    @JvmField val source: FlowCollector<Any?>,
    @JvmField val fragment: IntroVideoTrimmerFragment,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Kind 0 gates values on the holder flag. Kind 1 emits the playback position. Any other kind
     * emits whether the player is playing.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val trimmerContract = IntroVideoTrimmerFragment.itemCallback
                // Values pass only while the flag is not set.
                if (!fragment.trimmerState.holder.flag.get()) {
                    source.emit(value)
                }
            }

            1 -> {
                val trimmerContract = IntroVideoTrimmerFragment.itemCallback
                val item = fragment.player.currentItem
                // With no current item the position is reported as 0.
                val position = if (item == null) {
                    0L
                } else {
                    // The end check compares against clip length, not endMs: startMs 2000 and
                    // endMs 7000 rewind at position 5000 or later.
                    val clipping = item.clipping
                    val startMs = clipping.startMs
                    val endMs = clipping.endMs
                    // Once the clip length is reached, rewind and stop playback.
                    if (fragment.player.currentPosition >= endMs - startMs) {
                        fragment.player.seekTo(0L)
                        fragment.player.pause()
                    }
                    // Read after the possible seek, so the emitted value reflects the rewind.
                    fragment.player.currentPosition
                }
                source.emit(position)
            }

            else -> {
                val trimmerContract = IntroVideoTrimmerFragment.itemCallback
                val playing = fragment.player.isPlaying
                source.emit(playing)
            }
        }
    }
}
