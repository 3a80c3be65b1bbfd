package com.lanrovo.templates.models;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads TemplateRating with no required keys. A key that is absent or null leaves its field null,
 * so no mask or reflective constructor is needed.
 */
public final class TemplateRatingJsonAdapter extends JsonAdapter<TemplateRating> {
    public final JsonReader.Options options;
    public final JsonAdapter<Boolean> favoriteAdapter;
    public final JsonAdapter<Object> featuredReviewAdapter;
    public final JsonAdapter<Rating> ratingAdapter;
    public final JsonAdapter<UserRating> userRatingAdapter;

    public TemplateRatingJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("favorite", "featuredReview", "rating", "review", "userRating");
        kotlin.collections.EmptySet emptySet = kotlin.collections.EmptySet.INSTANCE;
        this.favoriteAdapter = moshi.adapter(Boolean.class, emptySet, "favorite");
        // featuredReview and review share this adapter because both fields are declared Object.
        this.featuredReviewAdapter = moshi.adapter(Object.class, emptySet, "featuredReview");
        this.ratingAdapter = moshi.adapter(Rating.class, emptySet, "rating");
        this.userRatingAdapter = moshi.adapter(UserRating.class, emptySet, "userRating");
    }

    @Override
    public TemplateRating fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Boolean favorite = null;
        Object featuredReview = null;
        Rating rating = null;
        Object review = null;
        UserRating userRating = null;
        while (reader.hasNext()) {
            // The index follows the order of options: 0-4 map to the five keys, and -1 marks a
            // name outside the list.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    favorite = this.favoriteAdapter.fromJson(reader);
                } else if (index == 1) {
                    featuredReview = this.featuredReviewAdapter.fromJson(reader);
                } else if (index == 2) {
                    rating = this.ratingAdapter.fromJson(reader);
                } else if (index == 3) {
                    review = this.featuredReviewAdapter.fromJson(reader);
                } else if (index == 4) {
                    userRating = this.userRatingAdapter.fromJson(reader);
                }
            } else {
                // Unknown names leave every field unchanged.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        return new TemplateRating(favorite, featuredReview, rating, review, userRating);
    }

    @Override
    public void toJson(JsonWriter writer, TemplateRating value) {
        TemplateRating templateRating = value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected before anything is written.
        Objects.requireNonNull(templateRating, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("favorite");
        this.favoriteAdapter.toJson(writer, templateRating.favorite);
        writer.name("featuredReview");
        this.featuredReviewAdapter.toJson(writer, templateRating.featuredReview);
        writer.name("rating");
        this.ratingAdapter.toJson(writer, templateRating.rating);
        writer.name("review");
        this.featuredReviewAdapter.toJson(writer, templateRating.review);
        writer.name("userRating");
        this.userRatingAdapter.toJson(writer, templateRating.userRating);
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(TemplateRating)";
    }
}
