/*
 * Applies a click in one of two modes, and the constructor used picks the mode. Mode 0 reads the
 * color from the custom-colors picker, dispatches it as a ProjectEditAction2 for the stored
 * position and cancels the bottom sheet. Mode 1 highlights the clicked tab, greys the others and
 * sends the filter value at the stored position to the search view model. Fields are typed Any and
 * cast back in onClick, so each mode depends on its constructor having stored matching types.
 */
package app.colors

import android.view.View
import android.widget.TextView
import app.binding.FragmentCustomColorsBinding
import app.editor4.ProjectEditAction2
import com.lanrovo.design.view.colorpicker.ColorPicker
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.videoeditor.ui.colors.CustomColorsFragment
import com.lanrovo.videoeditor.ui.screen.welredor.PluggableScreenSearchFragment
import com.lanrovo.jalvomex.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Applies the picked custom color (mode 0) or selects a filter tab of the pluggable screen search (mode 1).
 */
@Suppress("UNCHECKED_CAST")
class ColorFilterClickHandler private constructor(
    val mode: Int,
    val view: Any,
    val fragment: BaseEditorFragment,
    val position: Int,
    val picker: Any
) : View.OnClickListener {

    constructor(view: FragmentCustomColorsBinding, fragment: CustomColorsFragment, position: Int, picker: BottomSheetDialog) : this(mode = 0, view = view, fragment = fragment, position = position, picker = picker)

    /**
     * The tab list and filterValues are indexed alike, and position indexes filterValues when the
     * click is handled.
     */
    constructor(tabs: List<TextView>, fragment: PluggableScreenSearchFragment, filterValues: List<String>, position: Int) : this(mode = 1, view = tabs, fragment = fragment, position = position, picker = filterValues)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val binding = view as FragmentCustomColorsBinding
                val customColorsFragment = fragment as CustomColorsFragment
                val dialog = picker as BottomSheetDialog
                // For an opaque color such as 0xFF3366CC the hex string is "ff3366cc", and
                // removing the first two characters below gives "#3366cc".
                val colorHex = Integer.toHexString((binding.colorPicker as ColorPicker).color)
                // Drop the alpha channel
                val hexColor = "#" + colorHex.substring(2)
                val viewModel = customColorsFragment.viewModel
                viewModel.dispatchAction(ProjectEditAction2(hexColor, position))
                dialog.cancel()
            }
            else -> {
                val tabs = view as List<TextView>
                val searchFragment = fragment as PluggableScreenSearchFragment
                val filterValues = picker as List<String>
                (v as TextView).setBackgroundResource(R.drawable.shape_edit_selected_filter)
                // Every tab except the one at position is greyed, and the clicked view was given
                // the selected shape just above, so the clicked view is expected to be the tab at
                // position.
                tabs.forEachIndexed { i, textView ->
                    if (i != position) {
                        textView.setBackgroundResource(R.drawable.shape_edit_grey)
                    }
                }
                searchFragment.viewModel.onTypeSelected(filterValues[position])
            }
        }
    }
}
