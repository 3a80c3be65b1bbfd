package slideshow

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.ui.databinding.DialogTitleEditBinding
import com.lanrovo.videoeditor.ui.simple.TitleFragment

/**
 * The title editor's counter without a title area: the letters typed of the 70 advised, grey, yellow
 * within 6 of them, red past them; the clean button shows while there is text.
 */
class DefaultCounterWatcher(
    private val fragment: TitleFragment,
    private val kind: Int,
    private val binding: DialogTitleEditBinding,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val length = s?.length ?: 0
        binding.label.text = fragment.getString(R.string.editor_charactersAdvised, length, 70)
        binding.cleanButton.visibility = if (length == 0) View.GONE else View.VISIBLE
        val color = when {
            length > 70 -> R.color.colorRed
            70 - length <= 6 -> R.color.colorYellow
            else -> R.color.colorGrey
        }
        binding.label.setTextColor(fragment.requireContext().getColor(color))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
