/*
 * Converts Font to and from a JSON object with the keys "scale" and "type", using a single int
 * adapter for both fields. Reading fails on a null value, and only after the whole object has been
 * consumed does it fail on a missing key. Writing always emits both keys in that order.
 */
package com.lanrovo.videoeditor.data.models.scenemodel;

import collections.EmptySet;

import moshi.Moshi;
import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;

import internal.Util;

import json.Options;

import runtime.Intrinsics;

import util.StringBuilderUtil;

public final class FontJsonAdapter extends JsonAdapter {

    public final Options options;

    public final JsonAdapter intAdapter;

    public FontJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order of these names fixes the indexes that selectName returns: 0 for scale and 1
        // for type.
        this.options = Options.of("scale", "type");
        // Integer.TYPE asks for the primitive int adapter, so a JSON null reads as null and is
        // rejected below rather than defaulted.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "scale");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer scale = null;
        Integer type = null;
        // If a key repeats, the later value replaces the earlier one.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                JsonAdapter adapter = this.intAdapter;
                if (index == 0) {
                    Object scaleValue = adapter.fromJson(reader);
                    if (scaleValue == null) {
                        throw Util.unexpectedNull("scale", "scale", reader);
                    }
                    scale = (Integer) scaleValue;
                } else if (index == 1) {
                    Object typeValue = adapter.fromJson(reader);
                    if (typeValue == null) {
                        throw Util.unexpectedNull("type", "type", reader);
                    }
                    type = (Integer) typeValue;
                }
            } else {
                // Unknown keys are skipped along with their whole value, nested or not, so extra
                // fields in the input are ignored.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // The missing-key checks run after endObject, so the reader has already passed the closing
        // brace. Scale is checked before type, so an object that lacks both reports scale.
        if (scale == null) {
            throw Util.missingProperty("scale", "scale", reader);
        }
        int intValue = scale.intValue();
        if (type != null) {
            return new Font(intValue, type.intValue());
        }
        throw Util.missingProperty("type", "type", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) {
        Font font = (Font) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Font is rejected here. Callers that need nulls must wrap this adapter.
        if (font == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("scale");
        Integer scaleValue = Integer.valueOf(font.scale);
        JsonAdapter adapter = this.intAdapter;
        adapter.toJson(writer, scaleValue);
        writer.name("type");
        adapter.toJson(writer, Integer.valueOf(font.type));
        writer.endObject();
    }

    @Override
    public final String toString() {
        // Returns a fixed label naming the model type.
        return StringBuilderUtil.build(26, "GeneratedJsonAdapter(Font)", "toString(...)");
    }
}
