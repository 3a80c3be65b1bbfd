/*
 * Aspect-ratio option named "auto", with a string-resource title and a stars icon.
 */
package app.ai

import app.text.ResourceText
import com.lanrovo.jalvomex.R

data class AutoRatio(
    override val ratioName: String = "auto",
) : AspectRatio() {

    override val title = ResourceText(R.string.text_to_aspect_ratio_auto)
    val iconRes = R.drawable.icon_stars
}
