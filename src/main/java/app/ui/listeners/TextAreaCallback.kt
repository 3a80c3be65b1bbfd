/*
 * Reacts to values from the text area editor in one of two ways, picked by the constructor used:
 * argument order (area, fragment) sets mode 1 and (fragment, area) sets mode 0. Mode 0 refreshes
 * the text size percentage label and its click handler from the area's font scale. Mode 1 applies
 * an incoming FontScale to the area through the fragment.
 */
package app.ui.listeners

import app.editor.callbacks2.FontScale
import app.ui.clicks.ActionClickListener
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment
import kotlin.math.roundToInt

class TextAreaCallback : (Any?) -> Unit {

    @JvmField
    val mode: Int
    @JvmField
    val area: Area
    @JvmField
    val fragment: TextAreaFragment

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
                // the emitted value itself is not used, it only has to be present
                value!!
                // A missing font or scale shows 100; a scale of 87.6 rounds to 88, and that
                // rounded value, not the raw scale, goes to TextSizeClickAction.
                val fontSize = area.font?.scale ?: 100.0
                val percent = fontSize.roundToInt()
                fragment.binding.textSizePercentage.text = percent.toString()
                val textSizeLayout = fragment.binding.textSizeLayout
                textSizeLayout.setOnClickListener(ActionClickListener(10, TextSizeClickAction(fragment, percent, 0)))
            }
            else -> {
                val textScale = value as FontScale
                val type = area.font?.type
                // Font type 0 takes the primary scale, any other type takes the secondary, and a
                // missing font or type applies 1.0.
                if (type != null) {
                    if (type == 0) {
                        fragment.updateTextScale(area, textScale.primary)
                    } else {
                        fragment.updateTextScale(area, textScale.secondary)
                    }
                } else {
                    fragment.updateTextScale(area, 1.0)
                }
            }
        }
    }
}
