/*
 * Converts Files to and from a JSON object with one required key, "progressive", and hands the
 * list value to an adapter that moshi supplies at construction. Reading loops over the object's
 * keys and keeps the last list it sees. It fails if that key never appears or its value comes back
 * null. Writing emits the key and then passes the list to the same adapter.
 */
package com.lanrovo.lanrovo.template.model.vimeoModel;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;
import de.Types;

import ee.Util;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

public final class FilesJsonAdapter extends JsonAdapter<Files> {
    /**
     * Requested once, for the type that Types.e builds from List and Progressive, and then reused
     * by both a and f.
     */
    public final JsonAdapter<List<Progressive>> progressiveAdapter;
    public final JsonReader.Options options;

    public FilesJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.h(moshi, "moshi");

        JsonReader.Options of2 = JsonReader.Options.a("progressive");
        options = of2;
        Type newtype = Types.e(List.class,
                Progressive.class);
        EmptySet emptySet = EmptySet.q;
        JsonAdapter<List<Progressive>> adapter = moshi.d
                (newtype, emptySet, "progressive");
        progressiveAdapter = adapter;
    }

    @Override
    public Files a(JsonReader reader) {
        Intrinsics.h(reader, "reader");
        reader.c();
        List<Progressive> progressive = null;
        while (reader.r()) {
            // Only selection 0 is read, matching "progressive" as the one name given to Options.a.
            // A selection of -1 leads to N and V, and any other value is skipped.
            int selection = reader.L(options);
            if (selection != -1) {
                if (selection != 0) {
                    continue;
                }
                // A repeated "progressive" key replaces the earlier list, so the last occurrence
                // wins.
                progressive = progressiveAdapter.a(reader);
                if (progressive == null) {
                    throw Util.l
                            ("progressive",
                                    "progressive", reader);
                }
                continue;
            }
            reader.N();
            reader.V();
        }
        reader.h();
        // Reached after h when no "progressive" key was read, so the result of Util.e is thrown
        // instead of building a Files with a null list.
        if (progressive == null) {
            throw Util.e
                    ("progressive",
                            "progressive", reader);
        }
        return new Files(progressive);
    }

    @Override
    public void f(JsonWriter writer, Files value_) {
        Files files = value_;
        Intrinsics.h(writer, "writer");
        // A null value fails here with a NullPointerException that carries this message, before
        // anything is written.
        Objects.requireNonNull(files,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.c();
        writer.w("progressive");
        progressiveAdapter.f
                (writer, files.progressive);
        writer.l();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("GeneratedJsonAdapter(Files)");
        Intrinsics.g(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2.toString();
    }
}
