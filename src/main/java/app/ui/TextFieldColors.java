/*
 * Holds ten packed color values for a text field, with value equality, a matching hash and a
 * readable text form. equals, hashCode and toString each go through the same ten fields in
 * declaration order, so adding a color means updating all three.
 */
package app.ui;

public final class TextFieldColors {

    /**
     * Each color is a packed long, compared in equals through p2.s_2.c rather than with ==.
     */
    public final long focusedBorderColor;

    public final long unfocusedBorderColor;

    public final long errorBorderColor;

    public final long focusedContainerColor;

    public final long unfocusedContainerColor;

    public final long focusedTextColor;

    public final long unfocusedTextColor;

    public final long focusedPlaceholderColor;

    public final long unfocusedPlaceholderColor;

    public final long cursorColor;

    public TextFieldColors(long focusedBorderColor, long unfocusedBorderColor, long errorBorderColor, long focusedContainerColor, long unfocusedContainerColor, long focusedTextColor, long unfocusedTextColor, long focusedPlaceholderColor, long unfocusedPlaceholderColor, long cursorColor) {
        this.focusedBorderColor = focusedBorderColor;
        this.unfocusedBorderColor = unfocusedBorderColor;
        this.errorBorderColor = errorBorderColor;
        this.focusedContainerColor = focusedContainerColor;
        this.unfocusedContainerColor = unfocusedContainerColor;
        this.focusedTextColor = focusedTextColor;
        this.unfocusedTextColor = unfocusedTextColor;
        this.focusedPlaceholderColor = focusedPlaceholderColor;
        this.unfocusedPlaceholderColor = unfocusedPlaceholderColor;
        this.cursorColor = cursorColor;
    }

    /**
     * Returns true for the same instance and false for null or any other type; otherwise all ten
     * colors must match through p2.s_2.c, and the check stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TextFieldColors) {
            TextFieldColors other = (TextFieldColors) obj;
            return p2.s_2.c(this.focusedBorderColor, other.focusedBorderColor) && p2.s_2.c(this.unfocusedBorderColor, other.unfocusedBorderColor) && p2.s_2.c(this.errorBorderColor, other.errorBorderColor) && p2.s_2.c(this.focusedContainerColor, other.focusedContainerColor) && p2.s_2.c(this.unfocusedContainerColor, other.unfocusedContainerColor) && p2.s_2.c(this.focusedTextColor, other.focusedTextColor) && p2.s_2.c(this.unfocusedTextColor, other.unfocusedTextColor) && p2.s_2.c(this.focusedPlaceholderColor, other.focusedPlaceholderColor) && p2.s_2.c(this.unfocusedPlaceholderColor, other.unfocusedPlaceholderColor) && p2.s_2.c(this.cursorColor, other.cursorColor);
        }
        return false;
    }

    /**
     * Starts from the first color's Long.hashCode times 31, folds the next eight colors in through
     * v4.d_2.f with 31, and adds the cursor color's hash last without a multiply. Equal objects
     * get equal hashes because every field used here is also compared in equals.
     */
    @Override
    public final int hashCode() {
        int hash = v4.d_2.f(v4.d_2.f(v4.d_2.f(v4.d_2.f(v4.d_2.f(v4.d_2.f(v4.d_2.f(v4.d_2.f(Long.hashCode(this.focusedBorderColor) * 31, this.unfocusedBorderColor, 31), this.errorBorderColor, 31), this.focusedContainerColor, 31), this.unfocusedContainerColor, 31), this.focusedTextColor, 31), this.unfocusedTextColor, 31), this.focusedPlaceholderColor, 31), this.unfocusedPlaceholderColor, 31);
        return Long.hashCode(this.cursorColor) + hash;
    }

    /**
     * Each a0.w_2.t call gets one color, the label of the next field and the builder, so the
     * labels chain in field order; the cursor color is written through p2.s_2.i before the closing
     * parenthesis.
     */
    @Override
    public final String toString() {
        // The printed name is the literal at the start of the builder, not the class name.
        StringBuilder builder = new StringBuilder("LanrovoTextFieldColors(focusedBorderColor=");
        a0.w_2.t(this.focusedBorderColor, ", unfocusedBorderColor=", builder);
        a0.w_2.t(this.unfocusedBorderColor, ", errorBorderColor=", builder);
        a0.w_2.t(this.errorBorderColor, ", focusedContainerColor=", builder);
        a0.w_2.t(this.focusedContainerColor, ", unfocusedContainerColor=", builder);
        a0.w_2.t(this.unfocusedContainerColor, ", focusedTextColor=", builder);
        a0.w_2.t(this.focusedTextColor, ", unfocusedTextColor=", builder);
        a0.w_2.t(this.unfocusedTextColor, ", focusedPlaceholderColor=", builder);
        a0.w_2.t(this.focusedPlaceholderColor, ", unfocusedPlaceholderColor=", builder);
        a0.w_2.t(this.unfocusedPlaceholderColor, ", cursorColor=", builder);
        builder.append(p2.s_2.i(this.cursorColor));
        builder.append(')');
        return builder.toString();
    }
}
