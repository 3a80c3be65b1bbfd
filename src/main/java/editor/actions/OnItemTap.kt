/*
 * Updates the selection when an item is tapped. With fast track supported and power mode off, the
 * tapped id replaces the whole selection. Otherwise the tap toggles that id in or out of the
 * selection.
 */
package editor.actions

import editor.state.ItemCollection
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentSet

internal data class OnItemTap(
    val id: Int,
) : GenAiPriceCoefficientsSerializer() {

    override fun reduce(
        state: ItemCollection,
    ): Pair<ItemCollection, UiEffect?> {
        val currentSelection = state.selectedIds
        val canSelectMultiple = state.isFastTrackSupported

        val newSelection = when {
            // For example, selection {3} with a tap on 5 becomes {5} here; in power mode the same
            // tap gives {3, 5}.
            canSelectMultiple && !state.isPowerModeEnabled ->
                persistentSetOf(id)

            // A tapped id that is already selected is removed, which can leave the selection
            // empty.
            currentSelection.contains(id) ->
                currentSelection.toPersistentSet().remove(id)

            else ->
                currentSelection.toPersistentSet().add(id)
        }
        val newState = state.copy(selectedIds = newSelection)

        return Pair(newState, null)
    }
}
