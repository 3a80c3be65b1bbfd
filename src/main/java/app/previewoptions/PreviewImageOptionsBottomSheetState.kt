/*
 * Holds whether the preview options sheet is shown and its items. Default starts hidden, with one
 * item per VideoType except DOWNLOAD.
 */
package app.previewoptions

import preview.SheetItem

data class PreviewImageOptionsBottomSheetState(
    val isVisible: Boolean,
    val options: List<SheetItem>,
) {
    companion object {
        val Default = PreviewImageOptionsBottomSheetState(
            isVisible = false,
            options = VideoType.entries
                .filter { it != VideoType.DOWNLOAD }
                .map { SheetItem(it) },
        )
    }
}
