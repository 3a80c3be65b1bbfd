/*
 * Reads and writes HomeTemplateResponse as a JSON object with the keys totalCount and templates.
 * The list adapter is built for List of Template, so it hands each array element to Moshi's
 * adapter for Template and one call decodes the whole nested array. fromJson accepts any key order
 * and skips unknown keys, but both keys must be present and non-null.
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

public final class HomeTemplateResponseJsonAdapter extends JsonAdapter<HomeTemplateResponse> {

    public final Options options;

    public final JsonAdapter<Integer> intAdapter;

    public final JsonAdapter<List<Template>> listOfTemplateAdapter;

    public HomeTemplateResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("totalCount", "templates");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "totalCount");
        // newParameterizedType keeps the element type at runtime; a raw List.class would make
        // Moshi decode the elements as generic maps.
        this.listOfTemplateAdapter = moshi.adapter(Types.newParameterizedType(List.class, Template.class), EmptySet.INSTANCE, "templates");
    }

    @Override
    public final HomeTemplateResponse fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Integer totalCount = null;
        List<Template> templates = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index == 0) {
                totalCount = this.intAdapter.fromJson(jsonReader);
                if (totalCount == null) {
                    throw Util.unexpectedNull("totalCount", "totalCount", jsonReader);
                }
            } else if (index == 1 && (templates = this.listOfTemplateAdapter.fromJson(jsonReader)) == null) {
                throw Util.unexpectedNull("templates", "templates", jsonReader);
            }
        }
        jsonReader.endObject();
        if (totalCount == null) {
            throw Util.missingProperty("totalCount", "totalCount", jsonReader);
        } else if (templates != null) {
            return new HomeTemplateResponse(totalCount.intValue(), templates);
        } else {
            throw Util.missingProperty("templates", "templates", jsonReader);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, HomeTemplateResponse homeTemplateResponse) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null response is rejected with NullPointerException; writing null needs the nullSafe
        // wrapper.
        Objects.requireNonNull(homeTemplateResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("totalCount");
        this.intAdapter.toJson(jsonWriter, Integer.valueOf(homeTemplateResponse.totalCount));
        jsonWriter.name("templates");
        this.listOfTemplateAdapter.toJson(jsonWriter, homeTemplateResponse.templates);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(HomeTemplateResponse)", "toString(...)");
        return "GeneratedJsonAdapter(HomeTemplateResponse)";
    }
}
