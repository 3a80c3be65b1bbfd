/*
 * Immutable rating summary: an average rating as a double plus int counts for ratings and template
 * id, with value equality and Moshi mapping through RatingJsonAdapter.
 */
package com.lanrovo.templates.models;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Rating {
    public final double averageRating;
    public final int ratings;
    public final int templateId;

    public Rating(double averageRating, int ratings, int templateId) {
        this.averageRating = averageRating;
        this.ratings = ratings;
        this.templateId = templateId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rating)) {
            return false;
        }
        Rating rating = (Rating) other;
        // Boxing to Double makes the comparison use Double.equals, so NaN equals NaN while 0.0 and
        // -0.0 differ, which matches Double.hashCode below.
        if (!Intrinsics.areEqual(Double.valueOf(this.averageRating), Double.valueOf(rating.averageRating))) {
            return false;
        }
        if (this.ratings != rating.ratings) {
            return false;
        }
        if (this.templateId != rating.templateId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = Double.hashCode(this.averageRating);
        return (((hashCode * 31) + this.ratings) * 31) + this.templateId;
    }

    public String toString() {
        // The labels use the snake_case JSON key names rather than the field names.
        return "Rating(average_rating=" + this.averageRating + ", ratings=" + this.ratings + ", template_id=" + this.templateId + ')';
    }
}
