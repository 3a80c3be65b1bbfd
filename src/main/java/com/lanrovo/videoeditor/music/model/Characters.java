/*
 * An immutable pair of int bounds, max and min, compared and hashed by value and annotated for a
 * generated Moshi adapter. The constructor does not check that min is at most max.
 */
package com.lanrovo.videoeditor.music.model;

import strings.StringBuilderHelper;

import moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Characters {

    public final int max;

    public final int min;

    public Characters(int max, int min) {
        this.max = max;
        this.min = min;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Characters)) {
            return false;
        }
        Characters characters = (Characters) other;
        return this.max == characters.max && this.min == characters.min;
    }

    @Override
    public final int hashCode() {
        // Example: max 10 and min 1 give 10*31 + 1 = 311.
        return Integer.hashCode(this.min) + (Integer.hashCode(this.max) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Characters(max=");
        sb.append(this.max);
        sb.append(", min=");
        return StringBuilderHelper.appendIntAndChar(sb, this.min, ')');
    }
}
