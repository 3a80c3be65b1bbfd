/*
 * Callback for a text area's font that either fills in the font-size control or applies a font
 * scale, depending on which constructor built it.
 */
package app.binding2

import app.redwood.ui.DispatchClickListener
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment
import app.editor.FontScale
import app.projects.FontSizeAction
import kotlin.math.roundToInt

class TextAreaFontAction : (Any?) -> Unit {

    // 0: shows the font size and wires its click handler, 1: applies a font scale
    val mode: Int
    val area: Area
    val fragment: TextAreaFragment

    /**
     * The two constructors differ only in parameter order: area first sets mode 1, fragment first
     * sets mode 0.
     */
    constructor(area: Area, fragment: TextAreaFragment) {
        mode = 1
        this.area = area
        this.fragment = fragment
    }

    constructor(fragment: TextAreaFragment, area: Area) {
        mode = 0
        this.fragment = fragment
        this.area = area
    }

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Throws NullPointerException on a null value; otherwise the value is not used.
                value!!
                val size = area.font?.size ?: 100.0
                // A missing font counts as 100, and roundToInt rounds halves up, so 112.5 shows as
                // 113. That same number is captured by the click handler.
                val fontSize = size.roundToInt()
                fragment.binding.apply {
                    textSizePercentage.setText(fontSize.toString())
                    textSizeLayout.setOnClickListener(
                        DispatchClickListener(
                            17,
                            FontSizeAction(
                                fragment,
                                fontSize,
                                3
                            )
                        )
                    )
                }
            }
            else -> {
                val scale = value as FontScale
                // Anything but a FontScale fails the cast. A font with no variant gets scale 1.0.
                when (area.font?.variant) {
                    null -> fragment.setAreaScale(area, 1.0)
                    0 -> fragment.setAreaScale(area, scale.primary)
                    else -> fragment.setAreaScale(area, scale.secondary)
                }
            }
        }
    }
}
