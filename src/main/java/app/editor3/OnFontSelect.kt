/*
 * An editor option that selects a font for a given role; two instances are equal only when both
 * the font and its role match.
 */
package app.editor3

import app.editor.state.FontRole
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData

class OnFontSelect(
    val font: FontsGeneralData,
    val fontRole: FontRole,
) : EditorOption()
{
    override fun toString(): String = "OnFontSelect(font=" + this.font + ", fontRole=" +
            this.fontRole + ")"
    
    /**
     * Font hash times 31 plus role hash, covering the same two fields that equals compares.
     */
    override fun hashCode(): Int = this.font.hashCode() * 31 + this.fontRole.hashCode()
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is OnFontSelect
            && this.font == other.font
            && this.fontRole == other.fontRole
    }
}
