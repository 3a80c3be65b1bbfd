/*
 * Action that replaces the selected items wholesale, leaves history unchanged and returns no side
 * result.
 */
package media.state

import ai.generation.VideoItem

internal data class UpdateSelectedItems(
    val items: List<VideoItem>
) : StateAction() {

    override fun reduce(previousState: AIMediaTabState): Pair<AIMediaTabState, Nothing?> {
        return Pair(
            previousState.copy(selectedItems = items),
            null
        )
    }
}
