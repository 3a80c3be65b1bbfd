package ai.generation

import com.lanrovo.jalvomex.R
import uitext.ResourceText
import uitext.UiText

data class AutoRatio(
    val ratioName: String = "auto"
) : VideoSource2() {
    override val name: String
        get() = ratioName

    /**
     * status always shows the fixed auto-ratio title resource, whatever ratioName holds.
     */
    override val status: UiText
        get() = title

    val icon: Int = R.drawable.icon_stars

    val title = ResourceText(R.string.text_to_aspect_ratio_auto)
}
