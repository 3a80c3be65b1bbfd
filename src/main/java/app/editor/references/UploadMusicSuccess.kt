/*
 * Swaps the uploaded music into the list in place of the entry with the same id, keeping that
 * entry's order. An id that is not in the list leaves the list unchanged.
 */
package app.editor.references

import com.lanrovo.core.model.obmelio.ReferenceMusic

data class UploadMusicSuccess(val referenceMusic: ReferenceMusic) : EditAction() {

    override fun reduce(previousState: EditState): Pair<EditState, SideEffect?> {
        val newState = previousState.copy(
            referenceMusic = previousState.referenceMusic.map {
                when (it.id) {
                    referenceMusic.id -> referenceMusic.copy(order = it.order)
                    else -> it
                }
            }
        )
        return Pair(newState, null)
    }
}
