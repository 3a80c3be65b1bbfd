/*
 * Converts TemplateRating to and from a JSON object with the keys favorite, featuredReview,
 * rating, review and userRating. Reading hands each known key to a nested adapter and leaves
 * absent keys null; this adapter never rejects a missing or null property. Writing emits all five
 * names in a fixed order. Rating and UserRating values go through whatever adapters Moshi returns
 * for those classes.
 */
package com.lanrovo.lanrovo.template.model.ratingModel;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

public final class TemplateRatingJsonAdapter extends JsonAdapter {

    public final JsonAdapter<Boolean> booleanAdapter;

    /**
     * Shared by featuredReview and review, which are both typed Object.
     */
    public final JsonAdapter<Object> nullableAnyAdapter;

    public final JsonAdapter<Rating> nullableRatingAdapter;

    public final JsonAdapter<UserRating> nullableUserRatingAdapter;

    public final JsonReader.Options options;

    public TemplateRatingJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Each name's position here is the index tested in fromJson, from 0 for favorite through 4
        // for userRating.
        this.options = JsonReader.Options.of("favorite", "featuredReview", "rating", "review", "userRating");
        this.booleanAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "favorite");
        this.nullableAnyAdapter = moshi.adapter(Object.class, EmptySet.INSTANCE, "featuredReview");
        this.nullableRatingAdapter = moshi.adapter(Rating.class, EmptySet.INSTANCE, "rating");
        this.nullableUserRatingAdapter = moshi.adapter(UserRating.class, EmptySet.INSTANCE, "userRating");
    }

    @Override
    public Object fromJson(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Boolean favorite = null;
        Object featuredReview = null;
        UserRating userRating = null;
        Object review = null;
        Rating rating = null;
        // An unknown key yields -1 and is skipped together with its value. A repeated key
        // overwrites the earlier value.
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    favorite = this.booleanAdapter.fromJson(jsonReader);
                } else if (index == 1) {
                    featuredReview = this.nullableAnyAdapter.fromJson(jsonReader);
                } else if (index == 2) {
                    // Any exception thrown by the nested rating adapter ends this whole read too,
                    // so a bad nested object fails the outer one.
                    rating = this.nullableRatingAdapter.fromJson(jsonReader);
                } else if (index == 3) {
                    review = this.nullableAnyAdapter.fromJson(jsonReader);
                } else if (index == 4) {
                    userRating = this.nullableUserRatingAdapter.fromJson(jsonReader);
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // An empty object {} yields a TemplateRating with all five fields null.
        return new TemplateRating(favorite, featuredReview, rating, review, userRating);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) {
        TemplateRating templateRating = (TemplateRating) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(templateRating, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        // Every name is written even when its field is null. Whether a null value actually appears
        // is left to the writer and the delegate adapter.
        jsonWriter.name("favorite");
        this.booleanAdapter.toJson(jsonWriter, templateRating.favorite);
        jsonWriter.name("featuredReview");
        this.nullableAnyAdapter.toJson(jsonWriter, templateRating.featuredReview);
        jsonWriter.name("rating");
        this.nullableRatingAdapter.toJson(jsonWriter, templateRating.rating);
        jsonWriter.name("review");
        this.nullableAnyAdapter.toJson(jsonWriter, templateRating.review);
        jsonWriter.name("userRating");
        this.nullableUserRatingAdapter.toJson(jsonWriter, templateRating.userRating);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TemplateRating)";
    }
}
