/*
 * Drops every reference video whose id equals mediaId and keeps the rest of the state as it was,
 * with no side effect. An unknown id leaves the list unchanged.
 */
package app.editor.references

import app.reducer.ReducerResult
import com.lanrovo.core.model.obmelio.ReferenceVideo

data class RemoveReferenceVideo(val mediaId: String) : EditAction() {
    override fun reduce(previousState: EditState): ReducerResult{
        val newList = previousState.referenceVideos.filter { it: ReferenceVideo ->
            it.id != mediaId
        }

        val newState = previousState.copy(
            referenceVideos = newList,
        )
        return ReducerResult(newState, null)
    }
}
