/*
 * Reads and writes Svg as a JSON object with a single required string key, "pathname". Unknown
 * keys are skipped. A null value or a missing key ends reading with an exception built by Util, so
 * every Svg returned holds a non-null pathname.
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

public final class SvgJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options = JsonReader.Options.of("pathname");
    public final JsonAdapter<String> stringAdapter;

    public SvgJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "pathname");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Svg)";
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String pathname = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0 && (pathname = this.stringAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("pathname", "pathname", reader);
            }
        }
        reader.endObject();
        // Checked after endObject, so the whole object is consumed before a missing "pathname" is
        // reported.
        if (pathname != null) {
            return new Svg(pathname);
        }
        throw Util.missingProperty("pathname", "pathname", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        Svg svg = (Svg) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(svg, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("pathname");
        this.stringAdapter.toJson(writer, svg.pathname);
        writer.endObject();
    }
}
