package app.editor.references

import app.ai.reference.VoiceSelectEvent
import com.lanrovo.core.model.obmelio.ReferenceImage

data class AddFrame(
    val frameType: VoiceSelectEvent,
    val referenceImage: ReferenceImage?
) : EditAction() {
    override fun reduce(previousState: QuaveRioGeneratorState): ReducerResult {
        // A null referenceImage clears that frame slot. This `when` must cover every
        // VoiceSelectEvent value.
        val newState = when (frameType) {
            VoiceSelectEvent.Start -> previousState.copy(startFrame = referenceImage)
            VoiceSelectEvent.End -> previousState.copy(endFrame = referenceImage)
        }
        return ReducerResult(newState = newState, asyncCommand = null)
    }
}
