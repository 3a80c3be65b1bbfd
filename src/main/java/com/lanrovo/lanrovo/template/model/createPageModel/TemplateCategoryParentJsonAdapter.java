/*
 * Reads and writes the outer TemplateCategoryParent object. The "data" array is delegated to an
 * adapter resolved for List<TemplateCategoryData>, while message and status use scalar adapters.
 * fromJson collects the three values in any key order and skips unknown keys. It throws on an
 * explicit null, or, once the object closes, on an absent key. toJson writes data, message and
 * status in that order.
 */
package com.lanrovo.lanrovo.template.model.createPageModel;

import json.Moshi;
import json.JsonAdapter;
import json.JsonReader;
import json.JsonWriter;
import json.Types;

import jsonutil.Util;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Set;

import runtime.Intrinsics;

import collections.EmptySet;

public final class TemplateCategoryParentJsonAdapter extends JsonAdapter<TemplateCategoryParent> {
    public final JsonReader.Options options;
    public final JsonAdapter<List<TemplateCategoryData>> dataAdapter;
    public final JsonAdapter<String> messageAdapter;
    public final JsonAdapter<Integer> statusAdapter;

    public TemplateCategoryParentJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is data, 1 is message and 2 is status; the fromJson switch cases follow this
        // order.
        this.options = JsonReader.Options.of("data", "message", "status");
        // The parameterized type keeps the element type, so Moshi resolves an adapter for lists of
        // TemplateCategoryData rather than for a raw List.
        ParameterizedType dataType = Types.newParameterizedType(List.class, TemplateCategoryData.class);
        Set emptySet = EmptySet.INSTANCE;
        this.dataAdapter = moshi.adapter(dataType, emptySet, "data");
        this.messageAdapter = moshi.adapter(String.class, emptySet, "message");
        this.statusAdapter = moshi.adapter(Integer.TYPE, emptySet, "status");
    }

    @Override
    public TemplateCategoryParent fromJson(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        List<TemplateCategoryData> data = null;
        String message = null;
        Integer status = null;

        // Keys may arrive in any order. A repeated key overwrites the earlier value, and a name
        // not in options is skipped together with its value.
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(options)) {
                case -1: //name not found
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0: //data_
                    data = dataAdapter.fromJson(jsonReader);
                    if (data == null) {
                        // The first argument is the name given in the error report; here it is
                        // "data_", while the JSON key is "data".
                        throw Util.unexpectedNull("data_", "data", jsonReader);
                    }
                    break;
                case 1:
                    message = messageAdapter.fromJson(jsonReader);
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", jsonReader);
                    }
                    break;
                case 2:
                    status = statusAdapter.fromJson(jsonReader);
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", jsonReader);
                    }
                    break;
            }
        }
        // Closing the object before validating means an absent key is detected only after every
        // name has been read, checked in the order data, message, status.
        jsonReader.endObject();
        if (data == null) {
            throw Util.missingProperty("data_", "data", jsonReader);
        }
        if (message == null) {
            throw Util.missingProperty("message", "message", jsonReader);
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", jsonReader);
        }
        int status1 = status.intValue();

        return new TemplateCategoryParent(data, message, status1);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, TemplateCategoryParent templateCategoryParent) {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (templateCategoryParent == null) {
            // A null object is refused rather than written as JSON null; a nullSafe wrapper would
            // be needed for that.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("data");
        dataAdapter.toJson(jsonWriter, templateCategoryParent.data);
        jsonWriter.name("message");
        messageAdapter.toJson(jsonWriter, templateCategoryParent.message);

        jsonWriter.name("status");
        // status is boxed to Integer for statusAdapter, which was resolved for primitive int.
        statusAdapter.toJson(jsonWriter, templateCategoryParent.status);
        jsonWriter.endObject();

    }

    /**
     * Returns a fixed label naming the adapted type; the builder capacity only sizes the initial
     * buffer.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(41);
        String builderAction = "GeneratedJsonAdapter(TemplateCategoryParent)";
        return stringBuilder.append(builderAction).toString();
    }
}
