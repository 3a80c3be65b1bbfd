/*
 * Converts Rating to and from JSON using the snake_case keys average_rating, ratings and
 * template_id. The constructor resolves the double and int adapters once. fromJson gathers the
 * three values in any key order and builds a Rating only after the object ends and all three are
 * present.
 */
package com.lanrovo.templates.data.models;

import java.io.IOException;
import java.util.Objects;

import ps.EmptySet;

import tr.JsonAdapter;
import tr.JsonReader;
import tr.JsonWriter;
import tr.Moshi;

import vr.Util;

import w6.Options;

import jn.Intrinsics;

public final class RatingJsonAdapter extends JsonAdapter<Rating> {

    public final Options options;

    public final JsonAdapter<Double> doubleAdapter;

    public final JsonAdapter<Integer> intAdapter;

    public RatingJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // This order drives the indexes in fromJson: average_rating is 0, ratings is 1 and
        // template_id is 2.
        this.options = Options.of("average_rating", "ratings", "template_id");
        this.doubleAdapter = moshi.adapter(Double.TYPE, EmptySet.INSTANCE, "average_rating");
        // The same int adapter decodes both ratings and template_id. Moshi's int adapter rejects a
        // fractional number such as 3.5 rather than truncating it.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "ratings");
    }

    @Override
    public final Rating fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Double averageRating = null;
        Integer ratings = null;
        Integer templateId = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index == 0) {
                // Moshi's double adapter also accepts integer JSON numbers, so 4 reads as 4.0.
                averageRating = this.doubleAdapter.fromJson(jsonReader);
                if (averageRating == null) {
                    throw Util.unexpectedNull("average_rating", "average_rating", jsonReader);
                }
            } else if (index == 1) {
                ratings = this.intAdapter.fromJson(jsonReader);
                if (ratings == null) {
                    throw Util.unexpectedNull("ratings", "ratings", jsonReader);
                }
            } else if (index == 2 && (templateId = this.intAdapter.fromJson(jsonReader)) == null) {
                throw Util.unexpectedNull("template_id", "template_id", jsonReader);
            }
        }
        jsonReader.endObject();
        // A missing key is reported by its JSON name; the first one missing is reported, in the
        // order average_rating, ratings, template_id.
        if (averageRating == null) {
            throw Util.missingProperty("average_rating", "average_rating", jsonReader);
        } else if (ratings == null) {
            throw Util.missingProperty("ratings", "ratings", jsonReader);
        } else if (templateId != null) {
            return new Rating(averageRating.doubleValue(), ratings.intValue(), templateId.intValue());
        } else {
            throw Util.missingProperty("template_id", "template_id", jsonReader);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Rating rating) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(rating, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("average_rating");
        // Keys are written in a fixed order, whatever order they arrived in.
        this.doubleAdapter.toJson(jsonWriter, Double.valueOf(rating.averageRating));
        jsonWriter.name("ratings");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(rating.ratings));
        jsonWriter.name("template_id");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(rating.templateId));
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(Rating)", "toString(...)");
        return "GeneratedJsonAdapter(Rating)";
    }
}
