package com.lanrovo.lanrovo.template.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

public final class TemplateDataJsonAdapter extends JsonAdapter<TemplateData> {
    public final JsonReader.Options options;
    public final JsonAdapter<List<Template>> templatesAdapter;
    public final JsonAdapter<Integer> totalCountAdapter;

    public TemplateDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // templates is branch index 0 and totalCount index 1 in fromJson.
        this.options = JsonReader.Options.of("templates", "totalCount");
        // The list adapter is requested with element type Template to match the templates field.
        ParameterizedType listType = Types.e(List.class, Template.class);
        Set<? extends Annotation> emptySet = EmptySet.INSTANCE;
        this.templatesAdapter = moshi.adapter(listType, emptySet, "templates");
        this.totalCountAdapter = moshi.adapter(Integer.TYPE, emptySet, "totalCount");
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(TemplateData)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(TemplateData)";
    }

    @Override
    public TemplateData fromJson(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        List<Template> list = null;
        Integer totalCount = null;
        // A repeated key replaces the earlier value.
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index == 0) {
                List value = this.templatesAdapter.fromJson(jsonReader);
                // An explicit null list is rejected. An empty array is accepted and yields an
                // empty list.
                if (value == null) {
                    throw Util.unexpectedNull("templates", "templates", jsonReader);
                }
                list = value;
            } else if (index == 1) {
                Integer value = this.totalCountAdapter.fromJson(jsonReader);
                if (value == null) {
                    throw Util.unexpectedNull("totalCount", "totalCount", jsonReader);
                }
                totalCount = value;
            }
        }
        jsonReader.endObject();
        // Both keys are required, and templates is reported missing before totalCount. totalCount
        // is taken as sent and not compared with the list size.
        if (list == null) {
            throw Util.missingProperty("templates", "templates", jsonReader);
        } else if (totalCount != null) {
            return new TemplateData(list, totalCount.intValue());
        } else {
            throw Util.missingProperty("totalCount", "totalCount", jsonReader);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, TemplateData templateData) {
        TemplateData value = templateData;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null TemplateData throws NullPointerException instead of producing JSON null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("templates");
        this.templatesAdapter.toJson(jsonWriter, value.templates);
        jsonWriter.name("totalCount");
        this.totalCountAdapter.toJson(jsonWriter, Integer.valueOf(value.totalCount));
        jsonWriter.endObject();
    }
}
