/*
 * Concrete aspect ratio with optional pixel size, numeric ratio, title and request string.
 */
package app.ai

import app.text.LiteralText

data class Ratio(
    override val width: Int?,
    override val height: Int?,
    override val ratioValue: Float,
    override val title: LiteralText,
    override val ratioName: String,
    override val requestValue: String,
) : AspectRatio()
