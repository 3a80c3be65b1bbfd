/*
 * Writes the given start and end frames into the state, replacing the current ones even when an
 * argument is null. It resets isGenerated to false and emits no side effect.
 */
package app.editor.references

import app.reducer.ReducerResult
import com.lanrovo.core.model.obmelio.ReferenceImage

data class RestoreFrames(
    val startFrame: ReferenceImage?,
    val endFrame: ReferenceImage?
) : EditAction() {
    override fun reduce(previousState: EditState): ReducerResult {
        val newState = previousState.copy(
            startFrame = startFrame,
            endFrame = endFrame,
            isGenerated = false
        )
        return ReducerResult(newState, null)
    }
}
