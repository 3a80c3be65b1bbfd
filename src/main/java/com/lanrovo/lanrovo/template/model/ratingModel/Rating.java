/*
 * Holds one template's aggregate rating as an immutable value: the mean score, the number of
 * ratings and the template it belongs to. Equality and hashing both use all three fields.
 */
package com.lanrovo.lanrovo.template.model.ratingModel;

import android.support.v4.media.BuilderFactory;

import de.JsonClass;

import e0.BuilderFinisher;

import n4.Intrinsics;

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
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Rating) {
                Rating other = (Rating)obj;
                if (Intrinsics.areEqual(this.averageRating, other.averageRating)) {
                    if (this.ratings == other.ratings) {
                        return this.templateId == other.templateId;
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
        // Folding the double's bits this way gives the same value as Double.hashCode; ratings and
        // templateId are then mixed in with multiplier 31. For averageRating 0.0, ratings 2 and
        // templateId 5 the result is (0*31+2)*31+5 = 67.
        long bits = Double.doubleToLongBits(this.averageRating);
        return ((int)(bits ^ bits >>> 32) * 31 + this.ratings) * 31 + this.templateId;
    }

    @Override
    public String toString() {
        // The labels use the JSON names average_rating and template_id rather than the field
        // names.
        StringBuilder builder = BuilderFactory.newBuilder("Rating(average_rating=");
        builder.append(this.averageRating);
        builder.append(", ratings=");
        builder.append(this.ratings);
        builder.append(", template_id=");
        return BuilderFinisher.appendAndFinish(builder, this.templateId, ')');
    }
}
