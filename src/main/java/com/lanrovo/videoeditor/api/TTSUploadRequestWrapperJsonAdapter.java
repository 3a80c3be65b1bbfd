package com.lanrovo.videoeditor.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.lanrovo.videoeditor.music.voicegenerator.TTSDoneRequest;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes TTSUploadRequestWrapper as an object with one required "sounds" array. Unknown
 * keys are skipped.
 */
public final class TTSUploadRequestWrapperJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options = JsonReader.Options.of("sounds");
    public final JsonAdapter<List<TTSDoneRequest>> soundsAdapter;

    public TTSUploadRequestWrapperJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.e(moshi, "moshi");
        this.soundsAdapter = moshi.adapter(Types.e(List.class, TTSDoneRequest.class), kotlin.collections.EmptySet.INSTANCE, "sounds");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.e(reader, "reader");
        reader.beginObject();
        List<TTSDoneRequest> list = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                // unknown key: skip its name and value
                reader.skipName();
                reader.skipValue();
            } else if (index == 0 && (list = this.soundsAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("sounds", "sounds", reader);
            }
        }
        reader.endObject();
        // A missing "sounds" key is rejected once the object ends, so a wrapper built here never
        // holds a null list.
        if (list != null) {
            return new TTSUploadRequestWrapper(list);
        }
        throw Util.missingProperty("sounds", "sounds", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        TTSUploadRequestWrapper wrapper = (TTSUploadRequestWrapper) value;
        Intrinsics.e(writer, "writer");
        // A null wrapper throws here. Callers that need to write null must use the nullSafe() form
        // of this adapter.
        Objects.requireNonNull(wrapper, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("sounds");
        this.soundsAdapter.toJson(writer, wrapper.sounds);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TTSUploadRequestWrapper)";
    }
}
