/*
 * Effect that carries a single text-to-image history item and has no reduce logic.
 */
package texttoimage.imagepreview

import ai.generation.TextToImageHistoryItem

data class CustomAnimate(
    val item: TextToImageHistoryItem
) : PreviewEffect()
