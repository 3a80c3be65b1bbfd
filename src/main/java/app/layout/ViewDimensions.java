/*
 * Immutable left, top, right and bottom integers with value equality, a hash built from all four
 * fields and a labelled toString.
 */
package app.layout;

import app.strings.ToStringHelper;
import v4.HashUtils;

public final class ViewDimensions {
    /**
     * Shared instance whose four values are all 0.
     */
    public static final ViewDimensions EMPTY = new ViewDimensions(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public ViewDimensions(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewDimensions)) {
            return false;
        }
        ViewDimensions viewDimensions = (ViewDimensions) obj;
        // Fields are compared in left, top, right, bottom order, and the first mismatch returns
        // false.
        if (this.left != viewDimensions.left) {
            return false;
        }
        if (this.top != viewDimensions.top) {
            return false;
        }
        if (this.right != viewDimensions.right) {
            return false;
        }
        return this.bottom == viewDimensions.bottom;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so left times 31 seeds the nested
        // HashUtils.hashInt calls for top and then right, each with 31, and bottom is added last.
        return Integer.hashCode(this.bottom)
                + HashUtils.hashInt(
                this.right,
                HashUtils.hashInt(
                        this.top, Integer.hashCode(this.left) * 31, 31),
                31);
    }

    public final String toString() {
        // ToStringHelper.buildPrefix starts the text from left and top and the labels; the lines
        // after it add right, bottom and the closing parenthesis.
        StringBuilder builder = ToStringHelper.buildPrefix(this.left, this.top, "ViewDimensions(left=", ", top=", ", right=");
        builder.append(this.right);
        builder.append(", bottom=");
        builder.append(this.bottom);
        builder.append(")");
        return builder.toString();
    }
}
