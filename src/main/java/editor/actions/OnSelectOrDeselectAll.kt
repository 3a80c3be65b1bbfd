/*
 * Selects every thumb item or clears the selection. This only works when multi-select is possible,
 * meaning power mode is on or fast track is not supported.
 */
package editor.actions

import editor.state.ItemCollection
import editor.state.ItemEntry
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableSet

internal data object OnSelectOrDeselectAll : GenAiPriceCoefficientsSerializer() {

    override fun reduce(
        state: ItemCollection,
    ): Pair<ItemCollection, UiEffect?> {
        val selection = state.thumbItems
        val canSelectMultiple = state.isFastTrackSupported

        // In single-select mode the action is ignored.
        if (canSelectMultiple && !state.isPowerModeEnabled) {
            return Pair(state, null)
        }

        // This compares counts, not ids: with three items and three selected it clears the
        // selection, otherwise it selects all ids. An empty item list gives an empty selection.
        val newSelection =
            if (selection.isNotEmpty() && state.selectedIds.size == selection.size) {
                persistentSetOf()
            } else {
                selection.map(ItemEntry::id).toImmutableSet()
            }

        val newState = state.copy(selectedIds = newSelection)
        return Pair(newState, null)
    }
}
