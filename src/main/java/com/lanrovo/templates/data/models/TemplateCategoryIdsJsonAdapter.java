/*
 * Reads and writes TemplateCategoryIds as a JSON object whose only known key is ids, which holds
 * an array of integers. fromJson skips any other key, fails if ids is null or missing, and wraps
 * the decoded list. toJson writes the list back under the same key.
 */
package com.lanrovo.templates.data.models;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

import com.squareup.moshi.Types;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.JsonReader.Options;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateCategoryIdsJsonAdapter extends JsonAdapter<TemplateCategoryIds> {

    public final Options options;

    public final JsonAdapter<List<Integer>> listOfIntAdapter;

    public TemplateCategoryIdsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("ids");
        // The parameterized type keeps Integer as the element type, so array entries decode as
        // integers rather than as untyped values.
        this.listOfIntAdapter = moshi.adapter(Types.newParameterizedType(List.class, Integer.class), EmptySet.INSTANCE, "list");
    }

    @Override
    public final TemplateCategoryIds fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        List<Integer> list = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index == 0 && (list = this.listOfIntAdapter.fromJson(jsonReader)) == null) {
                // Errors name both the property list and its JSON key ids, so messages point at
                // the key that appeared in the input.
                throw Util.unexpectedNull("list", "ids", jsonReader);
            }
        }
        jsonReader.endObject();
        // An empty array is non-null, so it is accepted and produces an instance with an empty
        // list.
        if (list != null) {
            return new TemplateCategoryIds(list);
        }
        throw Util.missingProperty("list", "ids", jsonReader);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, TemplateCategoryIds templateCategoryIds) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(templateCategoryIds, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("ids");
        this.listOfIntAdapter.toJson(jsonWriter, templateCategoryIds.list);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(TemplateCategoryIds)", "toString(...)");
        return "GeneratedJsonAdapter(TemplateCategoryIds)";
    }
}
