/*
 * An editor option for a click on a custom colour, carrying its position and the colour item; two
 * instances are equal only when both fields match.
 */
package app.editor3

import app.editor.state.ColorItem

class OnCustomColorClick(
    val index: Int,
    val colorItem: ColorItem,
) : EditorOption()
{
    override fun toString(): String = "OnCustomColorClick(index=" + this.index +
            ", colorItem=" + this.colorItem + ")"
    
    /**
     * Index times 31 plus the colour hash, e.g. index 2 with colour hash 5 gives 67, so instances
     * that are equal hash alike.
     */
    override fun hashCode(): Int = this.index.hashCode() * 31 + this.colorItem.hashCode()
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is OnCustomColorClick
            && this.index == other.index
            && this.colorItem == other.colorItem
    }
}
