/*
 * Holds one template's rating data as five nullable values, filled by its JSON adapter from the
 * keys favorite, featuredReview, rating, review and userRating. Instances are immutable, and copy
 * is the way to get a changed one. Equality, hashing and the text form all cover the same five
 * fields.
 */
package com.lanrovo.templates.data.models;

import jn.Intrinsics;

import tr.JsonName;
import tr.JsonClass;

@JsonClass(generateAdapter = true)
public final class TemplateRating {
    /**
     * Every field may be null. The adapter leaves any absent key, or one sent as JSON null, at
     * null and never rejects it.
     */
    public final Boolean favorite;
    public final Object featuredReview;
    public final Rating rating;
    public final Object review;
    public final UserRating userRating;

    public TemplateRating(@JsonName(name = "favorite") Boolean favorite, @JsonName(name = "featuredReview") Object featuredReview, @JsonName(name = "rating") Rating rating, @JsonName(name = "review") Object review, @JsonName(name = "userRating") UserRating userRating) {
        this.favorite = favorite;
        this.featuredReview = featuredReview;
        this.rating = rating;
        this.review = review;
        this.userRating = userRating;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TemplateRating)) {
            return false;
        }
        TemplateRating templateRating = (TemplateRating) other;
        // Two ratings are equal only when all five fields match pairwise. The first mismatch found
        // returns false without looking at the rest.
        if (!Intrinsics.areEqual(this.favorite, templateRating.favorite) || !Intrinsics.areEqual(this.featuredReview, templateRating.featuredReview) || !Intrinsics.areEqual(this.rating, templateRating.rating) || !Intrinsics.areEqual(this.review, templateRating.review) || !Intrinsics.areEqual(this.userRating, templateRating.userRating)) {
            return false;
        }
        return true;
    }

    /**
     * Takes the fields in constructor order, adding each one's hash to the running total and
     * multiplying by 31 before the next. A null counts as 0. All fields null gives 0, while
     * favorite TRUE with the rest null gives 1231 times 31 to the fourth, which is 1136854351.
     */
    public final int hashCode() {
        Boolean favorite = this.favorite;
        int userRatingHash = 0;
        int favoriteHash = (favorite == null ? 0 : favorite.hashCode()) * 31;
        Object featuredReview = this.featuredReview;
        int featuredReviewHash = (favoriteHash + (featuredReview == null ? 0 : featuredReview.hashCode())) * 31;
        Rating rating = this.rating;
        int ratingHash = (featuredReviewHash + (rating == null ? 0 : rating.hashCode())) * 31;
        Object review = this.review;
        int reviewHash = (ratingHash + (review == null ? 0 : review.hashCode())) * 31;
        UserRating userRating = this.userRating;
        if (userRating != null) {
            userRatingHash = userRating.hashCode();
        }
        return reviewHash + userRatingHash;
    }

    public final String toString() {
        return "TemplateRating(favorite=" + this.favorite + ", featuredReview=" + this.featuredReview + ", rating=" + this.rating + ", review=" + this.review + ", userRating=" + this.userRating + ')';
    }

    /**
     * Every argument must be given, because nothing is taken from this instance. Passing null
     * clears that field in the new object.
     */
    public final TemplateRating copy(@JsonName(name = "favorite") Boolean favorite, @JsonName(name = "featuredReview") Object featuredReview, @JsonName(name = "rating") Rating rating, @JsonName(name = "review") Object review, @JsonName(name = "userRating") UserRating userRating) {
        return new TemplateRating(favorite, featuredReview, rating, review, userRating);
    }
}
