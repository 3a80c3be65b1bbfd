/*
 * Immutable value wrapping a single user id that is read from and written to the JSON key userId;
 * equality compares only that id.
 */
package com.lanrovo.lanrovo.more.myprofile.model.medialib.visibility;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class PrivacyData {
    public final int userId;

    public PrivacyData(@Json(name = "userId") int n) {
        this.userId = n;
    }

    public final PrivacyData copy(@Json(name = "userId") final int n) {
        return new PrivacyData(n);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof PrivacyData && this.userId == ((PrivacyData)o).userId);
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, so two equal objects, which share the same id, always hash
        // alike.
        return userId;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("PrivacyData(userId=");
        sb.append(userId);
        sb.append(')');
        return sb.toString();
    }
}
