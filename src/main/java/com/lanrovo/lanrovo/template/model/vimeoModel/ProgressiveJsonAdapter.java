/*
 * Converts Progressive to and from a JSON object with the keys "id", "quality" and "url", and uses
 * a single string adapter for all three values. Reading accepts the keys in any order and stores
 * them in three locals. It builds the object only after each key has been seen with a non-null
 * value. Writing always emits the keys in the fixed order id, quality, url.
 */
package com.lanrovo.lanrovo.template.model.vimeoModel;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

public final class ProgressiveJsonAdapter extends JsonAdapter<Progressive> {
    /**
     * A single adapter serves all three fields, even though it is requested from moshi under the
     * name "id".
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonReader.Options options;


    public ProgressiveJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.h(moshi, "moshi");

        JsonReader.Options of2 = JsonReader.Options.a("id", "quality", "url");
        options = of2;
        Class<String> clazz = String.class;
        EmptySet emptySet = EmptySet.q;
        JsonAdapter<String> adapter = moshi.d(clazz,
                emptySet, "id");
        stringAdapter = adapter;
    }

    @Override
    public Progressive a(JsonReader reader) {
        Intrinsics.h(reader, "reader");
        reader.c();
        String id = null;
        String quality = null;
        String url = null;
        while (reader.r()) {

            // Selection 0 fills id, 1 fills quality and 2 fills url, in the order the names were
            // given to Options.a. A selection of -1 leads to N and V, and any larger value is
            // skipped.
            int selection = reader.L(options);
            if (selection != -1) {
                if (selection != 0) {

                    if (selection != 1) {

                        if (selection != 2) {

                            continue;

                        }

                        // A repeated "url" overwrites the earlier value. A null value stops
                        // reading at once by throwing the result of Util.l, which is given both
                        // the property name and the JSON key; the same holds for quality and id
                        // below.
                        url = stringAdapter.a
                                (reader);
                        if (url == null) {
                            throw Util.l
                                    ("url", "url", reader);
                        }
                    } else {

                        quality = stringAdapter
                                .a(reader);
                        if (quality == null) {
                            throw Util.l
                                    ("quality", "quality", reader);
                        }

                    }
                } else {

                    id = stringAdapter.a
                            (reader);
                    if (id == null) {
                        throw Util.l
                                ("id", "id", reader);
                    }
                }
            } else {

                reader.N();
                reader.V();
            }
        }

        reader.h();
        // Missing keys are checked in the order id, quality, url, so an object that lacks both id
        // and url reports id.
        if (id == null) {
            throw Util.e
                    ("id", "id", reader);
        }
        if (quality == null) {
            throw Util.e
                    ("quality", "quality", reader);
        }
        // The object is built only when url is also present; otherwise the final throw reports url
        // as missing.
        if (url != null) {
            return new Progressive
                    (id, quality, url);
        }


        throw Util.e
                ("url", "url", reader);
    }

    @Override
    public void f(JsonWriter writer, Progressive value_) {
        Progressive progressive = value_;
        Intrinsics.h(writer, "writer");
        // A null value throws a NullPointerException before any key is written.
        Objects.requireNonNull(progressive,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.c();
        writer.w("id");
        stringAdapter.f(writer,
                progressive.id);
        writer.w("quality");
        stringAdapter.f(writer,
                progressive.quality);
        writer.w("url");
        stringAdapter.f(writer,
                progressive.url);
        writer.l();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("GeneratedJsonAdapter(Progressive)");
        Intrinsics.g(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2.toString();
    }
}
