/*
 * A speed range holding an int max and a double min, compared and hashed by value and annotated
 * for a generated Moshi adapter. The constructor takes min first, the opposite of the field order.
 */
package com.lanrovo.videoeditor.music.model;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Speed {

    public final int max;

    public final double min;

    public Speed(double min, int max) {
        this.max = max;
        this.min = min;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Speed)) {
            return false;
        }
        Speed speed = (Speed) other;
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which keeps
        // equals consistent with Double.hashCode.
        return this.max == speed.max && Double.compare(this.min, speed.min) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.min) + (Integer.hashCode(this.max) * 31);
    }

    @Override
    public final String toString() {
        return "Speed(max=" + this.max + ", min=" + this.min + ")";
    }
}
