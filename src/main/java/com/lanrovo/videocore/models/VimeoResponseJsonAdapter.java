/*
 * Moshi adapter for VimeoResponse in which files is required. Its list adapter, built for
 * List<VimeoFile>, reads and writes the array, while fromJson rejects a null or absent value.
 */
package com.lanrovo.videocore.models;

import java.util.List;

import jsonoptions.Options;

import jsontypes.Types;

import jsonutil.Util;

import kotlincollections.EmptySet;

import kotlinjvm.Intrinsics;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import strings.StringBuilderUtil;

public final class VimeoResponseJsonAdapter extends JsonAdapter {
    public final Options options;
    public final JsonAdapter vimeoFilesAdapter;

    public VimeoResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("files");
        // Moshi builds this adapter from the parameterized type, so each list element goes through
        // the VimeoFile adapter.
        this.vimeoFilesAdapter = moshi.adapter(Types.newParameterizedType(List.class, VimeoFile.class), EmptySet.INSTANCE, "files");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<VimeoFile> list = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // The assignment inside the condition reads the value and tests it in one step:
                // {"files":null} throws from unexpectedNull, and if files appears more than once
                // the last non-null list is kept.
                if (index == 0 && (list = (List) this.vimeoFilesAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("files", "files", reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Absence is caught only after the whole object is read: {} reaches missingProperty, while
        // {"files":[]} yields a response with an empty list.
        if (list != null) {
            return new VimeoResponse(list);
        }
        throw Util.missingProperty("files", "files", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        VimeoResponse vimeoResponse = (VimeoResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (vimeoResponse != null) {
            writer.beginObject();
            writer.name("files");
            this.vimeoFilesAdapter.toJson(writer, vimeoResponse.files);
            writer.endObject();
        } else {
            // Only a null VimeoResponse throws here; its files list cannot be null because the
            // constructor checks it.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        // 35 is the length of the text passed.
        return StringBuilderUtil.buildChecked(35, "GeneratedJsonAdapter(VimeoResponse)", "toString(...)");
    }
}
