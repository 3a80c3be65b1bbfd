/*
 * Changes the selected type of a TemplateTypeView on click: id 0 selects all, 1 selects template,
 * and any other id selects presets, marking the chosen checkbox with the violet icon.
 */
package app.listeners

import android.view.View

import com.lanrovo.design.view.TemplateTypeView
import com.lanrovo.jalvomex.R

class TemplateTypeClickListener(val typeView: TemplateTypeView, val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                // A click on the type that is already selected is ignored, so typeListener only
                // hears of real changes.
                if (typeView.selectedType != "all")
                    with(typeView) {
                        // All checkboxes are reset first so only the chosen one shows as checked;
                        // selectedType is updated only after typeListener has run.
                        resetCheckboxes()
                        binding.allCheckbox.setImageResource(R.drawable.ic_checkbox_violet)
                        typeListener?.invoke("all")
                        selectedType = "all"
                    }
            }

            1 -> {
                if (typeView.selectedType != "template")
                    with(typeView) {
                        resetCheckboxes()
                        binding.templateCheckbox.setImageResource(R.drawable.ic_checkbox_violet)
                        typeListener?.invoke("template")
                        selectedType = "template"
                    }
            }

            else -> {
                if (typeView.selectedType != "presets")
                    with(typeView) {
                        resetCheckboxes()
                        binding.presetCheckbox.setImageResource(R.drawable.ic_checkbox_violet)
                        typeListener?.invoke("presets")
                        selectedType = "presets"
                    }
            }
        }
    }
}
