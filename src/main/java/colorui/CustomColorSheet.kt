package colorui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentCustomColorsBinding
import app.colorpicker.ColorChoiceListener
import app.colorpicker.ColorItem
import app.colors.ColorFilterClickHandler
import app.colors.HexColorCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanrovo.videoeditor.ui.colors.ColorViewState
import com.lanrovo.videoeditor.ui.colors.CustomColorsFragment
import dialogs.DismissClickListener

/**
 * A project colour tapped on the custom colours' page opens its sheet: the colour picker at the colour
 * (Apply: ColorFilterClickHandler), the user's colours ([state]'s, hidden when there are none) and the
 * colours suggested for it (hidden when none), a colour tapped there becomes it (HexColorCallback); each
 * section's header opens it (ColorChoiceListener, CustomColorsFragment.selectPanel).
 */
class CustomColorSheet(private val fragment: CustomColorsFragment, private val state: ColorViewState) : (ColorItem, Int) -> Unit {
    override fun invoke(colorItem: ColorItem, position: Int) {
        val dialog = BottomSheetDialog(fragment.requireContext())
        // Every opening starts from the picker's section.
        fragment.selectedIndex = 0
        val binding = FragmentCustomColorsBinding.inflate(LayoutInflater.from(fragment.requireContext()))
        dialog.setContentView(binding.root)
        binding.colorPicker.initialColor = Color.parseColor(colorItem.hex)

        binding.myColorsList.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.myColorsList.adapter = ColorSwatchAdapter(state.myColors, HexColorCallback(fragment, position, dialog, 1))
        binding.applyButton.setOnClickListener(ColorFilterClickHandler(binding, fragment, position, dialog))
        binding.cancelButton.setOnClickListener(DismissClickListener(dialog, 2))
        if (colorItem.suggColors.isEmpty()) {
            binding.thirdPanelHeader.visibility = View.GONE
        } else {
            binding.suggestionsList.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
            binding.suggestionsList.adapter = ColorSwatchAdapter(colorItem.suggColors, HexColorCallback(fragment, position, dialog, 0))
        }
        binding.secondPanelHeader.visibility = if (state.myColors.isNotEmpty()) View.VISIBLE else View.GONE

        binding.firstPanelHeader.setOnClickListener(ColorChoiceListener(fragment, binding, 0))
        binding.secondPanelHeader.setOnClickListener(ColorChoiceListener(fragment, binding, 1))
        binding.thirdPanelHeader.setOnClickListener(ColorChoiceListener(fragment, binding, 2))
        dialog.show()
    }
}
