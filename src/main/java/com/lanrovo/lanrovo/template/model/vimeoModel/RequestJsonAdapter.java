package com.lanrovo.lanrovo.template.model.vimeoModel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

/**
 * Reads and writes Request as an object whose only recognised key is files, parsed by the Files
 * adapter obtained from moshi.
 */
public final class RequestJsonAdapter extends JsonAdapter<Request> {
    public final JsonReader.Options options;
    public final JsonAdapter<Files> filesAdapter;

    public RequestJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options options = JsonReader.Options.a("files");
        this.options = options;

        JsonAdapter<Files> adapter =
                moshi.adapter(Files.class,
                        EmptySet.INSTANCE, "files");
        filesAdapter = adapter;

    }

    @Override
    public Request fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader,
                "reader");

        reader.beginObject();
        // Null until the files key is read, so a null left after the loop means the key was
        // absent.
        Files files =
                null;
        while (reader.hasNext()) {

            int selection = reader.selectName(options);
            if (selection != -1) {
                if (selection != 0) {
                    continue;

                }
                // A later files key replaces an earlier one. A null result throws right away
                // instead of waiting for the loop to end.
                files =
                        filesAdapter.fromJson(reader);
                if (files != null) {
                    continue;

                }
                throw Util.unexpectedNull
                        ("files", "files",
                                reader);

            }

            reader.skipName();
            reader.skipValue();

        }
        reader.endObject();
        if (files != null) {
            return new Request
                    (files);

        }

        throw Util.missingProperty
                ("files", "files", reader);

    }

    @Override
    public void toJson(JsonWriter writer, Request value_) {
        Request request = value_;
        Intrinsics.checkNotNullParameter(writer, "writer");

        // Refuses a null Request with this message instead of emitting JSON null.
        Objects.requireNonNull(request,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("files");
        filesAdapter.toJson
                (writer, request.files);
        writer.endObject();

    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("GeneratedJsonAdapter(Request)");

        Intrinsics.checkNotNullExpressionValue(sb2,
                "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2.toString();

    }
}
