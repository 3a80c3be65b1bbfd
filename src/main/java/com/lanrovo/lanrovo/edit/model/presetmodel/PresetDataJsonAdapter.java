/*
 * Converts between PresetData and JSON objects for Moshi. The constructor fixes the eleven key
 * names in an Options table and fetches one shared adapter each for strings, ints and booleans.
 * fromJson maps each key it reads to a table index and stores the value in a local. Only after the
 * closing brace does it check that all eleven were present, and then it calls the PresetData
 * constructor. toJson writes all eleven keys back in the table's order, whatever order the input
 * used.
 */
package com.lanrovo.lanrovo.edit.model.presetmodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import codegen.NullableIntWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import booleans.NullableBooleanWriter;

import kotlin.collections.EmptySet;

public final class PresetDataJsonAdapter extends JsonAdapter<PresetData> {
    /**
     * Positions in this table are the case labels in fromJson: createdAt is 0 and videoUrl is 10.
     * Inserting or reordering a name shifts every case after it.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;

    public PresetDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("createdAt", "description", "id", "order",
                "projectId", "public", "templateId", "thumbnail", "title", "updatedAt", "videoUrl");
        options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "createdAt");
        stringAdapter = adapter;
        // Integer.TYPE is the primitive int class, and the last argument names the property for
        // Moshi's messages. This one int adapter serves id, order, projectId and templateId, just
        // as the string adapter serves all six strings.
        JsonAdapter<Integer> adapter2 = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "id");
        intAdapter = adapter2;
        JsonAdapter<Boolean> adapter3 = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "public");
        booleanAdapter = adapter3;
    }

    @Override
    public String toString() {
        // The capacity 32 is exactly the length of the text appended next.
        StringBuilder stringBuilder = new StringBuilder(32);
        stringBuilder.append("GeneratedJsonAdapter(PresetData)");
        String sb = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb;
    }

    @Override
    public PresetData fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        // Every property starts as null so that, after the loop, null means the key never
        // appeared. This is why boxed Integer and Boolean are used here, even though PresetData
        // stores primitives.
        Integer projectId = null;
        String description = null;
        Integer id = null;
        String videoUrl = null;
        Integer templateId = null;
        String thumbnail = null;
        Integer order = null;
        String createdAt = null;
        Boolean isPublic = null;
        String title = null;
        String updatedAt = null;
        jsonReader.beginObject();
        // Keys may arrive in any order, and if a key repeats, the later value overwrites the
        // earlier one.
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(options)) {
                // selectName returns -1 for a key not in options, for example "extra" in
                // {"extra":1,...}. Both its name and its whole value, even a nested object, are
                // skipped so the reader stays in step.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
                // A key that is present but whose value the adapter returns as null, such as
                // "createdAt":null, fails at once with unexpectedNull. This is a different error
                // from the missingProperty raised after the loop for an absent key.
                case 0:
                    createdAt = stringAdapter.fromJson(jsonReader);
                    if (createdAt == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", jsonReader);
                    }
                    continue;
                case 1:
                    description = stringAdapter.fromJson(jsonReader);
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", jsonReader);
                    }
                    continue;
                case 2:
                    id = intAdapter.fromJson(jsonReader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", jsonReader);
                    }
                    continue;
                case 3:
                    order = intAdapter.fromJson(jsonReader);
                    if (order == null) {
                        throw Util.unexpectedNull("order", "order", jsonReader);
                    }
                    continue;
                case 4:
                    projectId = intAdapter.fromJson(jsonReader);
                    if (projectId == null) {
                        throw Util.unexpectedNull("projectId", "projectId", jsonReader);
                    }
                    continue;
                case 5:
                    isPublic = booleanAdapter.fromJson(jsonReader);
                    if (isPublic == null) {
                        // The first argument is the property name reported in the error and the
                        // second is the JSON key, so the two differ here, public_ versus public.
                        throw Util.unexpectedNull("public_", "public", jsonReader);
                    }
                    continue;
                case 6:
                    templateId = intAdapter.fromJson(jsonReader);
                    if (templateId == null) {
                        throw Util.unexpectedNull("templateId", "templateId", jsonReader);
                    }
                    continue;
                case 7:
                    thumbnail = stringAdapter.fromJson(jsonReader);
                    if (thumbnail == null) {
                        throw Util.unexpectedNull("thumbnail", "thumbnail", jsonReader);
                    }
                    continue;
                case 8:
                    title = stringAdapter.fromJson(jsonReader);
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", jsonReader);
                    }
                    continue;
                case 9:
                    updatedAt = stringAdapter.fromJson(jsonReader);
                    if (updatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", jsonReader);
                    }
                    continue;
                case 10:
                    videoUrl = stringAdapter.fromJson(jsonReader);
                    if (videoUrl == null) {
                        throw Util.unexpectedNull("videoUrl", "videoUrl", jsonReader);
                    }
                    continue;
                default:
                    continue;
            }
        }
        // endObject consumes the closing brace before validation, so the checks below run only on
        // a complete object. They report the first absent key in this fixed order.
        jsonReader.endObject();
        if (createdAt == null) {
            throw Util.missingProperty("createdAt", "createdAt", jsonReader);
        }
        if (description == null) {
            throw Util.missingProperty("description", "description", jsonReader);
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", jsonReader);
        }
        // Unboxed only after its null check, so the conversion to int cannot throw.
        int id2 = id;
        if (order == null) {
            throw Util.missingProperty("order", "order", jsonReader);
        }
        int order2 = order;
        if (projectId == null) {
            throw Util.missingProperty("projectId", "projectId", jsonReader);
        }
        int projectId2 = projectId;
        if (isPublic == null) {
            throw Util.missingProperty("public_", "public", jsonReader);
        }
        boolean isPublic2 = isPublic;
        if (templateId == null) {
            throw Util.missingProperty("templateId", "templateId", jsonReader);
        }
        int templateId2 = templateId;
        if (thumbnail == null) {
            throw Util.missingProperty("thumbnail", "thumbnail", jsonReader);
        }
        String thumbnail2 = thumbnail;
        if (title == null) {
            throw Util.missingProperty("title", "title", jsonReader);
        }
        String title2 = title;
        if (updatedAt == null) {
            throw Util.missingProperty("updatedAt", "updatedAt", jsonReader);
        }
        String updatedAt2 = updatedAt;
        // The last check is inverted: a present videoUrl returns the finished object, and falling
        // through means the key never appeared.
        if (videoUrl != null) {
            return new PresetData(createdAt, description, id2, order2, projectId2, isPublic2, templateId2,
                    thumbnail2, title2, updatedAt2, videoUrl);
        }
        throw Util.missingProperty("videoUrl", "videoUrl", jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, PresetData value) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value fails with NullPointerException. Wrapping the adapter with nullSafe makes
        // it write JSON null instead.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("createdAt");
        stringAdapter.toJson(jsonWriter, value.createdAt);
        jsonWriter.name("description");
        stringAdapter.toJson(jsonWriter, value.description);
        jsonWriter.name("id");
        // each helper writes the value, then the name of the following property
        NullableIntWriter.write(value.id, intAdapter, jsonWriter, "order");
        NullableIntWriter.write(value.order, intAdapter, jsonWriter, "projectId");
        NullableIntWriter.write(value.projectId, intAdapter, jsonWriter, "public");
        NullableBooleanWriter.write(value.isPublic, booleanAdapter, jsonWriter, "templateId");
        NullableIntWriter.write(value.templateId, intAdapter, jsonWriter, "thumbnail");
        // No name call precedes this write because the templateId helper call already emitted the
        // "thumbnail" key. Adding one would leave two names in a row.
        stringAdapter.toJson(jsonWriter, value.thumbnail);
        jsonWriter.name("title");
        stringAdapter.toJson(jsonWriter, value.title);
        jsonWriter.name("updatedAt");
        stringAdapter.toJson(jsonWriter, value.updatedAt);
        jsonWriter.name("videoUrl");
        stringAdapter.toJson(jsonWriter, value.videoUrl);
        jsonWriter.endObject();
    }
}
