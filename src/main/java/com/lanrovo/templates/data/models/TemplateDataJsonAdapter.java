/*
 * Converts TemplateData to and from a JSON object with the keys templates, durationStats and
 * totalCount. Two parameterized list adapters pass each array element to the element type's own
 * adapter, and one int adapter reads the count. fromJson accepts keys in any order and skips
 * unknown ones, then checks all three once the object closes before building. toJson writes them
 * back in a fixed order.
 */
package com.lanrovo.templates.data.models;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import ps.EmptySet;

import sb.Types;

import tr.JsonAdapter;
import tr.JsonReader;
import tr.JsonWriter;
import tr.Moshi;

import vr.Util;

import w6.Options;

import jn.Intrinsics;

public final class TemplateDataJsonAdapter extends JsonAdapter<TemplateData> {

    public final Options options;

    public final JsonAdapter<List<Template>> listOfTemplateAdapter;

    public final JsonAdapter<List<DurationStateItem>> listOfDurationStateItemAdapter;

    public final JsonAdapter<Integer> intAdapter;

    public TemplateDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("templates", "durationStats", "totalCount");
        // Each list type is parameterized so elements decode as Template and DurationStateItem
        // rather than as generic maps.
        this.listOfTemplateAdapter = moshi.adapter(Types.newParameterizedType(List.class, Template.class), EmptySet.INSTANCE, "templates");
        this.listOfDurationStateItemAdapter = moshi.adapter(Types.newParameterizedType(List.class, DurationStateItem.class), EmptySet.INSTANCE, "durationStats");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "totalCount");
    }

    @Override
    public final TemplateData fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        List<Template> templates = null;
        List<DurationStateItem> durationStats = null;
        Integer totalCount = null;
        // A repeated key overwrites the earlier value, so only its last occurrence is kept.
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index == 0) {
                // An explicit null for either list fails here; an empty array is accepted as an
                // empty list.
                templates = this.listOfTemplateAdapter.fromJson(jsonReader);
                if (templates == null) {
                    throw Util.unexpectedNull("templates", "templates", jsonReader);
                }
            } else if (index == 1) {
                durationStats = this.listOfDurationStateItemAdapter.fromJson(jsonReader);
                if (durationStats == null) {
                    throw Util.unexpectedNull("durationStats", "durationStats", jsonReader);
                }
            } else if (index == 2) {
                totalCount = this.intAdapter.fromJson(jsonReader);
                if (totalCount == null) {
                    throw Util.unexpectedNull("totalCount", "totalCount", jsonReader);
                }
            }
        }
        jsonReader.endObject();
        // Missing keys are reported in the order templates, durationStats, totalCount.
        if (templates == null) {
            throw Util.missingProperty("templates", "templates", jsonReader);
        } else if (durationStats == null) {
            throw Util.missingProperty("durationStats", "durationStats", jsonReader);
        } else if (totalCount != null) {
            // Arguments follow the constructor, which takes totalCount first even though it is the
            // last key checked.
            return new TemplateData(totalCount.intValue(), templates, durationStats);
        } else {
            throw Util.missingProperty("totalCount", "totalCount", jsonReader);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, TemplateData templateData) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null TemplateData is rejected with NullPointerException; wrap the adapter with
        // nullSafe to write null.
        Objects.requireNonNull(templateData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("templates");
        this.listOfTemplateAdapter.toJson(jsonWriter, templateData.templates);
        jsonWriter.name("durationStats");
        this.listOfDurationStateItemAdapter.toJson(jsonWriter, templateData.durationStats);
        jsonWriter.name("totalCount");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(templateData.totalCount));
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(TemplateData)", "toString(...)");
        return "GeneratedJsonAdapter(TemplateData)";
    }
}
