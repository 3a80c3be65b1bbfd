/*
 * Updates a character counter and a clear button as text is edited, in one of two setups picked by
 * kind: the slide text dialog or the title fragment's dialog. owner and target are typed Any and
 * cast in each branch, so they must match the kind. Kind 0 needs an ImageButton and a
 * SlidesAddTextDialog, and any other kind needs a TitleFragment and a DialogBinding. Only
 * afterTextChanged does any work, and the other two callbacks are empty.
 */
package ui.slides

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import app.templates.binding.DialogBinding
import com.lanrovo.videoeditor.ui.simple.SlidesAddTextDialog
import com.lanrovo.videoeditor.ui.simple.TitleFragment
import com.lanrovo.jalvomex.R
import textutils.ApiErrorParser

class TextLengthWatcher(
    val owner: Any,
    val kind: Int,
    val target: Any
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                val dialog = target as SlidesAddTextDialog
                val str = s.toString()
                val clearBtn = owner as ImageButton
                if (str.isEmpty()) {
                    clearBtn.visibility = View.GONE
                } else {
                    clearBtn.visibility = View.VISIBLE
                }
                val text = s.toString()
                dialog.updateCounter(text)

                // Without an area only updateCounter runs; with one, the text applied to the area
                // at the dialog's scale decides what updateCounterView shows.
                val currentArea = dialog.area
                if (currentArea != null) {
                    val adjustedArea = ApiErrorParser.applyText(currentArea, text, dialog.scale)
                    dialog.updateCounterView(
                        dialog.binding.counterTxt,
                        adjustedArea
                    )
                }
            }
            else -> {
                val str = s.toString()
                val fragment = owner as TitleFragment

                // The counter always shows the current length against the fixed advice of 70, even
                // once the text has gone past it.
                val warningText = fragment.getString(
                    R.string.editor_charactersAdvised,
                    str.length,
                    70
                )
                val binding = target as DialogBinding
                val charCounter = binding.counterTxt
                charCounter.text = warningText
                val clearBtn = binding.clearBtn
                if (str.isEmpty()) {
                    clearBtn.visibility = View.GONE
                } else {
                    clearBtn.visibility = View.VISIBLE
                }
                val currentLength = str.length
                // Red above the advised 70 characters, yellow within 6 of it
                val color = when {
                    currentLength > 70 -> {
                        R.color.colorRed
                    }
                    // Example: 64 characters leaves 6 to go and turns yellow, 63 stays grey, 70
                    // exactly is yellow, and 71 is red.
                    70 - currentLength <= 6 -> R.color.colorYellow
                    else -> R.color.colorGrey
                }
                charCounter.setTextColor(fragment.l0().getColor(color))
            }
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }
}
