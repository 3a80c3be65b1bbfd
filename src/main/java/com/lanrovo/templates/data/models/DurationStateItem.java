/*
 * Immutable Moshi value pairing a count with a duration. Equality and hashing use both ints.
 */
package com.lanrovo.templates.data.models;

import com.squareup.moshi.JsonClass;

import org.conscrypt.HashesAndStrings;

@JsonClass(generateAdapter = true)
public final class DurationStateItem {
    public final int count;
    public final int duration;

    public DurationStateItem(int count, int duration) {
        this.count = count;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DurationStateItem)) return false;

        DurationStateItem that = (DurationStateItem) other;
        if (this.count != that.count) return false;
        return this.duration == that.duration;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.count);
        // Hash is count*31 + duration. For count 2 and duration 5 this gives 67, while the swapped
        // pair gives 5*31+2 = 157, so field order changes the hash.
        result = result * 31 + Integer.hashCode(this.duration);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DurationStateItem(count=");
        sb.append(this.count);
        sb.append(", duration=");
        return HashesAndStrings.appendIntAndEnd(sb, duration, ')');
    }
}
