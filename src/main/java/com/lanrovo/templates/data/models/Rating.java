/*
 * Immutable rating summary for one template, with an average score, a count of ratings and the
 * template id, compared and hashed by value.
 */
package com.lanrovo.templates.data.models;

import a2.StringBuilderExt;

import com.google.android.gms.internal.ads.ei0;

import tr.JsonClass;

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
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rating)) {
            return false;
        }
        Rating rating = (Rating) obj;
        // Unlike ==, Double.compare treats NaN as equal to itself and treats 0.0 as different from
        // -0.0. Double.hashCode follows the same rules, which keeps hashCode consistent with
        // equals.
        if (Double.compare(this.averageRating, rating.averageRating) != 0) {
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
    public final int hashCode() {
        return Integer.hashCode(this.templateId) + ei0.y(this.ratings, Double.hashCode(this.averageRating) * 31, 31);
    }

    @Override
    public final String toString() {
        // Labels use the JSON snake_case names, so output starts like Rating(average_rating=4.5,
        // ratings=12, template_id= followed by the id.
        StringBuilder builder = new StringBuilder("Rating(average_rating=");
        builder.append(this.averageRating);
        builder.append(", ratings=");
        builder.append(this.ratings);
        builder.append(", template_id=");
        return StringBuilderExt.appendIntAndClose(builder, this.templateId, ')');
    }
}
