/*
 * Turns a SoundTrimmer's state into values for an upstream flow collector, with the behaviour
 * fixed by caseIndex. Case 0 passes values through while the trim area is not seeking. Case 1
 * ignores the value and emits the player's position. Any other index emits whether the player is
 * playing.
 */
package app.trimmer2

import com.lanrovo.videoeditor.ui.music.trimmer.SoundTrimmer
import kotlinx.coroutines.flow.FlowCollector

class TrimmerFlowCollector(
    private val upstream: FlowCollector<*>,
    private val trimmer: SoundTrimmer,
    private val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Values dropped while seeking are lost and are not sent once seeking ends.
                if (trimmer.binding.trimArea.seeking.get()) return

                (upstream as FlowCollector<Any?>).emit(value)
            }

            1 -> {
                val position =
                    with(trimmer) {
                        // With no current item, 0 is emitted and the bounds check is skipped.
                        val trackMetaItem = player.x() ?: return@with 0L
                        val playerStartMs = trackMetaItem.f.a
                        val playerEndMs = trackMetaItem.f.c

                        // Rewind and pause once playback passes the clipped range
                        if (player.getCurrentPosition() >= playerEndMs - playerStartMs) {
                            player.e(5, 0L)
                            player.a0(false)
                        }

                        // The position is read again after the check, so a rewind made just above
                        // shows up in the emitted value.
                        player.getCurrentPosition()
                    }
                (upstream as FlowCollector<Any?>).emit(position)
            }

            else -> {
                val isPlaying = trimmer.player.isPlaying
                (upstream as FlowCollector<Any?>).emit(isPlaying)
            }
        }
    }
}
