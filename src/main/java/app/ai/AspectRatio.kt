package app.ai

/**
 * An aspect ratio an AI model makes images in (missing from the tree; written from its kinds, `Ratio`
 * and `AutoRatio`, and its callers: the text-to-image state and request, the image models): its size
 * when it has one, its value, its name and what a request sends for it.
 */
sealed class AspectRatio {
    open val width: Int? = null
    open val height: Int? = null
    open val ratioValue: Float = 1f
    abstract val ratioName: String
    open val requestValue: String? = null

    /** What the ratio is shown as (its kinds name theirs: a ratio's figures, the model's own choice). */
    open val title: uitext.UiText? = null

    /** What a generation request sends for this ratio (none for the model's own choice). */
    fun toRequestValue(): String? = requestValue
}
