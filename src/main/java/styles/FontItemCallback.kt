package styles

import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.lanrovo.videoeditor.ui.style.FontListDialog

/** A font tapped in the font list: the list's caller is told, and the list closes. */
class FontItemCallback(private val dialog: FontListDialog) : (FontsGeneralData, Int) -> Unit {
    override fun invoke(font: FontsGeneralData, position: Int) {
        dialog.onFontClickListener?.invoke(font, position)
        dialog.dismiss()
    }
}
