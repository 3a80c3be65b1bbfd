/*
 * Reads and writes ThemeTransTextModel as a JSON object with two required string keys, preview and
 * value. One string adapter serves both keys. fromJson treats a JSON null as an error at once and
 * an absent key as an error after the object ends, and it checks preview before value. toJson
 * writes preview and then value.
 */
package com.lanrovo.lanrovo.edit.model.stylemodel;

import de.JsonAdapter;
import de.Moshi;
import de.JsonReader;
import de.JsonWriter;

import ee.Util;

import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

public final class ThemeTransTextModelJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public ThemeTransTextModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order gives index 0 to preview and 1 to value.
        this.options = JsonReader.Options.of("preview", "value");
        EmptySet emptySet = EmptySet.INSTANCE;
        // The name "preview" only labels this adapter. The same instance also reads and writes
        // value.
        this.stringAdapter = moshi.adapter(String.class, emptySet, "preview");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        String str2 = null;
        while (reader.hasNext()) {
            int options = reader.selectName(this.options);
            if (options != -1) {
                if (options != 0) {
                    // Errors for this key use the property label value__ alongside the JSON name
                    // value.
                    if (options == 1 && (str2 = this.stringAdapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("value__", "value", reader);
                    }
                } else if ((str = this.stringAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("preview", "preview", reader);
                }
            } else {
                // Unknown keys are skipped with their values. A repeated known key keeps its last
                // value.
                reader.skipName();
                reader.skipValue();
            }

        }
        reader.endObject();
        // {"value":"x"} fails here on the missing preview. {"preview":"p"} passes this check and
        // fails below on the missing value.
        if (str == null) {
            throw Util.missingProperty("preview", "preview", reader);
        } else if (str2 != null) {
            return new ThemeTransTextModel(str, str2);
        } else {
            throw Util.missingProperty("value__", "value", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object o) {
        ThemeTransTextModel themeTransTextModel = (ThemeTransTextModel) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model fails here. Its two fields are never null, because the constructor rejects
        // null.
        Objects.requireNonNull(themeTransTextModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("preview");
        this.stringAdapter.toJson(writer, themeTransTextModel.preview);
        writer.name("value");
        this.stringAdapter.toJson(writer, themeTransTextModel.value);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(50);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ThemeTransTextModel");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }
}
