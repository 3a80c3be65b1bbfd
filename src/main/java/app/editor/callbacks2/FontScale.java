/*
 * An immutable pair of float ratios with value equality, used to carry primary and secondary font
 * scales.
 */
package app.editor.callbacks2;

import app.common.text.HashUtil;

public final class FontScale {

    public final float primary;
    public final float secondary;

    public FontScale(float f, float f2) {
        this.primary = f;
        this.secondary = f2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontScale)) {
            return false;
        }
        FontScale fontScale = (FontScale) obj;
        // Float.compare treats NaN as equal to NaN and keeps 0.0 distinct from -0.0. This matches
        // Float.hashCode, so equal objects always hash alike.
        if (Float.compare(this.primary, fontScale.primary) == 0 && Float.compare(this.secondary, fontScale.secondary) == 0) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Result is 31 × hash(primary) + hash(secondary), so swapping the two values normally
        // changes the hash.
        return Float.hashCode(this.secondary) + (Float.hashCode(this.primary) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FontScale(primary=");
        sb.append(this.primary);
        sb.append(", secondary=");
        return HashUtil.appendValue(sb, this.secondary, ')');
    }
}
