/*
 * Automatic aspect-ratio choice exposed as a VideoSource2, named by ratioName and labelled with a
 * fixed string resource.
 */
package ai.generation

import com.lanrovo.jalvomex.R
import text.ResourceText
import text.UiText

data class AutoRatio(
    val ratioName: String = "auto"
) : VideoSource2() {
    override fun getName(): String = ratioName

    override fun getStatus(): UiText = title

    /**
     * icon and title are body properties, so equals, hashCode and copy depend only on ratioName.
     */
    val icon: Int = R.drawable.icon_stars

    val title = ResourceText(R.string.text_to_aspect_ratio_auto)
}
