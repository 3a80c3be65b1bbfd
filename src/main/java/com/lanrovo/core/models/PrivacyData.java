/*
 * An immutable Moshi JSON model that carries one integer user id under the key "userId", with
 * value equality.
 */
package com.lanrovo.core.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class PrivacyData {
    public final int userId;

    public PrivacyData(@Json(name = "userId") int userId) {
        this.userId = userId;
    }

    /**
     * Returns a new object with the given id and leaves this one unchanged.
     */
    public final PrivacyData copy(@Json(name = "userId") int userId) {
        return new PrivacyData(userId);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two objects are equal exactly when their userId values match.
        return (other instanceof PrivacyData) && this.userId == ((PrivacyData) other).userId;
    }

    public int hashCode() {
        // Hashes the id alone, so the result agrees with equals.
        return Integer.hashCode(this.userId);
    }

    public String toString() {
        return new StringBuilder("PrivacyData(userId=").append(this.userId).append(')').toString();
    }
}
