/*
 * Immutable value holding an int count and an int duration, with value equality so that items with
 * the same two numbers compare and hash alike; Moshi reads and writes it through
 * DurationStateItemJsonAdapter.
 */
package com.lanrovo.templates.models;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class DurationStateItem {
    public final int count;
    public final int duration;

    public DurationStateItem(int count, int duration) {
        this.count = count;
        this.duration = duration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DurationStateItem)) {
            return false;
        }
        DurationStateItem durationStateItem = (DurationStateItem) other;
        if (this.count != durationStateItem.count) {
            return false;
        }
        if (this.duration != durationStateItem.duration) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination; for example, count 2 and duration 5 give
        // 2*31+5 = 67.
        return (this.count * 31) + this.duration;
    }

    public String toString() {
        return "DurationStateItem(count=" + this.count + ", duration=" + this.duration + ')';
    }
}
