/*
 * Effect that carries a list of text-to-image history items and has no reduce logic.
 */
package texttoimage.imagepreview

import ai.generation.TextToImageHistoryItem

data class ContinueInVideoEditor(
    val itemList: List<TextToImageHistoryItem>
) : PreviewEffect()
