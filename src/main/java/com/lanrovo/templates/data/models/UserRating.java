/*
 * Immutable record of one user's rating of one template, read from JSON by its generated adapter.
 * It holds the rating's own id, the numeric rating, the template and user ids, and created and
 * updated strings. Equality, hashing and the text form cover all six fields.
 */
package com.lanrovo.templates.data.models;

import a2.StringBuilderExt;

import com.google.android.gms.internal.ads.ei0;

import jn.Intrinsics;

import p4.HashUtil;

import tr.JsonClass;

@JsonClass(generateAdapter = true)
public final class UserRating {
    public final String createdAt;
    public final int id;
    public final int rating;
    public final int templateId;
    public final String updatedAt;
    public final int userId;

    /**
     * Four int parameters sit between the two strings, so same-typed arguments can be swapped
     * without a compile error. Keep the order createdAt, id, rating, templateId, updatedAt,
     * userId.
     */
    public UserRating(String createdAt, int id, int rating, int templateId, String updatedAt, int userId) {
        this.createdAt = createdAt;
        this.id = id;
        this.rating = rating;
        this.templateId = templateId;
        this.updatedAt = updatedAt;
        this.userId = userId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserRating)) {
            return false;
        }
        UserRating userRating = (UserRating) obj;
        if (!Intrinsics.areEqual(this.createdAt, userRating.createdAt) || this.id != userRating.id || this.rating != userRating.rating || this.templateId != userRating.templateId || !Intrinsics.areEqual(this.updatedAt, userRating.updatedAt) || this.userId != userRating.userId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // createdAt.hashCode() is called directly, so hashing requires a non-null createdAt. The
        // other fields go through the nested helpers innermost first, and userId's hash is added
        // last.
        return Integer.hashCode(this.userId) + HashUtil.hashString(this.updatedAt, ei0.y(this.templateId, ei0.y(this.rating, ei0.y(this.id, this.createdAt.hashCode() * 31, 31), 31), 31), 31);
    }

    /**
     * The text form prints templateId and userId under the labels template_id and user_id.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("UserRating(createdAt=");
        builder.append(this.createdAt);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", rating=");
        builder.append(this.rating);
        builder.append(", template_id=");
        builder.append(this.templateId);
        builder.append(", updatedAt=");
        builder.append(this.updatedAt);
        builder.append(", user_id=");
        return StringBuilderExt.appendAndClose(builder, this.userId, ')');
    }
}
