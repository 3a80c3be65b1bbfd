/*
 * Reads and writes ThemeTransTextModel as a JSON object with the required string keys "preview"
 * and "value", using one String adapter for both. Reading loops over the keys and rejects a JSON
 * null on the spot. After the object closes, it reports whichever required key is still missing
 * before constructing the model.
 */
package com.lanrovo.videoeditor.model.stylemodel;

import moshi.Moshi;
import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;

import collections.EmptySet;

import internal.Util;

import java.util.Objects;

import jvm.Intrinsics;

public final class ThemeTransTextModelJsonAdapter extends JsonAdapter {
    /**
     * Index 0 is "preview" and index 1 is "value" in the branches of fromJson.
     */
    public final JsonReader.Options options = JsonReader.Options.of("preview", "value");
    public final JsonAdapter<String> stringAdapter;

    public ThemeTransTextModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "preview");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ThemeTransTextModel)";
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String preview = null;
        String value = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                // Errors for this key name the property "value__" and the JSON key "value".
                if (index == 1 && (value = this.stringAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("value__", "value", reader);
                }
            } else if ((preview = this.stringAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("preview", "preview", reader);
            }
        }
        reader.endObject();
        // Preview is checked first, so an object lacking both keys is reported as missing
        // "preview".
        if (preview == null) {
            throw Util.missingProperty("preview", "preview", reader);
        } else if (value != null) {
            return new ThemeTransTextModel(preview, value);
        } else {
            throw Util.missingProperty("value__", "value", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        ThemeTransTextModel themeTransTextModel = (ThemeTransTextModel) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model is refused with this message instead of being written as JSON null.
        Objects.requireNonNull(themeTransTextModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("preview");
        this.stringAdapter.toJson(writer, themeTransTextModel.preview);
        writer.name("value");
        this.stringAdapter.toJson(writer, themeTransTextModel.value);
        writer.endObject();
    }
}
