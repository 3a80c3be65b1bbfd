/*
 * Reads and writes TemplateRating as a JSON object with five keys. fromJson matches each key
 * against the options list, hands the value to the adapter for that field's type, and builds the
 * object once the JSON object ends. toJson writes the five keys back in the same order. Nothing is
 * required: an absent key or a JSON null both leave the field null, and no error is raised.
 */
package com.lanrovo.templates.data.models;

import jn.Intrinsics;

import h.StringBuilderUtil;

import ps.EmptySet;

import tr.Moshi;
import tr.JsonAdapter;
import tr.JsonReader;
import tr.JsonWriter;

import w6.JsonOptions;

public final class TemplateRatingJsonAdapter extends JsonAdapter {
    /**
     * The position of each name here is the index that selectName returns. The nested branches in
     * fromJson depend on this order, from 0 for favorite through 4 for userRating.
     */
    public final JsonOptions options = JsonOptions.of("favorite", "featuredReview", "rating", "review", "userRating");
    public final JsonAdapter favoriteAdapter;
    public final JsonAdapter featuredReviewAdapter;
    public final JsonAdapter ratingAdapter;
    public final JsonAdapter userRatingAdapter;

    public TemplateRatingJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.favoriteAdapter = moshi.adapter(Boolean.class, noAnnotations, "favorite");
        // featuredReview and review are both Object, so this one adapter serves both keys when
        // reading and when writing.
        this.featuredReviewAdapter = moshi.adapter(Object.class, noAnnotations, "featuredReview");
        this.ratingAdapter = moshi.adapter(Rating.class, noAnnotations, "rating");
        this.userRatingAdapter = moshi.adapter(UserRating.class, noAnnotations, "userRating");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Boolean favorite = null;
        Object featuredReview = null;
        Rating rating = null;
        Object review = null;
        UserRating userRating = null;
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    JsonAdapter anyAdapter = this.featuredReviewAdapter;
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index == 4) {
                                    userRating = (UserRating) this.userRatingAdapter.fromJson(reader);
                                }
                            } else {
                                review = anyAdapter.fromJson(reader);
                            }
                        } else {
                            rating = (Rating) this.ratingAdapter.fromJson(reader);
                        }
                    } else {
                        featuredReview = anyAdapter.fromJson(reader);
                    }
                } else {
                    favorite = (Boolean) this.favoriteAdapter.fromJson(reader);
                }
            } else {
                // An unknown key gives index -1. Both its name and its value are skipped, so the
                // reader stays aligned for the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // The constructor runs only after endObject. Malformed input therefore fails in the reader
        // before any TemplateRating is built.
        return new TemplateRating(favorite, featuredReview, rating, review, userRating);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) {
        TemplateRating templateRating = (TemplateRating) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (templateRating != null) {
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
            return;
        }
        // A null value is refused here rather than written as JSON null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public final String toString() {
        return StringBuilderUtil.buildString(36, "GeneratedJsonAdapter(TemplateRating)", "toString(...)");
    }
}
