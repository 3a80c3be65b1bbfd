package com.lanrovo.templates.models;

import android.support.v4.media.c_2;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is nullable, so any subset of keys may be missing. featuredReview and review are
 * typed Object and hold whatever JSON value arrives.
 */
@JsonClass(generateAdapter = true)
public final class TemplateRating {
    public final Boolean favorite;
    public final Object featuredReview;
    public final Rating rating;
    public final Object review;
    public final UserRating userRating;

    public TemplateRating(@Json(name = "favorite") Boolean favorite, @Json(name = "featuredReview") Object featuredReview, @Json(name = "rating") Rating rating, @Json(name = "review") Object review, @Json(name = "userRating") UserRating userRating) {
        this.favorite = favorite;
        this.featuredReview = featuredReview;
        this.rating = rating;
        this.review = review;
        this.userRating = userRating;
    }

    /**
     * Builds a new instance only from the arguments; no field of this instance carries over, so
     * callers must pass all five.
     */
    public final TemplateRating copy(@Json(name = "favorite") Boolean favorite, @Json(name = "featuredReview") Object featuredReview, @Json(name = "rating") Rating rating, @Json(name = "review") Object review, @Json(name = "userRating") UserRating userRating) {
        return new TemplateRating(favorite, featuredReview, rating, review, userRating);
    }

    /**
     * Compares the same five fields that hashCode folds in, in the same order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemplateRating)) {
            return false;
        }
        TemplateRating templateRating = (TemplateRating) obj;
        if (!Intrinsics.areEqual(this.favorite, templateRating.favorite)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.featuredReview, templateRating.featuredReview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rating, templateRating.rating)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.review, templateRating.review)) {
            return false;
        }
        return Intrinsics.areEqual(this.userRating, templateRating.userRating);
    }

    /**
     * Folds the five fields in declaration order with multiplier 31, counting null as 0. An
     * instance with every field null hashes to 0.
     */
    public int hashCode() {
        int userRatingHash = 0;
        Boolean favorite = this.favorite;
        Object featuredReview = this.featuredReview;
        int hashCode = ((((favorite == null ? 0 : favorite.hashCode()) * 31) + (featuredReview == null ? 0 : featuredReview.hashCode())) * 31);
        Rating rating = this.rating;
        Object review = this.review;
        int hashCode2 = ((((hashCode + (rating == null ? 0 : rating.hashCode())) * 31) + (review == null ? 0 : review.hashCode())) * 31);
        UserRating userRating = this.userRating;
        if (userRating != null) {
            userRatingHash = userRating.hashCode();
        }
        return hashCode2 + userRatingHash;
    }

    public String toString() {
        StringBuilder builder = c_2.a("TemplateRating(favorite=");
        builder.append(this.favorite);
        builder.append(", featuredReview=");
        builder.append(this.featuredReview);
        builder.append(", rating=");
        builder.append(this.rating);
        builder.append(", review=");
        builder.append(this.review);
        builder.append(", userRating=");
        builder.append(this.userRating);
        builder.append(')');
        return builder.toString();
    }
}
