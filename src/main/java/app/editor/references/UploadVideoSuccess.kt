/*
 * Swaps the uploaded video into the list in place of the entry with the same id, keeping that
 * entry's order. An id that is not in the list leaves the list unchanged.
 */
package app.editor.references

import com.lanrovo.core.model.obmelio.ReferenceVideo

data class UploadVideoSuccess(val referenceVideo: ReferenceVideo) : EditAction() {

    override fun reduce(previousState: EditState): Pair<EditState, SideEffect?> {
        val newState = previousState.copy(
            referenceVideos = previousState.referenceVideos.map {
                when (it.id) {
                    referenceVideo.id -> referenceVideo.copy(order = it.order)
                    else -> it
                }
            }
        )
        return Pair(newState, null)
    }
}
