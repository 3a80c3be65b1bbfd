/*
 * Holds a template's rating data as five nullable fields set once in the constructor. Equality and
 * hashing compare all five in declaration order.
 */
package com.lanrovo.templates.models;

import android.support.v4.media.c_2;

import cg.j_2;
import cg.n_2;

import ph.h0_2;

@n_2(generateAdapter = true)
public final class TemplateRating {
    public final Boolean favorite;
    /**
     * Typed as `Object`, like `review`, so whatever value the adapter reads for these keys is
     * stored without conversion.
     */
    public final Object featuredReview;
    public final Rating rating;
    public final Object review;
    public final UserRating userRating;

    /**
     * The names given in `j_2` match the five keys in `TemplateRatingJsonAdapter`'s `options`.
     */
    public TemplateRating(@j_2(name = "favorite") Boolean favorite, @j_2(name = "featuredReview") Object featuredReview, @j_2(name = "rating") Rating rating, @j_2(name = "review") Object review, @j_2(name = "userRating") UserRating userRating) {
        this.favorite = favorite;
        this.featuredReview = featuredReview;
        this.rating = rating;
        this.review = review;
        this.userRating = userRating;
    }

    /**
     * Builds a new instance from the given arguments only; no field of the receiver is carried
     * over.
     */
    public final TemplateRating copy(@j_2(name = "favorite") Boolean favorite, @j_2(name = "featuredReview") Object featuredReview, @j_2(name = "rating") Rating rating, @j_2(name = "review") Object review, @j_2(name = "userRating") UserRating userRating) {
        return new TemplateRating(favorite, featuredReview, rating, review, userRating);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemplateRating)) {
            return false;
        }
        TemplateRating templateRating = (TemplateRating) obj;
        if (!h0_2.a(this.favorite, templateRating.favorite)) {
            return false;
        }
        if (!h0_2.a(this.featuredReview, templateRating.featuredReview)) {
            return false;
        }
        if (!h0_2.a(this.rating, templateRating.rating)) {
            return false;
        }
        if (!h0_2.a(this.review, templateRating.review)) {
            return false;
        }
        return h0_2.a(this.userRating, templateRating.userRating);
    }

    public int hashCode() {
        int userRatingHash = 0;
        Boolean favorite = this.favorite;
        Object featuredReview = this.featuredReview;
        // The result equals `f*31^4 + fr*31^3 + r*31^2 + rv*31 + u`, where each null counts as 0.
        // With `favorite` `TRUE` (hash 1231) and the rest null, this gives 1231 * 923521 =
        // 1136854351.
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
        // Fields appear in declaration order, each written by `append`, so nulls print as `null`.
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
