/*
 * Reads and writes TemplateData as a JSON object with a templates array and a totalCount number.
 * Element conversion happens inside templatesAdapter, which is obtained once from the Moshi
 * instance and reused. Both keys are required: fromJson rejects an explicit null inside the loop
 * and an absent key after it, so a TemplateData is only built once both values are present.
 */
package com.lanrovo.lanrovo.template.model;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;
import de.Types;

import ee.Util;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import n4.Intrinsics;

import ve.EmptySet;

public final class TemplateDataJsonAdapter extends JsonAdapter<TemplateData> {
    public final JsonReader.Options options;
    public final JsonAdapter<List<Template>> templatesAdapter;
    public final JsonAdapter<Integer> totalCountAdapter;

    public TemplateDataJsonAdapter(Moshi moshi) {
        Intrinsics.h(moshi, "moshi");
        // Index 0 selects templates and index 1 selects totalCount in fromJson.
        this.options = JsonReader.Options.of("templates", "totalCount");
        ParameterizedType listType = Types.e(List.class, Template.class);
        Set<? extends Annotation> emptySet = EmptySet.INSTANCE;
        this.templatesAdapter = moshi.adapter(listType, emptySet, "templates");
        // Integer.TYPE asks for the primitive int adapter, matching the int field.
        this.totalCountAdapter = moshi.adapter(Integer.TYPE, emptySet, "totalCount");
    }

    @Override
    public String toString() {
        Intrinsics.g("GeneratedJsonAdapter(TemplateData)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(TemplateData)";
    }

    @Override
    public TemplateData fromJson(JsonReader jsonReader) {
        Intrinsics.h(jsonReader, "reader");
        jsonReader.c();
        // Null means the key has not been seen yet; a repeated key overwrites the earlier value.
        List<Template> list = null;
        Integer totalCount = null;
        while (jsonReader.r()) {
            int index = jsonReader.L(this.options);
            // Index -1 stores nothing, so unknown keys are passed over without failing the read.
            if (index == -1) {
                jsonReader.N();
                jsonReader.V();
            } else if (index == 0) {
                List value = this.templatesAdapter.fromJson(jsonReader);
                // An explicit null for either key is rejected here; a key that is absent is caught
                // after the loop.
                if (value == null) {
                    throw Util.l("templates", "templates", jsonReader);
                }
                list = value;
            } else if (index == 1) {
                Integer value = this.totalCountAdapter.fromJson(jsonReader);
                if (value == null) {
                    throw Util.l("totalCount", "totalCount", jsonReader);
                }
                totalCount = value;
            }
        }
        jsonReader.h();
        // templates is checked before totalCount, so an object missing both reports templates.
        if (list == null) {
            throw Util.e("templates", "templates", jsonReader);
        } else if (totalCount != null) {
            return new TemplateData(list, totalCount.intValue());
        } else {
            throw Util.e("totalCount", "totalCount", jsonReader);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, TemplateData templateData) {
        TemplateData value = templateData;
        Intrinsics.h(jsonWriter, "writer");
        // A null TemplateData is refused with this message instead of being written.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.c();
        // Writes the two keys in the same order as the options list.
        jsonWriter.w("templates");
        this.templatesAdapter.toJson(jsonWriter, value.templates);
        jsonWriter.w("totalCount");
        this.totalCountAdapter.toJson(jsonWriter, Integer.valueOf(value.totalCount));
        jsonWriter.l();
    }
}
