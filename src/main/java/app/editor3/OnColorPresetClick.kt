/*
 * Wraps the list picked from a colour preset as an editor option. Equality and hash rest only on
 * that list, so two clicks on equal lists compare equal.
 */
package app.editor3

import app.common.text.HashUtil

class OnColorPresetClick(
    val colorPresetItem: List<*>,
) : EditorOption()
{
    override fun toString(): String = HashUtil.appendAndClose(
        StringBuilder("OnColorPresetClick(colorPresetItem="), colorPresetItem, ')'
    )
    
    override fun hashCode(): Int = this.colorPresetItem.hashCode()
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is OnColorPresetClick
            && this.colorPresetItem == other.colorPresetItem
    }
}
