/*
 * Reduces an AddFrame action by storing its nullable reference image as the start or end frame of
 * the generator state, chosen by frameType, with no side effect; null clears that slot.
 */
package app.editor.references

import app.ai.reference.VoiceSelectEvent
import com.lanrovo.core.model.obmelio.ReferenceImage

data class AddFrame(
    val frameType: VoiceSelectEvent,
    val referenceImage: ReferenceImage?
) : EditAction() {
    override fun reduce(previousState: QuaveRioGeneratorState): Pair<EditState, SideEffect?> {
        val newState = when (frameType) {
            VoiceSelectEvent.Start -> previousState.copy(startFrame = referenceImage)
            VoiceSelectEvent.End -> previousState.copy(endFrame = referenceImage)
        }
        return Pair(newState, null)
    }
}
