/*
 * Concrete aspect-ratio option whose values are read through the generic VideoSource2 accessors;
 * only ratioValue, title and ratioName are required.
 */
package ai.generation

import text.UiText

data class Ratio(
    val width: Int? = null,
    val height: Int? = null,
    val ratioValue: Float,
    val title: UiText,
    val ratioName: String,
    val requestValue: String? = null,
) : VideoSource2() {
    override fun getName(): String = ratioName

    /**
     * The description is requestValue, so it is null unless one was supplied.
     */
    override fun getDescription(): String? = requestValue

    override fun getStatus(): UiText = title

    override fun getAspectRatio(): Float = ratioValue

    override fun getDurationSeconds(): Int? = height

    override fun getMaxCount(): Int? = width
}
