/*
 * Reacts to each edit of a text field in one of two layouts chosen by mode: mode 0 drives the
 * slide add-text dialog, and any other mode drives a title edit screen. In both, the clear button
 * is hidden while the text is empty and a character counter is refreshed from the new text. What
 * editButton and context must be depends on mode, so the constructor arguments have to match the
 * chosen mode or the casts fail.
 */
package app.editor.callbacks

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.binding.DialogScreenTextEditBinding
import app.imaging.ImageUtils
import com.lanrovo.videoeditor.ui.simple.SlidesAddTextDialog
import com.lanrovo.videoeditor.ui.simple.TitleFragment
import com.lanrovo.jalvomex.R

class EditTextWatcher(
    val editButton: Any,
    val mode: Int,
    val context: Any,
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            0 -> {
                val text = editable.toString()
                val targetButton = editButton as ImageButton
                targetButton.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                val editText = editable.toString()
                val dialog = context as SlidesAddTextDialog
                dialog.updateCharacterCount(editText)
                val area = dialog.area
                if (area != null) {
                    // The size-based counter update runs only when the dialog has an area; without
                    // one, only updateCharacterCount is applied.
                    val textSizeInfo = ImageUtils.buildTextSizeInfo(area, editText, dialog.scaleFactor)
                    val binding = dialog.binding
                    dialog.updateCharacterCounter(binding.inputTextCount as TextView, textSizeInfo)
                    return
                }
            }
            else -> {
                val editText = editable.toString()
                val dialog = editButton as TitleFragment
                val formatted = dialog.getString(
                    R.string.editor_charactersAdvised,
                    editText.length,
                    70,
                )
                val binding = context as DialogScreenTextEditBinding
                val inputTextCount = binding.inputTextCount as TextView
                inputTextCount.text = formatted
                val textAreaCleanButton = binding.textAreaCleanButton as ImageButton
                textAreaCleanButton.visibility = if (editText.isEmpty()) View.GONE else View.VISIBLE
                // The advised limit is 70 characters: 71 or more turns the counter red, 64 to 70
                // (six or fewer left) turns it yellow, and 63 or fewer keeps it grey.
                val colorRes = if (editText.length > 70) R.color.colorRed else if (70 - editText.length <= 6) R.color.colorYellow else R.color.colorGrey
                inputTextCount.setTextColor(dialog.l0().getColor(colorRes))
            }
        }
    }
}
