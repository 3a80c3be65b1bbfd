/*
 * Bundles the rating data for one template: a favourite flag, two untyped review values, the
 * aggregate Rating and the current user's UserRating. Every field may be null, and equals,
 * hashCode and toString all handle null fields, so a partly filled response still compares and
 * prints.
 */
package com.lanrovo.lanrovo.template.model.ratingModel;

import android.support.v4.media.BuilderFactory;

import de.Json;
import de.JsonClass;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TemplateRating {
    public final Boolean favorite;
    /**
     * featuredReview and review are typed as Object, so they hold whatever generic value the JSON
     * adapter produced and are compared with that value's own equals.
     */
    public final Object featuredReview;
    public final Rating rating;
    public final Object review;
    public final UserRating userRating;

    public TemplateRating(@Json(name = "favorite") Boolean favorite, @Json(name = "featuredReview") Object obj, @Json(name = "rating") Rating rating, @Json(name = "review") Object obj2, @Json(name = "userRating") UserRating userRating) {
        this.favorite = favorite;
        this.featuredReview = obj;
        this.rating = rating;
        this.review = obj2;
        this.userRating = userRating;
    }

    /**
     * Builds a new instance from all five arguments and takes no field from this object. Every
     * value must be passed again, including the ones that should stay the same.
     */
    public final TemplateRating copy(@Json(name = "favorite") Boolean rsp, @Json(name = "featuredReview") Object rsp2, @Json(name = "rating") Rating rsp3, @Json(name = "review") Object rsp4, @Json(name = "userRating") UserRating ur) {
        TemplateRating copy = new TemplateRating(rsp, rsp2, rsp3, rsp4, ur);
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TemplateRating) {
                TemplateRating other = (TemplateRating)obj;
                // Fields are compared in declaration order through Intrinsics.areEqual, and the
                // first mismatch returns false.
                if (Intrinsics.areEqual(this.favorite, other.favorite)) {
                    if (Intrinsics.areEqual(this.featuredReview, other.featuredReview)) {
                        if (Intrinsics.areEqual(this.rating, other.rating)) {
                            if (Intrinsics.areEqual(this.review, other.review)) {
                                return Intrinsics.areEqual(this.userRating, other.userRating);
                            }

                            return false;
                        }

                        return false;
                    }

                    return false;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Boolean favorite = this.favorite;
        // Null fields contribute 0. With only favorite set to true the result is 1231*31^4 =
        // 1136854351, since Boolean.TRUE hashes to 1231 and the four later fields add nothing.
        int result = (favorite == null ? 0 : favorite.hashCode()) * 31;
        Object featuredReview = this.featuredReview;
        result = (result + (featuredReview == null ? 0 : featuredReview.hashCode())) * 31;
        Rating rating = this.rating;
        result = (result + (rating == null ? 0 : rating.hashCode())) * 31;
        Object review = this.review;
        result = (result + (review == null ? 0 : review.hashCode())) * 31;
        UserRating userRating = this.userRating;
        return result + (userRating != null ? userRating.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = BuilderFactory.newBuilder("TemplateRating(favorite=");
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
