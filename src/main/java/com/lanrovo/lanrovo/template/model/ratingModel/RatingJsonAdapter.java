/*
 * Converts Rating to and from a JSON object keyed average_rating, ratings and template_id.
 * fromJson fills nullable holders while it scans the object, then, after endObject, checks each
 * holder and builds the Rating only when all three were present and non-null. toJson writes the
 * three properties in that fixed order. The options table and the two delegate adapters are built
 * once in the constructor and shared by every call.
 */
package com.lanrovo.lanrovo.template.model.ratingModel;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import gb.NullableIntWriter;

import java.util.Objects;

import n4.Intrinsics;

import rb.NullableDoubleWriter;
import rb.NullableIntValueWriter;

import ve.EmptySet;

public final class RatingJsonAdapter extends JsonAdapter {

    public final JsonAdapter<Double> doubleAdapter;

    public final JsonAdapter<Integer> intAdapter;

    /**
     * The positions 0, 1 and 2 in this table are the indexes the branches in fromJson test for.
     */
    public final JsonReader.Options options;

    public RatingJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("average_rating", "ratings", "template_id");
        Class<Double> cls = Double.TYPE;
        EmptySet emptySet = EmptySet.INSTANCE;
        // Double.TYPE and Integer.TYPE request adapters for the primitive types. The single int
        // adapter serves both ratings and template_id.
        this.doubleAdapter = moshi.adapter(cls, emptySet, "average_rating");
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "ratings");
    }

    @Override
    public Object fromJson(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Each holder stays null until its key is seen, which is how a missing property is
        // detected after the loop.
        Double averageRating = null;
        Integer ratings = null;
        Integer templateId = null;
        while (jsonReader.hasNext()) {
            // selectName returns the index of a matching name in options, or -1. On -1 the name is
            // not consumed, so the name and its value are both skipped to ignore an unknown key.
            int index = jsonReader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            // A repeated key overwrites the earlier value. An explicit JSON null
                            // for any of the three properties fails at once instead of being
                            // treated as absent.
                            Integer readTemplateId = this.intAdapter.fromJson(jsonReader);
                            templateId = readTemplateId;
                            if (readTemplateId == null) {
                                throw Util.unexpectedNull("template_id", "template_id", jsonReader);
                            }
                        }
                    } else {
                        Integer readRatings = this.intAdapter.fromJson(jsonReader);
                        ratings = readRatings;
                        if (readRatings == null) {
                            throw Util.unexpectedNull("ratings", "ratings", jsonReader);
                        }
                    }
                } else {
                    Double readAverageRating = this.doubleAdapter.fromJson(jsonReader);
                    averageRating = readAverageRating;
                    if (readAverageRating == null) {
                        throw Util.unexpectedNull("average_rating", "average_rating", jsonReader);
                    }
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Missing properties are checked in the order average_rating, ratings, template_id, so
        // only the first absent one is reported. For {"ratings":3,"template_id":7,"x":1}, x is
        // skipped and average_rating is reported missing.
        if (averageRating == null) {
            throw Util.missingProperty("average_rating", "average_rating", jsonReader);
        }
        double doubleValue = averageRating.doubleValue();
        if (ratings == null) {
            throw Util.missingProperty("ratings", "ratings", jsonReader);
        }
        int intValue = ratings.intValue();
        if (templateId != null) {
            return new Rating(doubleValue, intValue, templateId.intValue());
        }
        throw Util.missingProperty("template_id", "template_id", jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) {
        Rating rating = (Rating) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null Rating is rejected here; writing null output needs the nullSafe wrapper named in
        // the message.
        Objects.requireNonNull(rating, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("average_rating");
        // Each helper writes the value, then the next property name or the end of the object.
        NullableDoubleWriter.writeThenName(rating.averageRating, this.doubleAdapter, jsonWriter, "ratings");
        NullableIntWriter.writeThenName(rating.ratings, this.intAdapter, jsonWriter, "template_id");
        NullableIntValueWriter.writeThenEndObject(rating.templateId, this.intAdapter, jsonWriter);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Rating)";
    }
}
