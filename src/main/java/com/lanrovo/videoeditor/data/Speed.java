/*
 * An immutable pair of bounds with an integer max and a double min, mapped by a Moshi generated
 * adapter. Equality and hashing use both fields.
 */
package com.lanrovo.videoeditor.data;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Speed {

    public final int max;
    public final double min;

    /**
     * Arguments come in the order (min, max), which is the reverse of the field order, so new
     * Speed(0.5, 2) sets max=2 and min=0.5.
     */
    public Speed(double min, int max) {
        this.max = max;
        this.min = min;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Speed)) {
            return false;
        }

        Speed speed = (Speed) obj;

        if (this.max != speed.max) {
            return false;
        }

        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which keeps
        // equals consistent with Double.hashCode.
        return Double.compare(this.min, speed.min) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.max);
        return Double.hashCode(this.min) + result * 31;
    }

    @Override
    public final String toString() {
        return "Speed(max=" + this.max + ", min=" + this.min + ")";
    }

}
