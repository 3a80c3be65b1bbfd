/*
 * Immutable set of nine packed long colours for a text field's border, container, text and
 * placeholder in focused and unfocused states, plus the cursor colour. Value equality, hashing and
 * the string form all walk the nine fields in declaration order.
 */
package app.ui9;

public final class TextFieldColors {
    public final long focusedBorderColor;
    public final long unfocusedBorderColor;
    public final long focusedContainerColor;
    public final long unfocusedContainerColor;
    public final long focusedTextColor;
    public final long unfocusedTextColor;
    public final long focusedPlaceholderColor;
    public final long unfocusedPlaceholderColor;
    public final long cursorColor;

    /**
     * Each colour is stored exactly as given; nothing is checked or defaulted here.
     */
    public TextFieldColors(long focusedBorderColor, long unfocusedBorderColor, long focusedContainerColor, long unfocusedContainerColor, long focusedTextColor, long unfocusedTextColor, long focusedPlaceholderColor, long unfocusedPlaceholderColor, long cursorColor) {
        this.focusedBorderColor = focusedBorderColor;
        this.unfocusedBorderColor = unfocusedBorderColor;
        this.focusedContainerColor = focusedContainerColor;
        this.unfocusedContainerColor = unfocusedContainerColor;
        this.focusedTextColor = focusedTextColor;
        this.unfocusedTextColor = unfocusedTextColor;
        this.focusedPlaceholderColor = focusedPlaceholderColor;
        this.unfocusedPlaceholderColor = unfocusedPlaceholderColor;
        this.cursorColor = cursorColor;
    }

    /**
     * Requires the other object to be a TextFieldColors. It then compares the nine colours with
     * p2.r_2.c in field order and returns false at the first mismatch, so all nine must match for
     * equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFieldColors)) {
            return false;
        }
        TextFieldColors that = (TextFieldColors) obj;
        if (!p2.r_2.c(focusedBorderColor, that.focusedBorderColor)) {
            return false;
        }
        if (!p2.r_2.c(unfocusedBorderColor, that.unfocusedBorderColor)) {
            return false;
        }
        if (!p2.r_2.c(focusedContainerColor, that.focusedContainerColor)) {
            return false;
        }
        if (!p2.r_2.c(unfocusedContainerColor, that.unfocusedContainerColor)) {
            return false;
        }
        if (!p2.r_2.c(focusedTextColor, that.focusedTextColor)) {
            return false;
        }
        if (!p2.r_2.c(unfocusedTextColor, that.unfocusedTextColor)) {
            return false;
        }
        if (!p2.r_2.c(focusedPlaceholderColor, that.focusedPlaceholderColor)) {
            return false;
        }
        if (!p2.r_2.c(unfocusedPlaceholderColor, that.unfocusedPlaceholderColor)) {
            return false;
        }
        return p2.r_2.c(cursorColor, that.cursorColor);
    }

    @Override
    public int hashCode() {
        int seed = p2.r_2.i;
        // Starts from focusedBorderColor's hash times 31. Each following colour passes through
        // v4.d_2.g with the running result and 31, in field order. cursorColor's Long.hashCode is
        // added last without that step, so reordering the fields changes hash values but not
        // equality.
        int result = Long.hashCode(focusedBorderColor) * 31;
        result = v4.d_2.g(result, unfocusedBorderColor, 31);
        result = v4.d_2.g(result, focusedContainerColor, 31);
        result = v4.d_2.g(result, unfocusedContainerColor, 31);
        result = v4.d_2.g(result, focusedTextColor, 31);
        result = v4.d_2.g(result, unfocusedTextColor, 31);
        result = v4.d_2.g(result, focusedPlaceholderColor, 31);
        result = v4.d_2.g(result, unfocusedPlaceholderColor, 31);
        return Long.hashCode(cursorColor) + result;
    }

    @Override
    public String toString() {
        // Each a0.w_2.s call takes one colour and the label of the next field, which builds
        // name=value pairs in field order. cursorColor is appended through p2.r_2.i and the text
        // is closed with a parenthesis.
        StringBuilder sb = new StringBuilder("LanrovoTextFieldColors(focusedBorderColor=");
        a0.w_2.s(focusedBorderColor, ", unfocusedBorderColor=", sb);
        a0.w_2.s(unfocusedBorderColor, ", focusedContainerColor=", sb);
        a0.w_2.s(focusedContainerColor, ", unfocusedContainerColor=", sb);
        a0.w_2.s(unfocusedContainerColor, ", focusedTextColor=", sb);
        a0.w_2.s(focusedTextColor, ", unfocusedTextColor=", sb);
        a0.w_2.s(unfocusedTextColor, ", focusedPlaceholderColor=", sb);
        a0.w_2.s(focusedPlaceholderColor, ", unfocusedPlaceholderColor=", sb);
        a0.w_2.s(unfocusedPlaceholderColor, ", cursorColor=", sb);
        sb.append(p2.r_2.i(cursorColor));
        sb.append(')');
        return sb.toString();
    }
}
