/*
 * Holds one user's rating of a template: two string timestamps and four ints, set once in the
 * constructor. Equality compares all six fields, and hashing combines them in declaration order.
 */
package com.lanrovo.templates.models;

import a7.l_2;

import android.support.v4.media.c_2;

import cg.n_2;

import ph.h0_2;

@n_2(generateAdapter = true)
public final class UserRating {
    public final String createdAt;
    public final int id;
    public final int rating;
    public final int templateId;
    public final String updatedAt;
    public final int userId;

    public UserRating(String createdAt, int id, int rating, int templateId, String updatedAt, int userId) {
        this.createdAt = createdAt;
        this.id = id;
        this.rating = rating;
        this.templateId = templateId;
        this.updatedAt = updatedAt;
        this.userId = userId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserRating)) {
            return false;
        }
        UserRating userRating = (UserRating) obj;
        if (!h0_2.a(this.createdAt, userRating.createdAt)) {
            return false;
        }
        if (this.id != userRating.id) {
            return false;
        }
        if (this.rating != userRating.rating) {
            return false;
        }
        if (this.templateId != userRating.templateId) {
            return false;
        }
        if (!h0_2.a(this.updatedAt, userRating.updatedAt)) {
            return false;
        }
        return this.userId == userRating.userId;
    }

    public int hashCode() {
        // `createdAt.hashCode()` is called without a null check, unlike the string handling in
        // `equals`.
        return g1.n_2.b(this.updatedAt, ((((((this.createdAt.hashCode() * 31) + this.id) * 31) + this.rating) * 31) + this.templateId) * 31, 31) + this.userId;
    }

    public String toString() {
        StringBuilder builder = c_2.a("UserRating(createdAt=");
        builder.append(this.createdAt);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", rating=");
        builder.append(this.rating);
        // The labels `template_id` and `user_id` match the JSON keys in `UserRatingJsonAdapter`,
        // not the field names.
        builder.append(", template_id=");
        builder.append(this.templateId);
        builder.append(", updatedAt=");
        builder.append(this.updatedAt);
        builder.append(", user_id=");
        return l_2.b(builder, this.userId, ')');
    }
}
