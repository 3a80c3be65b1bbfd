package com.lanrovo.lanrovo.template.model.vimeoModel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

/**
 * Reads and writes Files as a JSON object whose only recognised key is progressive. Entries under
 * any other key never reach the result.
 */
public final class FilesJsonAdapter extends JsonAdapter<Files> {
    public final JsonAdapter<List<Progressive>> progressiveAdapter;
    public final JsonReader.Options options;

    public FilesJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // The read loop treats selection 0 as this name, so new names need matching branches in
        // the same order.
        JsonReader.Options of2 = JsonReader.Options.a("progressive");
        options = of2;
        Type newtype = Types.e(List.class,
                Progressive.class);
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter<List<Progressive>> adapter = moshi.adapter
                (newtype, emptySet, "progressive");
        progressiveAdapter = adapter;
    }

    @Override
    public Files fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Stays null until the key is read, so the check after the loop can tell a missing key
        // from a present one.
        List<Progressive> progressive = null;
        while (reader.hasNext()) {
            int selection = reader.selectName(options);
            if (selection != -1) {
                if (selection != 0) {
                    continue;
                }
                // If the key repeats, the later value replaces the earlier one. A null value
                // throws here even when an earlier one was valid.
                progressive = progressiveAdapter.fromJson(reader);
                if (progressive == null) {
                    throw Util.unexpectedNull
                            ("progressive",
                                    "progressive", reader);
                }
                continue;
            }
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // Reached only when no progressive entry appeared in the object.
        if (progressive == null) {
            throw Util.missingProperty
                    ("progressive",
                            "progressive", reader);
        }
        return new Files(progressive);
    }

    @Override
    public void toJson(JsonWriter writer, Files value_) {
        Files files = value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Files is refused with this message rather than written as JSON null.
        Objects.requireNonNull(files,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("progressive");
        progressiveAdapter.toJson
                (writer, files.progressive);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("GeneratedJsonAdapter(Files)");
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2.toString();
    }
}
