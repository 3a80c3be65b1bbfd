/*
 * Maps Rating to a JSON object whose keys are snake_case (average_rating, ratings, template_id),
 * so the JSON names differ from the Java field names. A double adapter handles the average and one
 * int adapter handles both integer fields. Writing emits all three keys in a fixed order. Reading
 * accepts any order, skips unknown keys, and throws if a key is null or absent.
 */
package com.lanrovo.templates.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class RatingJsonAdapter extends JsonAdapter<Rating> {
    public final JsonAdapter<Double> doubleAdapter;
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Index 0 is average_rating, 1 is ratings and 2 is template_id; the branches in fromJson
     * depend on this order.
     */
    public final JsonReader.Options options;

    public RatingJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("average_rating", "ratings", "template_id");
        this.options = options;
        JsonAdapter<Double> adapter = moshi.adapter(Double.TYPE, EmptySet.INSTANCE, "average_rating");
        this.doubleAdapter = adapter;
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "ratings");
        this.intAdapter = intAdapter;
    }

    @Override
    public void toJson(JsonWriter writer, Rating rating) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (rating == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("average_rating");
        // Whether a NaN or infinite average can be written depends on the writer's lenient
        // setting, since strict JSON has no such numbers.
        this.doubleAdapter.toJson(writer, Double.valueOf(rating.averageRating));
        writer.name("ratings");
        this.intAdapter.toJson(writer, Integer.valueOf(rating.ratings));
        writer.name("template_id");
        this.intAdapter.toJson(writer, Integer.valueOf(rating.templateId));
        writer.endObject();
    }

    @Override
    public Rating fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Double averageRating = null;
        Integer ratings = null;
        Integer templateId = null;
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values; a repeated known
            // key overwrites the earlier value.
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    // A JSON integer such as 4 is accepted here and read as 4.0.
                    Double averageRatingValue = this.doubleAdapter.fromJson(reader);
                    if (averageRatingValue != null) {
                        averageRating = averageRatingValue;
                    } else {
                        throw Util.unexpectedNull("average_rating", "average_rating", reader);
                    }
                } else if (selectName == 1) {
                    // A value such as 4.5 is not a valid int, so the int adapter throws instead of
                    // truncating it.
                    Integer ratingsValue = this.intAdapter.fromJson(reader);
                    if (ratingsValue != null) {
                        ratings = ratingsValue;
                    } else {
                        throw Util.unexpectedNull("ratings", "ratings", reader);
                    }
                } else if (selectName == 2) {
                    Integer templateIdValue = this.intAdapter.fromJson(reader);
                    if (templateIdValue != null) {
                        templateId = templateIdValue;
                    } else {
                        throw Util.unexpectedNull("template_id", "template_id", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Missing keys are reported in the order average_rating, ratings, template_id, so
        // {"ratings": 10} fails naming average_rating.
        if (averageRating == null) {
            throw Util.missingProperty("average_rating", "average_rating", reader);
        } else if (ratings == null) {
            throw Util.missingProperty("ratings", "ratings", reader);
        } else if (templateId != null) {
            return new Rating(averageRating.doubleValue(), ratings.intValue(), templateId.intValue());
        } else {
            throw Util.missingProperty("template_id", "template_id", reader);
        }
    }

    public String toString() {
        // The capacity only preallocates space; the result is "GeneratedJsonAdapter(Rating)".
        StringBuilder sb = new StringBuilder(30);
        sb.append("GeneratedJsonAdapter(");
        sb.append("Rating");
        sb.append(')');
        String result = sb.toString();
        return result;
    }
}
