package com.lanrovo.videoeditor.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

/**
 * Both duration and projectId are required. A missing key or a JSON null for either one fails the
 * read.
 */
public final class EditPatchDataJsonAdapter extends JsonAdapter {
    public final JsonAdapter<Double> durationAdapter;
    public final JsonAdapter<Integer> projectIdAdapter;
    public final JsonReader.Options options;

    public EditPatchDataJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.e(moshi, "moshi");
        this.options = JsonReader.Options.of(new String[]{"duration", "projectId"});
        this.durationAdapter = moshi.adapter(Double.TYPE, EmptySet.INSTANCE, "duration");
        // Primitive types are requested here, and the boxed results are null-checked below before
        // they are unboxed.
        this.projectIdAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "projectId");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.e(reader, "reader");
        reader.beginObject();
        Double duration = null;
        Integer projectid = null;
        while (reader.hasNext()) {
            final int index = reader.selectName(this.options);
            // Unlisted keys are skipped and not stored.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            }
            else if (index != 0) {
                if (index != 1) {
                    continue;
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                projectid = this.projectIdAdapter.fromJson(reader);
                if (projectid == null) {
                    throw Util.unexpectedNull("projectId", "projectId", reader);
                }
                continue;
            }
            else {
                duration = this.durationAdapter.fromJson(reader);
                if (duration == null) {
                    throw Util.unexpectedNull("duration", "duration", reader);
                }
                continue;
            }
        }
        reader.endObject();
        // When both keys are missing, duration is the one reported, since it is checked first.
        if (duration == null) {
            throw Util.missingProperty("duration", "duration", reader);
        }
        final double doubleValue = duration;
        if (projectid != null) {
            return new EditPatchData(doubleValue, projectid);
        }
        throw Util.missingProperty("projectId", "projectId", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        EditPatchData editPatchData = (EditPatchData) value;
        Intrinsics.e(writer, "writer");
        if (editPatchData == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are written in the same order as the options list.
        writer.beginObject();
        writer.name("duration");
        this.durationAdapter.toJson(writer, editPatchData.duration);
        writer.name("projectId");
        this.projectIdAdapter.toJson(writer, editPatchData.projectId);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(EditPatchData)";
    }
}
