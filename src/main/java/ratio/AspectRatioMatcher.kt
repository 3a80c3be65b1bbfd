package ratio

import app.ai.AspectRatio
import app.ai.Ratio
import app.text.LiteralText
import kotlin.math.abs

/**
 * Finds the aspect ratio a picture's size is in (missing from the tree; written from its caller, the
 * AI history item's details, which shows an item in the ratio its width and height give): the
 * generators' ratios (square, landscape and portrait), the one whose value is the size's within
 * 2 %; none for a size not given or in no such ratio.
 */
object AspectRatioMatcher {

    private val ratios = listOf(1 to 1, 16 to 9, 9 to 16, 4 to 3, 3 to 4, 3 to 2, 2 to 3, 4 to 5, 5 to 4, 21 to 9).map { (w, h) ->
        val name = "$w:$h"
        Ratio(w, h, w.toFloat() / h, LiteralText(name), name, name)
    }

    fun match(width: Float?, height: Float?): AspectRatio? {
        if (width == null || height == null || width <= 0f || height <= 0f) return null
        val value = width / height
        return ratios.firstOrNull { abs(it.ratioValue - value) / it.ratioValue <= 0.02f }
    }

    /**
     * The one of a model's [ratios] nearest the size's (the text-to-image defaults for a size asked);
     * none for a size not given or a model without a ratio of figures.
     */
    fun match(ratios: List<AspectRatio>, width: Float?, height: Float?): AspectRatio? {
        if (width == null || height == null || width <= 0f || height <= 0f) return null
        return ratios.filterIsInstance<Ratio>().minByOrNull { abs(it.ratioValue - width / height) }
    }
}
