/*
 * Holds whether the templates mode bottom sheet shows and its items; EMPTY is hidden with no
 * items.
 */
package app.templates7

data class TemplatesModeBottomSheetState(
    val showBottomSheet: Boolean,
    val items: List<TemplatesModeBottomSheetItem>
) {
    companion object{
        val EMPTY = TemplatesModeBottomSheetState(
            items = emptyList(),
            showBottomSheet = false
        )
    }
}
