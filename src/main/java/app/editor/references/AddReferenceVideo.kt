/*
 * Appends video references to the state and returns no side effect.
 */
package app.editor.references

import com.lanrovo.core.model.obmelio.ReferenceVideo

data class AddReferenceVideo(
    val referenceVideo: List<ReferenceVideo>,
) : EditAction() {

    override fun reduce(previousState: EditState): Pair<EditState, Effects?> {
        // The music reducer uses the same starting point, so a start of 5 gives three videos
        // orders 5, 6 and 7.
        val startOrder = previousState.nextReferenceOrder()

        val newState = previousState.copy(
            referenceVideos = previousState.referenceVideos +
                referenceVideo.mapIndexed { index, item ->
                    item.copy(order = startOrder + index)
                },
        )
        return Pair(newState, null)
    }
}
