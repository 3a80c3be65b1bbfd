/*
 * Immutable holder of one duration as a double; equality, hashing and the text form all come from
 * that single value, and the annotation asks for a generated JSON adapter.
 */
package com.lanrovo.videoeditor;

import cg.JsonClass;

import ph.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Duration {

    public final double duration;

    public Duration(double duration) {
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Duration)) {
            return false;
        }
        Duration duration1 = (Duration) o;
        if (!Intrinsics.areEqual(duration, duration1.duration)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the double's 64 bits into 32 by XORing the high and low halves, which matches
        // Double.hashCode.
        long bits = Double.doubleToLongBits(duration);
        return (int) (bits ^ (bits >>> 32));
    }

    @Override
    public String toString() {
        return "Duration(duration=" + duration + ')';
    }
}
