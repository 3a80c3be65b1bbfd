/*
 * Records one user's rating of one template: the ids of the rating, the template and the user, the
 * score, and created and updated timestamps. Instances are immutable and compare by all six
 * fields.
 */
package com.lanrovo.lanrovo.template.model.ratingModel;

import android.support.v4.media.BuilderFactory;

import de.JsonClass;

import e0.BuilderFinisher;

import g1.HashCombiner;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class UserRating {
    /**
     * Both timestamps are kept as plain strings; no parsing to a date type happens here.
     */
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

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserRating) {
                UserRating other = (UserRating)obj;
                // Strings are compared through Intrinsics.areEqual and ints with ==, in
                // declaration order, stopping at the first difference.
                if (Intrinsics.areEqual(this.createdAt, other.createdAt)) {
                    if (this.id == other.id) {
                        if (this.rating == other.rating) {
                            if (this.templateId == other.templateId) {
                                if (Intrinsics.areEqual(this.updatedAt, other.updatedAt)) {
                                    return this.userId == other.userId;
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // createdAt.hashCode() is called directly, so hashing needs a non-null createdAt. The JSON
        // adapter never builds an instance without one.
        int createdAtHash = this.createdAt.hashCode();
        // The first four fields are folded with multiplier 31. HashCombiner.combine then mixes
        // updatedAt into that running value using 31, and userId is added last.
        return HashCombiner.combine(this.updatedAt, (((createdAtHash * 31 + this.id) * 31 + this.rating) * 31 + this.templateId) * 31, 31) + this.userId;
    }

    @Override
    public String toString() {
        // The labels template_id and user_id follow the JSON names, while createdAt and updatedAt
        // keep the field names.
        StringBuilder builder = BuilderFactory.newBuilder("UserRating(createdAt=");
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
        return BuilderFinisher.appendAndFinish(builder, this.userId, ')');
    }
}
