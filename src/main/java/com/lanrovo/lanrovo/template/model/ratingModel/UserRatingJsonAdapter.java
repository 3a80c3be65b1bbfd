/*
 * Converts UserRating to and from a JSON object with the keys createdAt, id, rating, template_id,
 * updatedAt and user_id, mixing camelCase and snake_case exactly as listed. Reading collects each
 * value into a nullable holder and rejects an explicit null as soon as it is read. After the
 * object closes, all six must be present before the UserRating is built. Writing emits the same
 * six names in the same order. One string adapter serves both timestamps and one int adapter
 * serves all four integer fields.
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

import rb.NullableIntValueWriter;

import ve.EmptySet;

public final class UserRatingJsonAdapter extends JsonAdapter {

    public final JsonAdapter<Integer> intAdapter;

    public final JsonReader.Options options;

    public final JsonAdapter<String> stringAdapter;

    public UserRatingJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Positions 0 through 5 in this list are what the switch cases in fromJson match, so
        // reordering the names here means reordering the cases too.
        this.options = JsonReader.Options.of("createdAt", "id", "rating", "template_id", "updatedAt", "user_id");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "createdAt");
        // Integer.TYPE requests the adapter for the primitive int type.
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "id");
    }

    @Override
    public Object fromJson(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Each holder stays null until its key is read, so a null after the loop means the key
        // never appeared.
        Integer id = null;
        Integer rating = null;
        String createdAt = null;
        Integer templateId = null;
        Integer userId = null;
        String updatedAt = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // -1 means the name matched no option and was left unconsumed, so both the name
                // and its value are skipped.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
                case 0:
                    String readCreatedAt = this.stringAdapter.fromJson(jsonReader);
                    createdAt = readCreatedAt;
                    if (readCreatedAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", jsonReader);
                    }
                    continue;
                case 1:
                    Integer readId = this.intAdapter.fromJson(jsonReader);
                    // A repeated key overwrites the earlier value, because the holder is simply
                    // reassigned.
                    Integer checkedId = readId;
                    if (readId == null) {
                        throw Util.unexpectedNull("id", "id", jsonReader);
                    }
                    id = checkedId;
                    continue;
                case 2:
                    Integer readRating = this.intAdapter.fromJson(jsonReader);
                    Integer checkedRating = readRating;
                    if (readRating == null) {
                        throw Util.unexpectedNull("rating", "rating", jsonReader);
                    }
                    rating = checkedRating;
                    continue;
                case 3:
                    Integer readTemplateId = this.intAdapter.fromJson(jsonReader);
                    Integer checkedTemplateId = readTemplateId;
                    if (readTemplateId == null) {
                        throw Util.unexpectedNull("template_id", "template_id", jsonReader);
                    }
                    templateId = checkedTemplateId;
                    continue;
                case 4:
                    String readUpdatedAt = this.stringAdapter.fromJson(jsonReader);
                    updatedAt = readUpdatedAt;
                    if (readUpdatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", jsonReader);
                    }
                    continue;
                case 5:
                    Integer readUserId = this.intAdapter.fromJson(jsonReader);
                    Integer checkedUserId = readUserId;
                    if (readUserId == null) {
                        throw Util.unexpectedNull("user_id", "user_id", jsonReader);
                    }
                    userId = checkedUserId;
                    continue;
                default:
                    continue;
            }
        }
        jsonReader.endObject();
        // Presence is checked in key order (createdAt, id, rating, template_id, updatedAt,
        // user_id), and only the first missing key is reported. An object lacking both rating and
        // user_id fails on rating.
        if (createdAt == null) {
            throw Util.missingProperty("createdAt", "createdAt", jsonReader);
        } else if (id == null) {
            throw Util.missingProperty("id", "id", jsonReader);
        } else {
            int idValue = id.intValue();
            if (rating == null) {
                throw Util.missingProperty("rating", "rating", jsonReader);
            }
            int ratingValue = rating.intValue();
            if (templateId == null) {
                throw Util.missingProperty("template_id", "template_id", jsonReader);
            }
            int templateIdValue = templateId.intValue();
            if (updatedAt == null) {
                throw Util.missingProperty("updatedAt", "updatedAt", jsonReader);
            }
            // Reaching this point means every other holder is non-null, so the constructor
            // receives six real values.
            if (userId != null) {
                return new UserRating(createdAt, idValue, ratingValue, templateIdValue, updatedAt, userId.intValue());
            }
            throw Util.missingProperty("user_id", "user_id", jsonReader);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object obj) {
        UserRating userRating = (UserRating) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is rejected here; writing null needs the nullSafe wrapper named in the
        // message.
        Objects.requireNonNull(userRating, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("createdAt");
        this.stringAdapter.toJson(jsonWriter, userRating.createdAt);
        jsonWriter.name("id");
        // Each helper writes the value, then the next property name or the end of the object.
        NullableIntWriter.writeThenName(userRating.id, this.intAdapter, jsonWriter, "rating");
        NullableIntWriter.writeThenName(userRating.rating, this.intAdapter, jsonWriter, "template_id");
        NullableIntWriter.writeThenName(userRating.templateId, this.intAdapter, jsonWriter, "updatedAt");
        // updatedAt is written with the string adapter directly, because the helper before it has
        // already written its name.
        this.stringAdapter.toJson(jsonWriter, userRating.updatedAt);
        jsonWriter.name("user_id");
        NullableIntValueWriter.writeThenEndObject(userRating.userId, this.intAdapter, jsonWriter);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UserRating)";
    }
}
