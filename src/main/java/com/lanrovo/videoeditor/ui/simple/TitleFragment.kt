/*
 * Edits the title text of a slideshow. onViewCreated observes the view model's state, and
 * bindViewState shows the first simple screen's text and the intro thumbnail, with a tap opening
 * showEditDialog for that screen's text area. The dialog is prefilled from the area, and
 * bindInputField adds a length filter and a live character counter. saveTitle hands the entered
 * text to the view model in a coroutine and closes the dialog. When an area is present, the limits
 * come from TextLimitsCalculator, and when it is absent, fixed limits are used.
 */
package com.lanrovo.videoeditor.ui.simple

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.lanrovo.videoeditor.ui.databinding.DialogTitleEditBinding
import common.viewBinding
import com.lanrovo.videoeditor.data.BaseEditorFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.ui.databinding.FragmentTitleBinding
import coil.load
import insets.applyInsets
import kotlinx.coroutines.launch
import ui.slides.SlideShowViewState
import dialogs.CancelableDialog
import slideshow.DefaultCounterWatcher
import slideshow.SlideShowViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import textlimits.TextLimitsCalculator
import textstyle.AreaTextStyle
import androidx.core.widget.doAfterTextChanged

class TitleFragment : BaseEditorFragment(R.layout.fragment_title) {

  private val binding by viewBinding(FragmentTitleBinding::bind)
  /**
   * This value is passed unchanged to every TextLimitsCalculator call.
   */
  private val scale = 1.0

  private val viewModel by viewModel<SlideShowViewModel>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.root.applyInsets { _, _, _ -> }
    viewModel.viewState.observe(viewLifecycleOwner, Observer(::bindViewState))
  }

  private fun bindViewState(viewState: SlideShowViewState) {
    // The title scene's text; a tap edits it.
    val title = viewState.simpleScreens.firstOrNull()
    // Because of orEmpty followed by ifEmpty, the hint string is shown when there is no screen,
    // when the text is null, and when the text is empty.
    binding.addText.text = title?.textSlide.orEmpty().ifEmpty { getString(R.string.slides_title_hint) }
    // The listener is replaced on every state emission, so it always captures the latest area.
    // With no screen, it passes null, which selects the fixed limits in bindInputField.
    binding.addText.setOnClickListener { showEditDialog(title?.textArea) }
    binding.screenImage.load(viewState.firstIntroThumb)
  }

  fun saveTitle(dialog: CancelableDialog, binding: DialogTitleEditBinding) {
    val text = binding.editText.text.toString()
    val viewModel = viewModel as SlideShowViewModel
    val context = requireContext()
    // The text and context are read before the launch. The dialog is dismissed right away, without
    // waiting for the save coroutine to finish.
    viewModel.scope.launch { viewModel.saveTitle(text, context) }
    dialog.dismiss()
  }

  fun showEditDialog(area: Area?) {
    val binding =
      DialogTitleEditBinding.inflateTextEditDialog(
          LayoutInflater.from(
              requireContext()
          )
      )
    val dialog = CancelableDialog(requireContext(), R.style.BottomSheetDialog_InputField).apply {
      setContentView(
          binding.root as ConstraintLayout
      )
      setOnShowListener { binding.editText.requestFocus() }
    }
    with(binding) {
      val input = editText
      val clean = cleanButton
      input.setText(
          area?.value
              .orEmpty()
      )
      // Puts the cursor after the prefilled text, so typing appends to it.
      input.setSelection(
          input.length()
      )
      val text =
        area?.value
            .orEmpty()

      // The clean button is hidden when the dialog opens with no text.
      if (text.isEmpty()) {
        clean.setVisibility(View.GONE)
      } else {
        clean.setVisibility(View.VISIBLE)
      }

      if (area != null) {
        bindInputField(this, area)
      } else {
        bindInputField(this, null)
      }

      // The done button and the keyboard action both go through saveTitle. The editor listener
      // returns true, so the action counts as handled.
      doneButton.setOnClickListener { saveTitle(dialog, this) }
      clean.setOnClickListener { input.setText("") }
      input.setOnEditorActionListener { _, _, _ -> saveTitle(dialog, this); true }
    }
    dialog.show()
  }

  fun bindInputField(binding: DialogTitleEditBinding, area: Area?) {
    with(binding) {
      val counterView = label
      val input = editText
      if (area != null) {
        val currentText =
          area.value
              .orEmpty()

        val areaTextStyle =
          TextLimitsCalculator.calculate(area, currentText, scale)
        // The length cap is computed once from the text present when the dialog opens, while the
        // counter below is recomputed on every edit.
        input.setFilters(
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(areaTextStyle.maxLength)
            )
        )
        applyCounterText(counterView, areaTextStyle)
        // Each edit recomputes the style from the full new text and refreshes the counter.
        // applyCounterText does nothing once the fragment is detached.
        input.doAfterTextChanged { applyCounterText(counterView, TextLimitsCalculator.calculate(area, it.toString(), scale)) }
      } else {
        // Without an area, input is capped at 120 characters and the counter starts at 0 of 70.
        // After that, DefaultCounterWatcher takes over the updates.
        input.setFilters(
          arrayOf<InputFilter>(
            InputFilter.LengthFilter(120)
          )
        )
        val hintText = `getString`(R.string.editor_charactersAdvised, 0, 70)
        counterView.text = hintText

        input.addTextChangedListener(DefaultCounterWatcher(this@TitleFragment, 1, binding))
      }
    }
  }

  fun applyCounterText(view: TextView, areaTextStyle: AreaTextStyle) {
    // Text change callbacks can still fire after the fragment is detached. In that state,
    // getString and requireContext would throw IllegalStateException, so the method returns early.
    if (!isAdded) {
      return
    }
    val text = `getString`(
        R.string.editor_charactersAdvised,
        areaTextStyle.count, areaTextStyle.advisedCount
    )

    view.text = text
    view.setTextColor(
        requireContext().getColor(areaTextStyle.color)
    )
  }


}
