/*
 * Pairs a limit Storage with a usage Storage, giving value equality that delegates to Storage's
 * own equals and hashCode.
 */
package com.lanrovo.lanrovo.auth.model;

import android.support.v4.media.StringBuilders;

import com.squareup.moshi.JsonClass;

import java.util.Objects;

@JsonClass(generateAdapter = true)
public final class UserStorage {
    public final Storage limit;
    public final Storage usage;

    public UserStorage(Storage limit, Storage usage) {
        this.limit = limit;
        this.usage = usage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserStorage)) {
            return false;
        }
        UserStorage storage = (UserStorage) other;
        if (!Objects.equals(limit, storage.limit)) {
            return false;
        }
        if (!Objects.equals(usage, storage.usage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Dereferences both fields without a null check, so hashing needs non-null limit and
        // usage, whereas equals accepts nulls through Objects.equals; the result is the limit hash
        // * 31 + the usage hash.
        int result = limit.hashCode() * 31;
        return usage.hashCode() + result;
    }

    @Override
    public String toString() {
        return StringBuilders.create("UserStorage(limit=").append(limit).append(", usage=").append(usage).append(')').toString();
    }
}
