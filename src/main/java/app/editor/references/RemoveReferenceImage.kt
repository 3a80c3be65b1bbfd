/*
 * Drops every reference image whose id equals mediaId and leaves the rest of the state untouched,
 * with no side effect. An id not in the list leaves it unchanged.
 */
package app.editor.references

import app.reducer.ReducerResult
import com.lanrovo.core.model.obmelio.ReferenceImage

data class RemoveReferenceImage(val mediaId: String) : EditAction() {
    override fun reduce(previousState: EditState): ReducerResult  {
        val newList = previousState.referenceImages.filter { it: ReferenceImage ->
            it.id != mediaId
        }

        val newState =  previousState.copy(referenceImages = newList)

        return ReducerResult(newState, null)
    }
}
