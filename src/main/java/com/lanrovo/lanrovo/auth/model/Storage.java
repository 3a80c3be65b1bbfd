/*
 * Records a count and a size as two primitive longs, compared field by field.
 */
package com.lanrovo.lanrovo.auth.model;

import android.support.v4.media.StringBuilders;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Storage {
    public final long count;
    public final long size;

    public Storage(long count, long size) {
        this.count = count;
        this.size = size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Storage)) {
            return false;
        }
        Storage storage = (Storage) other;
        if (count != storage.count) {
            return false;
        }
        return size == storage.size;
    }

    @Override
    public int hashCode() {
        long count = this.count;
        long size = this.size;
        // Folds each long's high and low 32 bits with XOR, then combines them as count * 31 +
        // size; for example, count = 1 and size = 2 give 33, and count = 1 and size = 4294967296
        // (2^32) give 31 + 1 = 32.
        return (int) (count ^ count >>> 32) * 31 + (int) (size >>> 32 ^ size);
    }

    @Override
    public String toString() {
        return StringBuilders.create("Storage(count=").append(count).append(", size=").append(size).append(')').toString();
    }
}
