/*
 * Immutable set of nine packed long colours for a checkbox's box, border and checkmark in checked,
 * unchecked and disabled states. Value equality, hashing and the string form all walk the nine
 * fields in declaration order. Instances are passed to NavItemContent.NavItem through
 * CheckboxLambda.
 */
package app.ui9;

public final class CheckboxColors {
    public final long checkedBoxColor;
    public final long uncheckedBoxColor;
    public final long checkedBorderColor;
    public final long uncheckedBorderColor;
    public final long checkmarkColor;
    public final long disabledCheckedBoxColor;
    public final long disabledUncheckedBoxColor;
    public final long disabledBorderColor;
    public final long disabledCheckmarkColor;

    /**
     * Each colour is stored exactly as given; nothing is checked or defaulted here.
     */
    public CheckboxColors(long checkedBoxColor, long uncheckedBoxColor, long checkedBorderColor, long uncheckedBorderColor, long checkmarkColor, long disabledCheckedBoxColor, long disabledUncheckedBoxColor, long disabledBorderColor, long disabledCheckmarkColor) {
        this.checkedBoxColor = checkedBoxColor;
        this.uncheckedBoxColor = uncheckedBoxColor;
        this.checkedBorderColor = checkedBorderColor;
        this.uncheckedBorderColor = uncheckedBorderColor;
        this.checkmarkColor = checkmarkColor;
        this.disabledCheckedBoxColor = disabledCheckedBoxColor;
        this.disabledUncheckedBoxColor = disabledUncheckedBoxColor;
        this.disabledBorderColor = disabledBorderColor;
        this.disabledCheckmarkColor = disabledCheckmarkColor;
    }

    /**
     * Requires the other object to be a CheckboxColors. It then compares each of the nine colours
     * with p2.r_2.c in field order and returns false at the first mismatch, so all nine must
     * match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckboxColors)) {
            return false;
        }
        CheckboxColors that = (CheckboxColors) obj;
        if (!p2.r_2.c(checkedBoxColor, that.checkedBoxColor)) {
            return false;
        }
        if (!p2.r_2.c(uncheckedBoxColor, that.uncheckedBoxColor)) {
            return false;
        }
        if (!p2.r_2.c(checkedBorderColor, that.checkedBorderColor)) {
            return false;
        }
        if (!p2.r_2.c(uncheckedBorderColor, that.uncheckedBorderColor)) {
            return false;
        }
        if (!p2.r_2.c(checkmarkColor, that.checkmarkColor)) {
            return false;
        }
        if (!p2.r_2.c(disabledCheckedBoxColor, that.disabledCheckedBoxColor)) {
            return false;
        }
        if (!p2.r_2.c(disabledUncheckedBoxColor, that.disabledUncheckedBoxColor)) {
            return false;
        }
        if (!p2.r_2.c(disabledBorderColor, that.disabledBorderColor)) {
            return false;
        }
        return p2.r_2.c(disabledCheckmarkColor, that.disabledCheckmarkColor);
    }

    @Override
    public int hashCode() {
        int seed = p2.r_2.i;
        // Starts from checkedBoxColor's hash times 31. Each following colour passes through
        // v4.d_2.g with the running result and 31, in field order. The last colour's Long.hashCode
        // is added without that step, so reordering the fields changes hash values but not
        // equality.
        int result = Long.hashCode(checkedBoxColor) * 31;
        result = v4.d_2.g(result, uncheckedBoxColor, 31);
        result = v4.d_2.g(result, checkedBorderColor, 31);
        result = v4.d_2.g(result, uncheckedBorderColor, 31);
        result = v4.d_2.g(result, checkmarkColor, 31);
        result = v4.d_2.g(result, disabledCheckedBoxColor, 31);
        result = v4.d_2.g(result, disabledUncheckedBoxColor, 31);
        result = v4.d_2.g(result, disabledBorderColor, 31);
        return Long.hashCode(disabledCheckmarkColor) + result;
    }

    @Override
    public String toString() {
        // Each a0.w_2.s call takes one colour and the label of the next field, which builds
        // name=value pairs in field order. The ninth colour is appended through p2.r_2.i and the
        // text is closed with a parenthesis.
        StringBuilder sb = new StringBuilder("LanrovoCheckboxColors(checkedBoxColor=");
        a0.w_2.s(checkedBoxColor, ", uncheckedBoxColor=", sb);
        a0.w_2.s(uncheckedBoxColor, ", checkedBorderColor=", sb);
        a0.w_2.s(checkedBorderColor, ", uncheckedBorderColor=", sb);
        a0.w_2.s(uncheckedBorderColor, ", checkmarkColor=", sb);
        a0.w_2.s(checkmarkColor, ", disabledCheckedBoxColor=", sb);
        a0.w_2.s(disabledCheckedBoxColor, ", disabledUncheckedBoxColor=", sb);
        a0.w_2.s(disabledUncheckedBoxColor, ", disabledBorderColor=", sb);
        a0.w_2.s(disabledBorderColor, ", disabledCheckmarkColor=", sb);
        sb.append(p2.r_2.i(disabledCheckmarkColor));
        sb.append(')');
        return sb.toString();
    }
}
