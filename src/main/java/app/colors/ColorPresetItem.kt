/*
 * Holds one preset row: a list of colors and whether the preset is selected. Equality and hashing
 * use both fields, so toggling selection yields an item that compares unequal to the old one.
 */
package app.colors

internal class ColorPresetItem(val value: List<*>, val selected: Boolean) {
    @Override
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is ColorPresetItem) {
            return false
        }
        if (value != o.value) {
            return false
        }
        return selected == o.selected
    }

    @Override
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    @Override
    override fun toString(): String {
        return "ColorPresetItem(value=$value, isSelected=$selected)"
    }
}
