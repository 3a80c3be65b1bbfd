/*
 * Dialog for editing the text of one slide item. It shows the item's thumbnail and current text,
 * keeps a character counter and a clear button in step with the input, and on save hands the new
 * text and the item index to inputController. The counter has two modes. With an area set,
 * TextLimitsCalculator supplies the length filter and the counter style; without one,
 * updateCounter applies fixed limits. textItem and area are read once when the view is created, so
 * they must be assigned before the dialog is shown.
 */
package com.lanrovo.videoeditor.ui.simple

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import android.view.View.OnClickListener
import coil.load
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.ui.databinding.DialogSlidesAddTextBinding
import com.lanrovo.jalvomex.R
import textlimits.TextLimitsCalculator
import ui.slides.model.SlideItem
import textstyle.AreaTextStyle

class SlidesAddTextDialog : DialogFragment() {
    lateinit var binding: DialogSlidesAddTextBinding
    val scale = 1.0
    var inputController: ((String, Int) -> Unit)? = null
    var area: Area? = null
    var textItem: SlideItem? = null
    var itemIndex: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSlidesAddTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val selectedTextUri = textItem?.uri
        binding.thumbnail.load(selectedTextUri)

        binding.addTextET.setText(textItem?.text)
        val currentText = textItem?.text
        // A null text leaves the clear button at its layout default.
        if (currentText != null) {
            if (currentText.isNotEmpty()) {
                binding.cleanBtn.visibility = View.VISIBLE
            } else {
                binding.cleanBtn.visibility = View.GONE
            }
        }
        var initialText = currentText?.trim().orEmpty()
        // setText above runs before the watcher is attached, so the counter is filled in here
        // explicitly. updateCounter does nothing when an area is set, which leaves that case to
        // the block below.
        updateCounter(initialText)
        area?.let { selectedArea ->
            val text = selectedArea.value.orEmpty()
            // The initial limits come from the area's stored value, not from the item text, and
            // maxLength caps the raw, untrimmed input.
            val style = TextLimitsCalculator.calculate(selectedArea, text, scale)
            binding.addTextET.filters = arrayOf(InputFilter.LengthFilter(style.maxLength))
            updateCounterView(binding.inputTextCount, style)
        }
        val cleanButton = binding.cleanBtn
        binding.addTextET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter and the clear button use trimmed text, so input made only of spaces
                // hides the clear button.
                val text = s?.toString()?.trim().orEmpty()
                cleanButton.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                val selectedArea = area
                if (selectedArea != null) {
                    val style = TextLimitsCalculator.calculate(selectedArea, text, scale)
                    updateCounterView(binding.inputTextCount, style)
                } else {
                    updateCounter(text)
                }
            }
        })

        binding.cleanBtn.setOnClickListener {
            // Clearing the field fires afterTextChanged, which hides the button and resets the
            // counter.
            binding.addTextET.setText("")
        }
        binding.saveBtn.setOnClickListener(OnClickListener {
            // The saved text is not trimmed. With no textItem, nothing is sent and the dialog
            // stays open.
            val updatedTextItem = textItem?.copy(text = binding.addTextET.text.toString())
            if (updatedTextItem != null) {
                textItem = updatedTextItem
                // A null itemIndex is reported as 0.
                inputController?.invoke(updatedTextItem.text, itemIndex ?: 0)
                dismiss()
            }
        })
    }

    // Without an area the input allows 120 characters and the counter advises 70.
    fun updateCounter(inputText: String) {
        if (area == null) {
            binding.addTextET.filters = arrayOf(InputFilter.LengthFilter(120))
            val body = getString(R.string.editor_charactersAdvised, inputText.length, 70)
            binding.inputTextCount.text = body
            val length = inputText.length
            // For example, 63 characters leaves 7 and stays grey, 64 leaves 6 and turns yellow,
            // and 71 exceeds 70 and turns red.
            val counterColor = when {
                length > 70 -> R.color.colorRed
                70 - length <= 6 -> R.color.colorYellow
                else -> R.color.colorGrey
            }
            binding.inputTextCount.setTextColor(requireContext().getColor(counterColor))
        }
    }

    fun updateCounterView(view: TextView, style: AreaTextStyle) {
        val message = getString(R.string.editor_charactersAdvised, style.count, style.advisedCount)
        view.text = message
        // style.color is a color resource id, resolved against the current context.
        val color = requireContext().getColor(style.color)
        view.setTextColor(color)
    }

}
