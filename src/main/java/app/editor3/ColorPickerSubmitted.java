/*
 * Editor event carrying a chosen color and the index it applies to; two events are equal only when
 * both values match.
 */
package app.editor3;

public final class ColorPickerSubmitted extends EditorOption {
    public final int color;
    public final int index;

    /**
     * The argument order is index then color, which is the reverse of the field order.
     */
    public ColorPickerSubmitted(int index, int color) {
        this.index = index;
        this.color = color;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorPickerSubmitted)) {
            return false;
        }
        ColorPickerSubmitted colorPickerSubmitted = (ColorPickerSubmitted) obj;
        // Both fields are compared separately, so (index 1, color 5) is not equal to (index 5,
        // color 1).
        return this.index == colorPickerSubmitted.index && this.color == colorPickerSubmitted.color;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so index 1 with color 5 hashes to 31+5=36,
        // while index 5 with color 1 hashes to 155+1=156.
        return Integer.hashCode(this.color) + (Integer.hashCode(this.index) * 31);
    }

    public final String toString() {
        // The text uses the label OnSubmitColorPickerDialog, not the class name.
        StringBuilder sb = new StringBuilder("OnSubmitColorPickerDialog(index=");
        sb.append(this.index);
        sb.append(", color=");
        return org.conscrypt.HashesAndStrings.appendIntAndEnd(sb, this.color, ')');
    }
}
