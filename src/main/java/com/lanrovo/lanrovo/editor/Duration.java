/*
 * Immutable wrapper for a single double named duration, serialized by DurationJsonAdapter; equals,
 * hashCode and toString all use that value.
 */
package com.lanrovo.lanrovo.editor;

import android.support.v4.media.d_2;

import de.JsonClass;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Duration {
    public final double duration;

    public Duration(double duration) {
        this.duration = duration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Duration)) {
            return false;
        } else {
            Duration ducation = (Duration) other;
            return Intrinsics.d(this.duration, ducation.duration);
        }
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(this.duration);
        // Same fold as Double.hashCode. For 1.0 the bits are 0x3FF0000000000000; the low half is
        // zero, so the hash is 0x3FF00000.
        int result = (int) (bits ^ bits >>> 32);
        return result;
    }

    @Override
    public String toString() {
        return d_2.a("Duration(duration=").append(this.duration).append(')').toString();
    }
}
