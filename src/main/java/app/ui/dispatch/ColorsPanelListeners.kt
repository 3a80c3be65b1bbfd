package app.ui.dispatch

import android.view.View
import app.toolbox.ColorRawItem
import com.lanrovo.design.view.RedwoodColorPicker
import com.lanrovo.redwood.toolbox.fragment.ColorsFragment

/**
 * A swatch of the colours page tapped: LambdaDispatcher's case 20, moved out. The picker's swatch
 * shows the picker at the text's colour; any other colours the text.
 */
class ColorItemClickListener(private val fragment: ColorsFragment) : (ColorRawItem, Int) -> Unit {
    override fun invoke(item: ColorRawItem, position: Int) {
        if (item.isCustom) {
            val picker = fragment.binding.first as RedwoodColorPicker
            picker.visibility = View.VISIBLE
            // The picker takes the selected colour; with none it keeps its own.
            val selected = fragment.viewModel.viewState.value?.colorItems?.firstOrNull { it.isSelected } ?: return
            picker.setColorSafe(selected.color)
        } else {
            fragment.viewModel.selectColor(item)
        }
    }
}
