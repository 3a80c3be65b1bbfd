/*
 * An immutable pair of a count and a size, with a Moshi-generated JSON adapter and value equality
 * over both fields.
 */
package com.lanrovo.core;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Storage {
    public final long count;
    public final long size;

    public Storage(long count, long size) {
        this.count = count;
        this.size = size;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Storage)) {
            return false;
        }
        Storage storage = (Storage) other;
        if (this.count != storage.count) {
            return false;
        }
        // Two Storage values are equal only when both count and size match.
        return this.size == storage.size;
    }

    public int hashCode() {
        // Combines count and then size. For example, count 1 and size 2 give 1*31+2 = 33.
        return (Long.hashCode(this.count) * 31) + Long.hashCode(this.size);
    }

    public String toString() {
        return new StringBuilder("Storage(count=").append(this.count).append(", size=").append(this.size).append(')').toString();
    }
}
