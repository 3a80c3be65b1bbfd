/*
 * Builds the bottom-sheet options from a tapped item or the current selection, stores both in
 * state and always emits ShowBottomSheetEffect; the choices depend on type, selection size and
 * selection mode.
 */
package app.aihistory

import app.ai.HistoryItem
import app.ai.HistoryItemType
import app.aihistory.options.OptionDetails
import kotlin.Pair
import app.aihistory.options.OptionSheetItem as SheetItem

data class ShowOptionsBottomSheet(
    val item: HistoryItem?,
    val maxReferenceCount: Int,
    val type: HistoryItemType
) : Action() {
    override fun reduce(previousState: AIHistoryPageState): Pair<AIHistoryPageState, Effect?> {
        // A non-null item overrides the selection, so a single tap yields a one-item list; null
        // falls back to previousState.selectedItems.
        val selectedItems: List<HistoryItem> = if (item != null) listOf(item) else previousState.selectedItems
        val isSingleSelection = selectedItems.size == 1
        // Example: with maxReferenceCount 3, two or three items qualify but one or four do not; a
        // maximum below 2 makes the range empty.
        val canUseAsReference = selectedItems.size in 2..maxReferenceCount

        val options = buildList {
            // Offered for every type and selection size, even an empty selection.
            add(SheetItem(OptionDetails.CONTINUE_IN_VIDEO_EDITOR))

            when (type) {
                HistoryItemType.VIDEO -> {
                    // Exactly one video gets the full set; 2..max videos get reference and
                    // download; any other count, zero included, keeps only the first option.
                    if (isSingleSelection) {
                        add(SheetItem(OptionDetails.RE_CREATE))
                        add(SheetItem(OptionDetails.MODIFY))
                        add(SheetItem(OptionDetails.DOWNLOAD))
                        add(SheetItem(OptionDetails.DELETE))
                    } else if (canUseAsReference) {
                        add(SheetItem(OptionDetails.USE_AS_REFERENCE))
                        add(SheetItem(OptionDetails.DOWNLOAD))
                    }
                }

                HistoryItemType.IMAGE -> {
                    // Images branch on selection mode, not on item count, so even a tapped item
                    // during selection mode offers download only.
                    if (!previousState.isSelectionModeActive) {
                        add(SheetItem(OptionDetails.RE_GENERATE))
                        add(SheetItem(OptionDetails.DOWNLOAD))
                    } else {
                        add(SheetItem(OptionDetails.DOWNLOAD))
                    }
                }
            }
        }

        // A tapped item replaces any earlier multi-selection here.
        val newState = previousState.copy(
            selectedItems = selectedItems,
            options = options
        )

        return Pair(newState, ShowBottomSheetEffect)
    }
}
