/*
 * Converts ProjectPatchRequest to and from a JSON object whose single key "data" holds a Patch,
 * delegating the nested object to the Patch adapter that Moshi supplies. fromJson requires a
 * non-null "data" value and toJson writes that one key.
 */
package com.lanrovo.videoeditor.model;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import internal.Util;

import kotlin.Intrinsics;

import collections.EmptySet;

public final class ProjectPatchRequestJsonAdapter extends JsonAdapter {
    public final JsonAdapter<Patch> dataAdapter;
    public final JsonReader.Options options;

    public ProjectPatchRequestJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.e(moshi, "moshi");
        this.options = JsonReader.Options.of(new String[]{"data"});
        this.dataAdapter = moshi.adapter(Patch.class, EmptySet.INSTANCE, "data");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.e(reader, "reader");
        reader.d();
        Patch value = null;
        while (reader.B()) {
            final int index = reader.X(this.options);
            // A name outside the options gives -1; f0 and g0 are called and the loop continues.
            if (index == -1) {
                reader.f0();
                reader.g0();
            }
            else {
                if (index != 0) {
                    continue;
                }
                value = this.dataAdapter.fromJson(reader);
                if (value == null) {
                    // Both failure helpers receive "data_" as their first argument and the JSON
                    // key "data" as the second.
                    throw Util.m("data_", "data", reader);
                }
                continue;
            }
        }
        // A repeated "data" key keeps the last Patch read; if none was read, Util.f's result is
        // thrown after the object closes.
        reader.i();
        if (value != null) {
            return new ProjectPatchRequest(value);
        }
        throw Util.f("data_", "data", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        ProjectPatchRequest projectPatchRequest = (ProjectPatchRequest) value;
        Intrinsics.e(writer, "writer");
        if (projectPatchRequest == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.d();
        writer.C("data");
        // The nested Patch is written by dataAdapter, so its keys and content follow that adapter.
        this.dataAdapter.toJson(writer, projectPatchRequest.data);
        writer.o();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ProjectPatchRequest)";
    }
}
