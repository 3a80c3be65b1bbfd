/*
 * Converts between an Svg value and a JSON object holding one required string key, pathname.
 * fromJson rejects a null pathname as soon as it is read and an absent one after the object
 * closes. toJson writes the object back with that single key.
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

public final class SvgJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public SvgJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // This one-entry table makes selectName return 0 for pathname and -1 for any other key.
        this.options = JsonReader.Options.of("pathname");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "pathname");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String str = null;
        while (reader.hasNext()) {
            int options = reader.selectName(this.options);
            if (options != -1) {
                // A JSON null fails here with unexpectedNull. A repeated pathname overwrites the
                // earlier value.
                if (options == 0 && (str = this.stringAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("pathname", "pathname", reader);
                }
            } else {
                // Other keys are skipped with their values, so {"pathname":"a.svg","w":3} reads
                // only pathname.
                reader.skipName();
                reader.skipValue();
            }

        }
        reader.endObject();
        Svg svg;
        // The Svg is built only when pathname was read. An object without that key, such as {},
        // ends in missingProperty.
        if (str != null) {
            svg = new Svg(str);
        } else {
            throw Util.missingProperty("pathname", "pathname", reader);
        }
        return svg;
    }

    @Override
    public void toJson(JsonWriter writer, Object o) {
        Svg svg = (Svg) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Svg fails here, and callers must wrap the adapter in nullSafe to write nulls.
        Objects.requireNonNull(svg, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("pathname");
        this.stringAdapter.toJson(writer, svg.pathname);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(39);
        sb.append("GeneratedJsonAdapter(");
        sb.append("Svg");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }
}
