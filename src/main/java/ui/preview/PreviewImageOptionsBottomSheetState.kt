/*
 * Holds whether the preview options sheet is shown and which options it lists; Default is hidden
 * and lists every SelectableItems entry except DOWNLOAD.
 */
package ui.preview

import videooptions.OptionItem

data class PreviewImageOptionsBottomSheetState(
    val isVisible: Boolean,
    val options: List<OptionItem>,
) {

    companion object {

        val Default = PreviewImageOptionsBottomSheetState(
            isVisible = false,
            options = SelectableItems.entries
                .filterNot { it == SelectableItems.DOWNLOAD }
                .map { OptionItem(title = it) },
        )

    }
}
