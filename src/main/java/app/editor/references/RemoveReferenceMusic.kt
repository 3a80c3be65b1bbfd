/*
 * Drops every reference music entry whose id equals mediaId and keeps the rest of the state as it
 * was, with no side effect. An unknown id leaves the list unchanged.
 */
package app.editor.references

import app.reducer.ReducerResult
import com.lanrovo.core.model.obmelio.ReferenceMusic

data class RemoveReferenceMusic(val mediaId: String) : EditAction() {
    override fun reduce(previousState: EditState): ReducerResult {

        val newList = previousState.referenceMusic.filter { it: ReferenceMusic ->
            it.id != mediaId
        }

        val newState = previousState.copy(
            referenceMusic = newList
        )

        return ReducerResult(newState, null)
    }
}
