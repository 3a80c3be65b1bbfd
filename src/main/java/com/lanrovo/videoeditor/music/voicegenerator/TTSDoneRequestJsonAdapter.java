/*
 * Moshi adapter that converts TTSDoneRequest to and from a JSON object with string fields url and
 * title. Reading walks the object's keys, compares each with options, parses matched values with
 * one shared String adapter and skips the rest. Both fields must end up non-null or reading
 * throws. Writing emits url, then title.
 */
package com.lanrovo.videoeditor.music.voicegenerator;

import java.io.IOException;
import java.util.Objects;

import kotlincollections.EmptySet;

import kotlinintrinsics.Intrinsics;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import moshiinternal.Util;

public final class TTSDoneRequestJsonAdapter extends JsonAdapter {
    /**
     * Case 0 of the switch below reads url and case 1 reads title, in the same order as these
     * keys.
     */
    public final JsonReader.Options options = JsonReader.Options.of("url", "title");

    public final JsonAdapter<String> stringAdapter;


    public TTSDoneRequestJsonAdapter(Moshi moshi) {

        Intrinsics.checkNotNullParameter(moshi, "moshi");

        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "url");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {

        Intrinsics.checkNotNullParameter(reader, "reader");

        reader.d();
        String url = null;
        String title = null;
        while (reader.B()) {
            switch (reader.X(this.options)) {
                case -1:
                    reader.f0();
                    reader.g0();
                    break;
                case 0:
                    url = this.stringAdapter.fromJson(reader);
                    // A key that is present with a JSON null fails here, at that key, before the
                    // end-of-object check for absent keys.
                    if (url == null) {
                        throw Util.m("url", "url", reader);
                    }
                    break;
                case 1:
                    title = this.stringAdapter.fromJson(reader);
                    if (title == null) {
                        throw Util.m("title", "title", reader);
                    }
                    break;
            }
        }
        reader.i();

        // Reached when a key never appeared; if a key repeats, the last value read wins.
        if (url == null) {
            throw Util.f("url", "url", reader);
        }

        if (title == null) {
            throw Util.f("title", "title", reader);
        }
        return new TTSDoneRequest(url, title);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        TTSDoneRequest request = (TTSDoneRequest) value;

        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null request is refused with this message rather than written as JSON null.
        Objects.requireNonNull(request, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.d();
        writer.C("url");
        this.stringAdapter.toJson(writer, request.url);
        writer.C("title");
        this.stringAdapter.toJson(writer, request.title);
        writer.o();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TTSDoneRequest)";
    }
}
