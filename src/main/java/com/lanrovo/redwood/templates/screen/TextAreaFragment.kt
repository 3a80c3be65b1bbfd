/*
 * Shows a bottom-sheet text editor for the selected area and sends the typed text to the shared
 * editor view model when the sheet closes. Each selectedArea emission runs bindArea, which
 * dismisses the previous sheet, builds a new one, caps input at the style's maxLength and
 * refreshes the characters hint on every keystroke. The scale field is written from the editor's
 * scale LiveData and read by every ApiErrorParser.textStyle call, so hints follow the current
 * scale. onDestroyView dismisses the open sheet, which also fires its dispatch.
 */
package com.lanrovo.redwood.templates.screen

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.bumptech.glide.c_2
import com.lanrovo.redwood.templates.databinding.FragmentIntroTextFieldBinding
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.ui.AreaFragment
import com.lanrovo.jalvomex.R
import dialogbinding.IntroTextEditDialogBinding
import dialogs.CancelableDialog
import app.editor.events.IntroEditorViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import parsing.ApiErrorParser
import textstyle.AreaTextStyle
import app.editor.ExportViewModel
import app.editor4.UpdateTextInAreaAction

class TextAreaFragment : AreaFragment(R.layout.fragment_intro_text_field) {

    private val binding by c_2.v(this, FragmentIntroTextFieldBinding::bind)

    private val editorViewModel: IntroEditorViewModel by activityViewModel()

    private val sheetViewModel: ExportViewModel by viewModel { parametersOf(arguments) }

    /**
     * Stays 0.0 until the editor's scale first emits, so styles computed before that use a zero
     * scale.
     */
    private var scale = 0.0

    private var textEditDialog: CancelableDialog? = null

    override fun getAreaViewModel(): ExportViewModel {
        return sheetViewModel
    }

    fun setCharactersAdvisedText(textViewHint: TextView, style: AreaTextStyle) {
        // The TextWatcher can still fire after the fragment is detached, and getString would throw
        // without a host.
        if (!isAdded) return

        // The style's length and advisedLength fill the format string in that order.
        val advisedText = getString(R.string.editor_charactersAdvised, style.length, style.advisedLength)
        textViewHint.text = advisedText
    }

    /**
     * Runs for every selectedArea emission, replacing any open dialog with a fresh one each time.
     */
    fun bindArea(area: Area) {
        // If the old sheet is still showing, its dismiss listener runs here and dispatches its
        // text for its own area before the new sheet replaces it.
        textEditDialog?.dismiss()
        val bindingTextEdit = IntroTextEditDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = CancelableDialog(requireContext(), R.style.BottomSheetDialog_InputField)
        textEditDialog = dialog

        dialog.setContentView(bindingTextEdit.root)
        // The text as typed goes to the area's screen when the editor closes.
        dialog.setOnDismissListener {
            editorViewModel.dispatchAction(
                UpdateTextInAreaAction(requireArguments().getLong("screen_id"), bindingTextEdit.textAreaEditText.text.toString(), area.id)
            )
        }

        dialog.setOnShowListener {
            // Focus the input and bring up the keyboard once the sheet is visible
            bindingTextEdit.textAreaEditText.requestFocus()
            val inputMethodManager = requireContext().getSystemService(InputMethodManager::class.java)
            inputMethodManager?.showSoftInput(bindingTextEdit.textAreaEditText, InputMethodManager.SHOW_IMPLICIT)
        }

        bindingTextEdit.run {
            // The text is set before the watcher is added, so it triggers no watcher call; the
            // hint is set once, explicitly, below.
            textAreaEditText.setText(area.text ?: "")
            val style = ApiErrorParser.textStyle(area, area.text ?: "", scale)
            // The filter is attached after setText, so an existing text longer than maxLength is
            // not cut; the limit applies to later edits only.
            textAreaEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(style.maxLength))

            setCharactersAdvisedText(inputTextCount, style)

            textAreaEditText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                        charSequence?.let {
                            // Reads the scale field at each keystroke, so a scale change while the
                            // sheet is open affects the hint but not the length filter built
                            // above.
                            val newTextStyle = ApiErrorParser.textStyle(area, it.toString(), scale)

                            setCharactersAdvisedText(inputTextCount, newTextStyle)
                        }
                    }

                    override fun afterTextChanged(editable: Editable?) = Unit
                }
            )

            textAreaEditLayout.setEndIconOnClickListener {
                dialog.dismiss()
            }
        }

        bindingTextEdit.textAreaEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dialog.dismiss()
            }

            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs after the dismiss.
            false
        }

        dialog.show()
    }

    fun updateScale(area: Area, scaleVal: Double) {
        scale = scaleVal
        val style = ApiErrorParser.textStyle(area, area.text ?: "", scaleVal)
        // Updates the hint on the fragment's own layout, not the sheet's.
        setCharactersAdvisedText(binding.charactersHint, style)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireAreaViewModel().selectedArea.observe(viewLifecycleOwner, ::bindArea)

        editorViewModel.scale.observe(viewLifecycleOwner) { scaleValue ->
            requireAreaViewModel().selectedArea.value?.let { updateScale(it, scaleValue) }
        }
    }

    override fun onDestroyView() {
        // Dismissing here runs the dismiss listener, so the current text is dispatched while
        // arguments and the view model are still reachable.
        textEditDialog?.dismiss()
        textEditDialog = null
        super.onDestroyView()
    }

    companion object
}
