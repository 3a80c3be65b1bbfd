/*
 * Converts ProjectCreateDto to and from a JSON object with one required int "projectId". fromJson
 * loops over the object's names, passes the matching value to an int adapter from Moshi and builds
 * the DTO only if a non-null value was read; toJson writes the single key.
 */
package com.lanrovo.videoeditor.model;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import internal.Util;

import kotlin.Intrinsics;

import collections.EmptySet;

public final class ProjectCreateDtoJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> projectIdAdapter;

    public ProjectCreateDtoJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.e(moshi, "moshi");
        this.options = JsonReader.Options.of(new String[]{"projectId"});
        this.projectIdAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "projectId");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.e(reader, "reader");
        reader.d();
        Integer value = null;
        while (reader.B()) {
            final int index = reader.X(this.options);
            // A name outside the options gives -1; f0 and g0 are called and nothing is stored.
            if (index == -1) {
                reader.f0();
                reader.g0();
            }
            else {
                if (index != 0) {
                    continue;
                }
                value = this.projectIdAdapter.fromJson(reader);
                // An explicit null fails here with Util.m's result; a missing key instead fails
                // after the loop with Util.f's result.
                if (value == null) {
                    throw Util.m("projectId", "projectId", reader);
                }
                continue;
            }
        }
        reader.i();
        // If the key appears twice, the last value read is kept, since each match overwrites
        // value.
        if (value != null) {
            return new ProjectCreateDto(value);
        }
        throw Util.f("projectId", "projectId", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        ProjectCreateDto projectCreateDto = (ProjectCreateDto) value;
        Intrinsics.e(writer, "writer");
        if (projectCreateDto == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.d();
        writer.C("projectId");
        this.projectIdAdapter.toJson(writer, projectCreateDto.projectId);
        writer.o();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ProjectCreateDto)";
    }
}
