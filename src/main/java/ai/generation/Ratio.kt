package ai.generation

import uitext.IconUiText
import uitext.UiText

data class Ratio(
    val width: Int? = null,
    val height: Int? = null,
    val ratioValue: Float,
    val title: IconUiText,
    val ratioName: String,
    val requestValue: String? = null,
) : VideoSource2() {
    override val name: String
        get() = ratioName

    /**
     * description returns requestValue.
     */
    override val description: String?
        get() = requestValue

    override val status: UiText
        get() = title

    override val aspectRatio: Float
        get() = ratioValue

    /**
     * durationSeconds and maxCount return height and width, so both are null when the size is
     * unset.
     */
    override val durationSeconds: Int?
        get() = height

    override val maxCount: Int?
        get() = width
}
