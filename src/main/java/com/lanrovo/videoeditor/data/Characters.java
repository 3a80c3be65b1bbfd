/*
 * An immutable pair of integer bounds, max and min, that Moshi maps through a generated adapter.
 * Equality compares both fields, and the hash combines them in the same order. The constructor
 * accepts any pair as given.
 */
package com.lanrovo.videoeditor.data;

import com.squareup.moshi.JsonClass;

import util.StringBuilderHelper;

@JsonClass(generateAdapter = true)
public final class Characters {

    public final int max;
    public final int min;

    public Characters(int max, int min) {
        this.max = max;
        this.min = min;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Characters)) {
            return false;
        }

        Characters characters = (Characters) obj;

        if (this.max != characters.max) {
            return false;
        }

        return this.min == characters.min;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.max);
        // Integer.hashCode returns its argument, so max=2, min=1 gives 2*31+1 = 63.
        return Integer.hashCode(this.min) + result * 31;
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder("Characters(max=").append(this.max).append(", min="), this.min, ')');
    }

}
