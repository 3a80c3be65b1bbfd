/*
 * Converts between JSON objects and UserRating values. fromJson walks the object's names, turns
 * each into an index by its position in options, and reads the value with one of two shared child
 * adapters into a local. After the loop it checks that all six fields were seen and builds
 * UserRating. toJson writes the six names in the fixed options order. Every field is required: a
 * value that reads as null fails inside the loop, and a name that never appears fails after it.
 */
package com.lanrovo.templates.data.models;

import collections.EmptySet;

import json.JsonOptions;

import jsonutil.Util;

import jvminternal.Intrinsics;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

public final class UserRatingJsonAdapter extends JsonAdapter {
    /**
     * selectName returns indices in this order: 0 createdAt, 1 id, 2 rating, 3 template_id, 4
     * updatedAt, 5 user_id. The switch cases in fromJson depend on it, so reordering the names
     * means renumbering the cases.
     */
    public final JsonOptions options = JsonOptions.of("createdAt", "id", "rating", "template_id", "updatedAt", "user_id");
    public final JsonAdapter stringAdapter;
    public final JsonAdapter intAdapter;

    public UserRatingJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.i(moshi, "moshi");
        // One string adapter serves both createdAt and updatedAt. One adapter for the primitive
        // int type serves id, rating, template_id and user_id. The name passed with each is that
        // of the first field using it.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.g, "createdAt");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.g, "id");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.i(reader, "reader");
        reader.b();
        // Locals start null, so after the loop null means the name never appeared. A name repeated
        // in the input overwrites the earlier value.
        Integer id = null;
        Integer rating = null;
        String createdAt = null;
        Integer templateId = null;
        Integer userId = null;
        String updatedAt = null;

        while(reader.f()) {
            int index = reader.selectName(this.options);
            JsonAdapter textAdapter = this.stringAdapter;
            switch(index) {
                case -1:
                    // Unknown names are skipped together with their values.
                    reader.r();
                    reader.s();
                break;
                case 0:
                    createdAt = (String)textAdapter.fromJson(reader);
                    // A name that is present with a value the adapter reads as null fails here
                    // with Util.k, before any later name is read. Absence is caught separately
                    // after the loop, with Util.e.
                    if (createdAt == null) {
                        throw Util.k("createdAt", "createdAt", reader);
                    }
                break;
                case 1:
                    Integer parsedId = (Integer)this.intAdapter.fromJson(reader);
                    if (parsedId == null) {
                        throw Util.k("id", "id", reader);
                    }

                    id = parsedId;
                break;
                case 2:
                    Integer parsedRating = (Integer)this.intAdapter.fromJson(reader);
                    if (parsedRating == null) {
                        throw Util.k("rating", "rating", reader);
                    }

                    rating = parsedRating;
                break;
                case 3:
                    Integer parsedTemplateId = (Integer)this.intAdapter.fromJson(reader);
                    if (parsedTemplateId == null) {
                        throw Util.k("template_id", "template_id", reader);
                    }

                    templateId = parsedTemplateId;
                break;
                case 4:
                    updatedAt = (String)textAdapter.fromJson(reader);
                    if (updatedAt == null) {
                        throw Util.k("updatedAt", "updatedAt", reader);
                    }
                break;
                case 5:
                    Integer parsedUserId = (Integer)this.intAdapter.fromJson(reader);
                    if (parsedUserId == null) {
                        throw Util.k("user_id", "user_id", reader);
                    }

                    userId = parsedUserId;
            }
        }

        // Presence checks run in field order, so only the first missing field is reported. For
        // example, an object holding only createdAt and id throws for rating, even though four
        // fields are absent.
        reader.d();
        if (createdAt == null) {
            throw Util.e("createdAt", "createdAt", reader);
        } else {
            Integer value = id;
            if (id == null) {
                throw Util.e("id", "id", reader);
            } else {
                // id, rating and templateId are unboxed to int as each check passes. value is
                // reused for the next Integer, and by the constructor call it holds userId.
                int idValue = value;
                value = rating;
                if (rating == null) {
                    throw Util.e("rating", "rating", reader);
                } else {
                    int ratingValue = value;
                    value = templateId;
                    if (templateId == null) {
                        throw Util.e("template_id", "template_id", reader);
                    } else {
                        int templateIdValue = value;
                        if (updatedAt == null) {
                            throw Util.e("updatedAt", "updatedAt", reader);
                        } else {
                            value = userId;
                            if (userId == null) {
                                throw Util.e("user_id", "user_id", reader);
                            } else {
                                return new UserRating(createdAt, idValue, ratingValue, templateIdValue, updatedAt, value);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) {
        Intrinsics.i(writer, "writer");
        // A null value is refused with NullPointerException rather than written as JSON null.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            UserRating userRating = (UserRating)value;
            // Names are always written in options order, whatever order they were read in.
            writer.b();
            writer.e("createdAt");
            JsonAdapter textAdapter = this.stringAdapter;
            textAdapter.toJson(writer, userRating.createdAt);
            writer.e("id");
            Integer id = userRating.id;
            JsonAdapter numberAdapter = this.intAdapter;
            numberAdapter.toJson(writer, id);
            writer.e("rating");
            numberAdapter.toJson(writer, userRating.rating);
            writer.e("template_id");
            numberAdapter.toJson(writer, userRating.templateId);
            writer.e("updatedAt");
            textAdapter.toJson(writer, userRating.updatedAt);
            writer.e("user_id");
            numberAdapter.toJson(writer, userRating.userId);
            writer.c();
        }
    }

    @Override
    public final String toString() {
        String result = "GeneratedJsonAdapter(UserRating)";
        Intrinsics.h(result, "toString(...)");
        return result;
    }
}
