/*
 * Converts EditPatchData to and from a JSON object with "duration" and "projectId". fromJson reads
 * the names in any order into boxed locals, where null means not yet read, rejects an explicit
 * null for either, and after the object closes throws if either key is absent. toJson always
 * writes both keys, duration first.
 */
package com.lanrovo.videoeditor.model;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import internal.Util;

import kotlin.Intrinsics;

import collections.EmptySet;

public final class EditPatchDataJsonAdapter extends JsonAdapter {
    public final JsonAdapter<Double> durationAdapter;
    public final JsonAdapter<Integer> projectIdAdapter;
    public final JsonReader.Options options;

    public EditPatchDataJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.e(moshi, "moshi");
        this.options = JsonReader.Options.of(new String[]{"duration", "projectId"});
        this.durationAdapter = moshi.adapter(Double.TYPE, EmptySet.INSTANCE, "duration");
        this.projectIdAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "projectId");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.e(reader, "reader");
        reader.d();
        Double duration = null;
        Integer projectid = null;
        while (reader.B()) {
            final int index = reader.X(this.options);
            // An index of -1 marks a name outside the options; f0 and g0 are called and reading
            // continues.
            if (index == -1) {
                reader.f0();
                reader.g0();
            }
            else if (index != 0) {
                if (index != 1) {
                    continue;
                }
                projectid = this.projectIdAdapter.fromJson(reader);
                if (projectid == null) {
                    throw Util.m("projectId", "projectId", reader);
                }
                continue;
            }
            else {
                duration = this.durationAdapter.fromJson(reader);
                if (duration == null) {
                    throw Util.m("duration", "duration", reader);
                }
                continue;
            }
        }
        reader.i();
        // Absence is checked for duration before projectId: {"projectId":3} throws Util.f's result
        // for duration, while {"duration":1.5} throws it for projectId.
        if (duration == null) {
            throw Util.f("duration", "duration", reader);
        }
        final double doubleValue = duration;
        if (projectid != null) {
            return new EditPatchData(doubleValue, projectid);
        }
        throw Util.f("projectId", "projectId", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        EditPatchData editPatchData = (EditPatchData) value;
        Intrinsics.e(writer, "writer");
        if (editPatchData == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.d();
        writer.C("duration");
        // The primitive double is boxed to pass through the Double adapter, as the int is for
        // projectId below.
        this.durationAdapter.toJson(writer, editPatchData.duration);
        writer.C("projectId");
        this.projectIdAdapter.toJson(writer, editPatchData.projectId);
        writer.o();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(EditPatchData)";
    }
}
