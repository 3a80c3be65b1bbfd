/*
 * Converts Font to and from a JSON object with the integer keys scale and type, using one
 * primitive int adapter for both. fromJson collects the two values while scanning. It rejects an
 * explicit null immediately and an absent key after the object ends, then constructs the Font.
 * toJson writes scale then type.
 */
package com.lanrovo.lanrovo.edit.model.scenemodel;

import moshi.Moshi;
import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;

import internal.Util;

import jsonwrite.NullableIntWriter;

import jsonclose.IntWriter;

import java.util.Objects;

import collections.EmptySet;

public final class FontJsonAdapter extends JsonAdapter {
    public final JsonAdapter<Integer> intAdapter;
    public final JsonReader.Options options;

    public FontJsonAdapter(Moshi moshi) {
        // selectName returns 0 for scale and 1 for type, matching the branches in fromJson.
        JsonReader.Options of = JsonReader.Options.of("scale", "type");
        this.options = of;
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "scale");
        this.intAdapter = adapter;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(27);
        sb.append("GeneratedJsonAdapter(");
        sb.append("Font");
        sb.append(')');
        String sb2 = sb.toString();
        return sb2;
    }

    @Override
    public Object fromJson(JsonReader reader) {
        reader.beginObject();
        Integer num = null;
        Integer num2 = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // -1 marks a key outside options; its name and value are skipped so unrecognised
            // fields are tolerated.
            if (selectName != -1) {
                if (selectName == 0) {
                    num = this.intAdapter.fromJson(reader);
                    if (num == null) {
                        throw Util.unexpectedNull("scale", "scale", reader);
                    }
                } else if (selectName == 1) {
                    num2 = this.intAdapter.fromJson(reader);
                    if (num2 == null) {
                        throw Util.unexpectedNull("type", "type", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // scale is checked first, so an object missing both keys reports scale.
        if (num == null) {
            throw Util.missingProperty("scale", "scale", reader);
        }
        int intValue = num.intValue();
        if (num2 != null) {
            return new Font(intValue, num2.intValue());
        }
        throw Util.missingProperty("type", "type", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        Font font = (Font) value;
        Objects.requireNonNull(font, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("scale");
        // The type key name goes to the helper along with the scale value rather than through
        // writer.name.
        NullableIntWriter.write(font.scale, this.intAdapter, writer, "type");
        IntWriter.write(font.type, this.intAdapter, writer);
    }
}
