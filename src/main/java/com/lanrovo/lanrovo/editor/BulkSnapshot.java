/*
 * Immutable pair of a numeric screen id and a URL string, read and written by
 * BulkSnapshotJsonAdapter; equality and hashing use both fields.
 */
package com.lanrovo.lanrovo.editor;

import android.support.v4.media.d_2;

import de.JsonClass;

import gb.StringBuilders;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class BulkSnapshot {
    public final long screenId;
    public final String url;

    public BulkSnapshot(long screenId, String url) {
        this.screenId = screenId;
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BulkSnapshot)) {
            return false;
        } else {
            BulkSnapshot bullet = (BulkSnapshot) other;
            if (this.screenId != bullet.screenId) {
                return false;
            } else {
                return Intrinsics.d(this.url, bullet.url);
            }
        }
    }

    @Override
    public int hashCode() {
        long id = this.screenId;
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, the same value
        // Long.hashCode gives. For screenId 1 and a url hash of h, the result is 31 + h. url must
        // be non-null here.
        int result = (int) (id ^ id >>> 32);
        return result * 31 + this.url.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = d_2.a("BulkSnapshot(screenId=").append(this.screenId).append(", url=");
        return StringBuilders.appendClose(builder, this.url, ')');
    }
}
