/*
 * Reads and writes BannerImageData as a JSON object with the three names in options, using one
 * string adapter for all three fields. Every field is optional: fromJson has no null or presence
 * checks. An absent name, or a value the adapter returns as null, leaves that field null, and an
 * empty object yields an instance with all three null.
 */
package com.lanrovo.templates.models;

import collections.EmptySet;

import json.JsonOptions;

import jvminternal.Intrinsics;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

public final class BannerImageDataJsonAdapter extends JsonAdapter {
    /**
     * selectName returns 0, 1 or 2 by position here, matching the switch cases. The field is
     * picked by index, not by comparing name text.
     */
    public final JsonOptions options = JsonOptions.of("2x_webp", "2x_jpeg", "1x_jpeg");
    public final JsonAdapter stringAdapter;

    public BannerImageDataJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.i(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.g, "webp2x");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.i(reader, "reader");
        reader.b();
        String webp2x = null;
        String jpeg2x = null;
        String jpeg1x = null;

        while(reader.f()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                JsonAdapter textAdapter = this.stringAdapter;
                switch(index) {
                    case 0:
                        webp2x = (String)textAdapter.fromJson(reader);
                        break;
                    case 1:
                        jpeg2x = (String)textAdapter.fromJson(reader);
                        break;
                    case 2:
                        jpeg1x = (String)textAdapter.fromJson(reader);
                }
            } else {
                // Unknown names are skipped together with their values.
                reader.r();
                reader.s();
            }
        }

        reader.d();
        // The object is built unconditionally after the loop. A name seen twice keeps its last
        // value.
        return new BannerImageData(webp2x, jpeg2x, jpeg1x);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) {
        Intrinsics.i(writer, "writer");
        if (value == null) {
            // When an object is given, all three names are written, and any null field is passed
            // to the string adapter as null.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            BannerImageData data = (BannerImageData)value;
            writer.b();
            writer.e("2x_webp");
            JsonAdapter textAdapter = this.stringAdapter;
            textAdapter.toJson(writer, data.webp2x);
            writer.e("2x_jpeg");
            textAdapter.toJson(writer, data.jpeg2x);
            writer.e("1x_jpeg");
            textAdapter.toJson(writer, data.jpeg1x);
            writer.c();
        }
    }

    @Override
    public final String toString() {
        String result = "GeneratedJsonAdapter(BannerImageData)";
        Intrinsics.h(result, "toString(...)");
        return result;
    }
}
