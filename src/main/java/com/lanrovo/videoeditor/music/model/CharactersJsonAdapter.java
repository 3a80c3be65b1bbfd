/*
 * Converts Characters to and from a JSON object with the keys "max" and "min", using one int
 * adapter for both fields. Nulls are rejected while reading, and missing keys are rejected once
 * the object has been closed. Writing always emits max and then min.
 */
package com.lanrovo.videoeditor.music.model;

import collections.EmptySet;

import moshi.Moshi;
import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;

import internal.Util;

import json.Options;

import runtime.Intrinsics;

import util.StringBuilderUtil;

public final class CharactersJsonAdapter extends JsonAdapter {

    public final Options options;

    public final JsonAdapter intAdapter;

    public CharactersJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The list order sets the indexes that selectName returns: 0 for max and 1 for min.
        this.options = Options.of("max", "min");
        // This is the primitive int adapter. A JSON null comes back as null and is turned into an
        // error below.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "max");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer max = null;
        Integer min = null;
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                JsonAdapter adapter = this.intAdapter;
                if (index == 0) {
                    Object maxValue = adapter.fromJson(reader);
                    if (maxValue == null) {
                        throw Util.unexpectedNull("max", "max", reader);
                    }
                    max = (Integer) maxValue;
                } else if (index == 1) {
                    Object minValue = adapter.fromJson(reader);
                    if (minValue == null) {
                        throw Util.unexpectedNull("min", "min", reader);
                    }
                    min = (Integer) minValue;
                }
            } else {
                // Names not in options are dropped together with their values, whatever shape
                // those values have.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Max is checked before min, so input lacking both reports max as the missing property.
        if (max == null) {
            throw Util.missingProperty("max", "max", reader);
        }
        int intValue = max.intValue();
        if (min != null) {
            return new Characters(intValue, min.intValue());
        }
        throw Util.missingProperty("min", "min", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) {
        Characters characters = (Characters) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writing null is refused rather than producing a JSON null.
        if (characters == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("max");
        Integer maxValue = Integer.valueOf(characters.max);
        JsonAdapter adapter = this.intAdapter;
        adapter.toJson(writer, maxValue);
        writer.name("min");
        adapter.toJson(writer, Integer.valueOf(characters.min));
        writer.endObject();
    }

    @Override
    public final String toString() {
        // Returns a constant label naming the model type.
        return StringBuilderUtil.build(32, "GeneratedJsonAdapter(Characters)", "toString(...)");
    }
}
