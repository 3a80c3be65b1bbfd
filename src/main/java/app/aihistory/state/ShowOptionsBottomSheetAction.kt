/*
 * Builds the option list for the bottom sheet from either one given item or the current selection,
 * stores targets and options in the page state, and emits OpenOptionsBottomSheet. The generation
 * type's ordinal picks one of two option sets, and any other ordinal throws.
 */
package app.aihistory.state

import ai.generation.GenerationType
import ai.generation.VideoItem
import options.OptionItem
import options.OptionType

data class ShowOptionsBottomSheetAction(val item: VideoItem?, val maxReferenceCount: Int,
val animateCreditPerItem: Int?, val type: GenerationType) : AIHistoryPageAction() {
    override fun reduce(previousState: AIHistoryPageState): Pair<AIHistoryPageState, AIHistoryPageEvent?> {
        // A non-null item overrides the selection, so opening from a single entry always acts on
        // exactly that one item.
        val targetItems = if (item != null) listOf(item) else previousState.selectedItems
        val hasSingleSelection = targetItems.size == 1
        val hasMultiSelection = targetItems.size > 1
        // Needs at least two items and no more than maxReferenceCount; with a limit of 4, three
        // items qualify and five do not.
        val canUseAsReference = hasMultiSelection && targetItems.size <= maxReferenceCount
        val canAnimate = targetItems.size <= 15
        // Cost is item count times per-item credit, e.g. 3 items at 10 credits show 30; a null
        // per-item credit leaves the cost null.
        val animateOption = OptionItem(OptionType.ANIMATE,
            animateCreditPerItem?.let { targetItems.size * it })

        val options = buildList {
            add(OptionItem(OptionType.CONTINUE_IN_VIDEO_EDITOR, null))
            // Ordinal 0: one item gets the full single-item set; several items within the
            // reference limit get animate (only if at most 15), reference and download; beyond the
            // limit reference is dropped. An empty target list adds nothing past the editor entry.
            when (type.ordinal) {
                0 -> {
                    if (hasSingleSelection) {
                        add(OptionItem(OptionType.CUSTOM_ANIMATE, null))
                        add(OptionItem(OptionType.RE_CREATE, null))
                        add(OptionItem(OptionType.MODIFY, null))
                        add(OptionItem(OptionType.DOWNLOAD, null))
                        add(OptionItem(OptionType.DELETE, null))
                    } else if (canUseAsReference) {
                        if (canAnimate) add(animateOption)
                        add(OptionItem(OptionType.USE_AS_REFERENCE, null))
                        add(OptionItem(OptionType.DOWNLOAD, null))
                    } else if (hasMultiSelection) {
                        if (canAnimate) add(animateOption)
                        add(OptionItem(OptionType.DOWNLOAD, null))
                    }
                }
                1 -> {
                    // Ordinal 1 ignores item count and only checks selection mode: outside it,
                    // regenerate is offered before download.
                    if (!previousState.isSelectionModeActive) {
                        add(OptionItem(OptionType.RE_GENERATE, null))
                        add(OptionItem(OptionType.DOWNLOAD, null))
                    } else {
                        add(OptionItem(OptionType.DOWNLOAD, null))
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // targetItems replaces selectedItems in the returned state, together with the options
        // built above.
        return Pair(previousState.copy(selectedItems = targetItems, options = options), OpenOptionsBottomSheet)
    }

    override fun toString() = "ShowOptionsBottomSheet(item=$item, maxReferenceCount=$maxReferenceCount, animateCreditPerItem=$animateCreditPerItem, type=$type)"
}
