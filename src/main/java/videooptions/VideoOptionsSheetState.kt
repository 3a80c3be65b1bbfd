/*
 * Holds sheet visibility and its items; EMPTY starts hidden with one item per OptionKind entry.
 */
package videooptions

data class VideoOptionsSheetState(
    val isVisible: Boolean,
    val options: List<OptionItem>,
) {
    companion object {
        val EMPTY: VideoOptionsSheetState = VideoOptionsSheetState(
            options = OptionKind.entries.map { OptionItem(it) },
            isVisible = false
        )
    }
}
