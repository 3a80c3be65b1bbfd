/*
 * Immutable value that holds a star's size, top-left offset and color, with the offset and color
 * packed into longs. equals, hashCode and toString give it value semantics: size is compared with
 * Float.compare, while the offset and color go through their own equality and formatting helpers.
 */
package app.ui;

import app.color.ColorValue;
import o2.OffsetValue;
import v4.HashUtils;

public final class StarData {

    public final float size;
    public final long topLeft;
    public final long color;

    public StarData(float size, long topLeft, long color) {
        this.size = size;
        this.topLeft = topLeft;
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        StarData that = this;
        if (that != obj) {
            if (obj instanceof StarData) {
                StarData starData = (StarData) obj;
                // Float.compare counts NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike
                // ==.
                int compareSize = Float.compare(that.size, starData.size);
                return compareSize == 0 && OffsetValue.areEqual(that.topLeft, starData.topLeft) && ColorValue.areEqual(that.color, starData.color);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        StarData that = this;
        // The hash starts from the size hash times 31, folds in topLeft through mixHash, then adds
        // the color's long hash.
        return Long.hashCode(that.color) + HashUtils.mixHash((Float.hashCode(that.size) * 31), that.topLeft, 31);
    }

    @Override
    public final String toString() {
        StarData that = this;
        // The output has the form Star(size=4.0, topLeft=…, color=…), with the offset and color
        // formatted by their describe helpers.
        String starSize = Float.toString(that.size);
        String topLeftOffset = OffsetValue.describe(that.topLeft);
        String starColor = ColorValue.describe(that.color);
        StringBuilder sb = new StringBuilder();
        return sb.append("Star(size=")
                .append(starSize)
                .append(", topLeft=")
                .append(topLeftOffset)
                .append(", ")
                .append("color=")
                .append(starColor)
                .append(")")
                .toString();
    }
}
