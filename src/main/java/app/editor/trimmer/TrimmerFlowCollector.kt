/*
 * Wraps a downstream FlowCollector and rewrites each value by kind: kind 0 forwards values only
 * while the trim area is not being dragged, kind 1 emits the sound player's position, and any
 * other kind emits its playing flag.
 */
package app.editor.trimmer

import com.lanrovo.videoeditor.ui.music.trimmer.SoundTrimmer
import kotlinx.coroutines.flow.FlowCollector

class TrimmerFlowCollector(
    val trimmerFlowCollector: FlowCollector<Any?>,
    val trimmer: SoundTrimmer,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {

            0 -> {
                // positions are dropped while the user drags the trim area
                if (!trimmer.binding.trimArea.isUserSeeking.get()) {
                    trimmerFlowCollector.emit(value)
                }
            }
            // Emits 0L when x() returns null.
            1 -> trimmerFlowCollector.emit(trimmer.getSoundPlayer().x()?.run {
                        // rewind once playback reaches the end of the clipped range
                        if (trimmer.getSoundPlayer().currentPosition >= f.c - f.a) {
                            trimmer.getSoundPlayer().e(5, 0L)
                            trimmer.getSoundPlayer().a0(false)
                        }
                        trimmer.getSoundPlayer().currentPosition
                    } ?: 0L)
            else -> trimmerFlowCollector.emit(trimmer.getSoundPlayer().isPlaying)
        }
    }
}
