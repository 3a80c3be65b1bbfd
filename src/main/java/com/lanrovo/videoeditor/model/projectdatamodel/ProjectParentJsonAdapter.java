/*
 * Converts ProjectParent to and from a JSON object whose three keys, "data", "message" and
 * "status", are all required and non-null. Each key has its own adapter from Moshi, and status
 * uses the primitive int type. fromJson reads keys in any order, skips unknown ones and throws at
 * once on an explicit null. After closing the object, it throws for the first of data, message and
 * status that was never set. toJson writes the three keys in that fixed order.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import moshiinternal.Util;

import java.util.Objects;

import kotlinruntime.Intrinsics;

public final class ProjectParentJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<ParentData> dataAdapter;
    public final JsonAdapter<String> messageAdapter;
    public final JsonAdapter<Integer> statusAdapter;

    public ProjectParentJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indices 0, 1 and 2 correspond to data, message and status and drive the nested if-chain
        // in fromJson.
        this.options = JsonReader.Options.of("data", "message", "status");
        this.dataAdapter = moshi.adapter(ParentData.class, kotlincollections.EmptySet.INSTANCE, "data");
        this.messageAdapter = moshi.adapter(String.class, kotlincollections.EmptySet.INSTANCE, "message");
        this.statusAdapter = moshi.adapter(Integer.TYPE, kotlincollections.EmptySet.INSTANCE, "status");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        ParentData data = null;
        String message = null;
        Integer status = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // The read happens only when the index is 2, and assigning inside the
                        // condition lets one test cover both the key match and the null check.
                        if (index == 2 && (status = this.statusAdapter.fromJson(reader)) == null) {
                            throw Util.unexpectedNull("status", "status", reader);
                        }
                    } else {
                        message = this.messageAdapter.fromJson(reader);
                        if (message == null) {
                            throw Util.unexpectedNull("message", "message", reader);
                        }
                    }
                } else {
                    data = this.dataAdapter.fromJson(reader);
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // The checks follow field order, so for an input that has only "status" the error names
        // data.
        if (data == null) {
            throw Util.missingProperty("data_", "data", reader);
        } else if (message == null) {
            throw Util.missingProperty("message", "message", reader);
        } else if (status != null) {
            // Reached only when all three values are set; status is unboxed to an int here.
            return new ProjectParent(data, message, status.intValue());
        } else {
            throw Util.missingProperty("status", "status", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) {
        ProjectParent projectParent = (ProjectParent) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Only the top-level object is checked here; data and message are already non-null because
        // the ProjectParent constructor enforces it.
        Objects.requireNonNull(
                projectParent,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("data");
        this.dataAdapter.toJson(writer, projectParent.data);
        writer.name("message");
        this.messageAdapter.toJson(writer, projectParent.message);
        writer.name("status");
        this.statusAdapter
                .toJson(writer, Integer.valueOf(projectParent.status));
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ProjectParent)";
    }
}
