/*
 * Converts TTSUploadRequestWrapper to and from a JSON object whose only known key is sounds, and
 * hands the array itself to a list adapter obtained from Moshi at construction. Reading walks the
 * object's keys, matches each against options, skips unknown ones, and requires sounds to be
 * present and non-null. Writing emits that one key.
 */
package com.lanrovo.videoeditor.api;

import cg.JsonAdapter;
import cg.JsonReader;
import cg.JsonWriter;
import cg.Moshi;
import cg.Types;

import com.lanrovo.videoeditor.music.voicegenerator.TTSDoneRequest;

import eg.Util;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import ph.Intrinsics;

public final class TTSUploadRequestWrapperJsonAdapter extends JsonAdapter {
    /**
     * A key match at index 0 means sounds, which is the only entry.
     */
    public final JsonReader.Options options = JsonReader.Options.of("sounds");
    public final JsonAdapter<List<TTSDoneRequest>> soundsAdapter;

    public TTSUploadRequestWrapperJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.e(moshi, "moshi");
        this.soundsAdapter = moshi.adapter(Types.e(List.class, TTSDoneRequest.class), vg.r_2.u, "sounds");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.e(reader, "reader");
        reader.d();
        List<TTSDoneRequest> list = null;
        while (reader.B()) {
            int index = reader.X(this.options);
            if (index == -1) {
                // unknown key: skip its name and value
                reader.f0();
                reader.g0();
            } else if (index == 0 && (list = this.soundsAdapter.fromJson(reader)) == null) {
                throw Util.m("sounds", "sounds", reader);
            }
        }
        reader.i();
        // A missing sounds key leaves list null, so reading fails after the object is closed; an
        // empty array still yields a wrapper.
        if (list != null) {
            return new TTSUploadRequestWrapper(list);
        }
        throw Util.f("sounds", "sounds", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        TTSUploadRequestWrapper wrapper = (TTSUploadRequestWrapper) value;
        Intrinsics.e(writer, "writer");
        // A null wrapper throws NullPointerException with this message instead of being written as
        // JSON null.
        Objects.requireNonNull(wrapper, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.d();
        writer.C("sounds");
        this.soundsAdapter.toJson(writer, wrapper.sounds);
        writer.o();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TTSUploadRequestWrapper)";
    }
}
