/*
 * Shows a text area and opens a bottom-sheet dialog to edit its text. The character counter's
 * text, count and color come from ApiErrorParser.textStyleFor, given the area, the current text
 * and the stored scale. setAreaScale stores the scale and refreshes the counter. That stored value
 * is reused when the dialog opens and on every edit, so a call made before showTextEditor gives
 * scale-aware limits. Every dismissal (done button, editor action or cancel) sends the typed text
 * to screenViewModel.updateText.
 */
package com.lanrovo.videoeditor.ui.screen.single

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import api.ApiErrorParser
import common.viewBinding
import ui.binding.FragmentTextFieldBinding
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.ui.AreaFragment
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.ui.databinding.DialogTextEditBinding
import dialogs.CancelableDialog
import imageloader.ImageLoaders
import imagerequest.ImageRequestBuilder
import imagetarget.ImageTargets
import org.koin.androidx.viewmodel.ext.android.viewModel
import textstyle.AreaTextStyle

class TextAreaFragment : AreaFragment(R.layout.fragment_text_field) {
    val binding by viewBinding(FragmentTextFieldBinding::bind)

    val textViewModel by viewModel<TextViewModel>()

    /**
     * Stays 0.0 until setAreaScale is called.
     */
    private var scale = 0.0

    /**
     * The isAdded check keeps getString from running on a detached fragment, where it would throw.
     * textStyle.color is used as a color resource id.
     */
    private fun showCharacterLimit(counterTextView: TextView, textStyle: AreaTextStyle) {
        if (isAdded) {
            counterTextView.text =
                getString(R.string.editor_charactersAdvised, textStyle.count, textStyle.advisedCount)
            val context = counterTextView.context
            if (context != null) {
                counterTextView.setTextColor(context.getColor(textStyle.color))
            }
        }
    }

    fun showTextEditor(
        area: Area
    ) {
        val inflater = LayoutInflater.from(requireContext())
        val dialogBinding = DialogTextEditBinding.inflateTextEditDialog(inflater)

        val dialog = CancelableDialog(
            requireContext(), R.style.BottomSheetDialog_InputField
        )
        dialog.setContentView(dialogBinding.root)
        // The text as typed goes to the scene when the editor closes.
        dialog.setOnDismissListener { screenViewModel.updateText(area.id, dialogBinding.editText.text.toString()) }

        // Focusing on show puts the cursor in the field as soon as the sheet appears.
        dialog.setOnShowListener {
            dialogBinding.editText.requestFocus()
        }

        val editText = dialogBinding.editText
        // A null area text is shown and measured as an empty string.
        editText.setText(area.text.orEmpty())
        val textStyle = ApiErrorParser.textStyleFor(area, area.text.orEmpty(), scale)
        // The length cap comes from the style for the initial text and is not recomputed on edits;
        // only the counter is. The filter is set after setText, so the initial text is not cut.
        editText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(textStyle.maxLength)
        )

        showCharacterLimit(
            counterTextView = dialogBinding.cleanButton, textStyle = textStyle
        )

        // A null editable is treated as empty, so the counter still updates after clearing.
        editText.doAfterTextChanged { text ->
            showCharacterLimit(
                counterTextView = dialogBinding.cleanButton,
                textStyle = ApiErrorParser.textStyleFor(area, text?.toString().orEmpty(), scale)
            )
        }

        dialogBinding.doneButton.setOnClickListener {
            dialog.dismiss()
        }

        // Any editor action closes the sheet. Returning true consumes the action.
        editText.setOnEditorActionListener { _, _, _ ->
            dialog.dismiss()
            true
        }

        dialog.show()
    }

    /**
     * Updates the counter in the fragment's own layout, not the dialog's.
     */
    fun setAreaScale(area: Area, scale: Double) {
        this.scale = scale
        showCharacterLimit(
            counterTextView = binding.counterText, textStyle = ApiErrorParser.textStyleFor(
                area, area.text.orEmpty(), scale
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        areaViewModel.area.observe(viewLifecycleOwner, ::bindArea)
        areaViewModel.fonts.observe(viewLifecycleOwner, ::bindFonts)
        screenViewModel.areaChanges.observe(viewLifecycleOwner) { }
    }

    companion object {
        /**
         * Builds a request for the URL and hands it to ImageTargets with the view's context
         * loader.
         */
        fun loadImageInto(url: String, view: ImageView) {
            val imageLoader = ImageLoaders.get(view.context)
            val request = ImageRequestBuilder(view.context)
            request.data = url
            ImageTargets.loadInto(request, view, imageLoader)
        }
    }
}
