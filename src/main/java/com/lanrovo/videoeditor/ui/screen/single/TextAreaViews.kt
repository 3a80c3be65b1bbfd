package com.lanrovo.videoeditor.ui.screen.single

import androidx.core.os.bundleOf
import com.lanrovo.videoeditor.data.models.font.FontsData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import kotlin.math.roundToInt

/*
 * A text area tab's binding of its area (TextAreaFragment: bindArea, bindFonts), which the fragment's
 * file calls and does not hold.
 */

/**
 * The area's text, its counter, and a tap on the text opens the text editor; its text size row opens
 * the font scale sheet at the percent shown, for this area (as TextAreaCallback binds the row).
 */
internal fun TextAreaFragment.bindArea(area: Area) {
    binding.textAreaEditText.text = area.text.orEmpty()
    setAreaScale(area, area.font?.scale ?: 0.0)
    binding.textAreaEditText.setOnClickListener { showTextEditor(area) }
    binding.root.setOnClickListener { showTextEditor(area) }
    binding.textSizePercentage.text = "${(area.font?.scale ?: 100.0).toInt()}%"
    val percent = (area.font?.scale ?: 100.0).roundToInt()
    binding.textSizeLayout.setOnClickListener {
        ChangeFontScaleDialog().apply { arguments = bundleOf("extra_value" to percent, "area_id" to area.id) }
            .show(childFragmentManager, null)
    }
}

/** The name of the font the area is written in, among the template's fonts. */
internal fun TextAreaFragment.bindFonts(fonts: List<FontsData>) {
    val type = areaViewModel.area.value?.font?.type ?: return
    fonts.firstOrNull { it.fontType == type && it.isDefault }?.let { binding.fontType.text = it.name }
}
