/*
 * Converts Request to and from a JSON object with one required key, "files", and passes the nested
 * value to a Files adapter obtained from moshi. Reading keeps the last non-null "files" value and
 * throws if none arrives. Writing emits the key followed by the nested Files.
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

public final class RequestJsonAdapter extends JsonAdapter<Request> {
    public final JsonReader.Options options;
    public final JsonAdapter<Files> filesAdapter;

    public RequestJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.h(moshi, "moshi");

        JsonReader.Options options = JsonReader.Options.a("files");
        this.options = options;

        // Fetched once here and reused for every read and write, so every nested Files goes
        // through this adapter.
        JsonAdapter<Files> adapter =
                moshi.d(Files.class,
                        EmptySet.q, "files");
        filesAdapter = adapter;

    }

    @Override
    public Request a(JsonReader reader) {
        Intrinsics.h(reader,
                "reader");

        reader.c();
        Files files =
                null;
        while (reader.r()) {

            // Only selection 0, "files", is read. A selection of -1 leads to N and V, and other
            // values are skipped.
            int selection = reader.L(options);
            if (selection != -1) {
                if (selection != 0) {
                    continue;

                }
                files =
                        filesAdapter.a(reader);
                // A null result throws the result of Util.l at once, so a JSON null for "files"
                // fails rather than counting as an absent key.
                if (files != null) {
                    continue;

                }
                throw Util.l
                        ("files", "files",
                                reader);

            }

            reader.N();
            reader.V();

        }
        reader.h();
        // After h ends the object, a missing "files" key throws the result of Util.e instead of
        // returning a Request.
        if (files != null) {
            return new Request
                    (files);

        }

        throw Util.e
                ("files", "files", reader);

    }

    @Override
    public void f(JsonWriter writer, Request value_) {
        Request request = value_;
        Intrinsics.h(writer, "writer");

        Objects.requireNonNull(request,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.c();
        writer.w("files");
        filesAdapter.f
                (writer, request.files);
        writer.l();

    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("GeneratedJsonAdapter(Request)");

        Intrinsics.g(sb2,
                "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2.toString();

    }
}
