/*
 * Immutable pair of font size ratios with value equality, so equal scales compare and hash alike.
 */
package app.editor;

import v4.HashUtils;

public final class FontScale {
    public final float primary;
    public final float secondary;

    public FontScale(float f, float f2) {
        this.primary = f;
        this.secondary = f2;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which matches
     * Float.hashCode, so equal objects always hash the same.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontScale)) {
            return false;
        }
        FontScale fontScale = (FontScale) obj;
        if (Float.compare(this.primary, fontScale.primary) != 0) {
            return false;
        }
        if (Float.compare(this.secondary, fontScale.secondary) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times hash(primary) plus hash(secondary), so swapping the two values
        // usually changes the hash.
        return Float.hashCode(this.secondary) + (Float.hashCode(this.primary) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FontScale(primary=");
        sb.append(this.primary);
        sb.append(", secondary=");
        return HashUtils.appendClosing(sb, this.secondary, ')');
    }
}
