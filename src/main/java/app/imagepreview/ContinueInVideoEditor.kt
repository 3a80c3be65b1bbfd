/*
 * Screen effect carrying a list of generated items; it has no reducer.
 */
package app.imagepreview

data class ContinueInVideoEditor(
    val itemList: List<GeneratedItem>,
) : PreviewImageScreenEffect()
