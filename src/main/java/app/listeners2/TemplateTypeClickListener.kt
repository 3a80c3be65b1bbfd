/*
 * Handles taps on the three type checkboxes of a TemplateTypeView. kind picks the option: 0 for
 * "all", 1 for "template" and any other value for "presets". Tapping the type that is already
 * selected does nothing. Otherwise every checkbox is reset, the chosen one gets the violet
 * checkbox image, onTypeSelected is called and selectedType is updated.
 */
package app.listeners2

import android.view.View
import android.widget.ImageView

import com.lanrovo.design.view.TemplateTypeView
import com.lanrovo.jalvomex.R

class TemplateTypeClickListener(val view: TemplateTypeView, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                if (view.selectedType != "all") {
                    view.resetCheckboxes()
                    (view.binding.allCheckbox as ImageView).setImageResource(R.drawable.ic_checkbox_violet)
                    view.onTypeSelected?.invoke("all")
                    // selectedType changes only after the callback, so while onTypeSelected runs
                    // the view still holds the previous type.
                    view.selectedType = "all"
                }
            }
            1 -> {
                if (view.selectedType != "template") {
                    view.resetCheckboxes()
                    (view.binding.templateCheckbox as ImageView).setImageResource(R.drawable.ic_checkbox_violet)
                    view.onTypeSelected?.invoke("template")
                    view.selectedType = "template"
                }
            }
            else -> {
                if (view.selectedType != "presets") {
                    view.resetCheckboxes()
                    (view.binding.presetCheckbox as ImageView).setImageResource(R.drawable.ic_checkbox_violet)
                    view.onTypeSelected?.invoke("presets")
                    view.selectedType = "presets"
                }
            }
        }
    }
}
