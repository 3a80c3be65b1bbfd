package com.lanrovo.videoeditor.data.models.projectdatamodel;

import kotlin.collections.EmptySet;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import com.squareup.moshi.JsonReader.Options;

import h.StringBuilderUtil;
import kotlin.jvm.internal.Intrinsics;

/**
 * None of the three properties has a default, so this adapter needs no mask and no reflective
 * constructor.
 */
public final class ProjectParentJsonAdapter extends JsonAdapter {

    public final Options options;
    public final JsonAdapter parentDataAdapter;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter intAdapter;

    public ProjectParentJsonAdapter(Moshi moshi) {
        Intrinsics.i(moshi, "moshi");
        // Index 0 is data, 1 is message and 2 is status. The nested ifs below depend on this
        // order.
        this.options = Options.of("data", "message", "status");
        this.parentDataAdapter = moshi.adapter(ParentData.class, EmptySet.INSTANCE, "data");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "message");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "status");
    }

    @Override
    public final String toString() {
        // 35 = 21 for the prefix + 13 for ProjectParent + 1 for the parenthesis.
        return StringBuilderUtil.f(35, "GeneratedJsonAdapter(ProjectParent)", "toString(...)");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        Intrinsics.i(reader, "reader");
        reader.beginObject();
        ParentData data = null;
        String message = null;
        Integer status = null;
        while (reader.hasNext()) {
            int o = reader.selectName(options);
            if (o != -1) {
                if (o != 0) {
                    if (o != 1) {
                        // An explicit JSON null fails inside the loop. An absent key is caught
                        // after the loop with a different error.
                        if (o == 2 && (status = (Integer) intAdapter.fromJson(reader)) == null) {
                            throw Util.unexpectedNull("status", "status", reader);
                        }
                    } else if ((message = (String) stringAdapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("message", "message", reader);
                    }
                } else if ((data = (ParentData) parentDataAdapter.fromJson(reader)) == null) {
                    // The property name data_ differs from the JSON name data, and the error
                    // carries both.
                    throw Util.unexpectedNull("data_", "data", reader);
                }
            } else {
                // Unknown keys set nothing.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Fields are checked in declaration order, so when several keys are missing the error
        // names data first.
        if (data == null) {
            throw Util.missingProperty("data_", "data", reader);
        }
        if (message == null) {
            throw Util.missingProperty("message", "message", reader);
        }
        if (status != null) {
            return new ProjectParent(data, message, status);
        }
        throw Util.missingProperty("status", "status", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) {
        ProjectParent projectParent = (ProjectParent) obj;
        Intrinsics.i(writer, "writer");
        if (projectParent == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("data");
        parentDataAdapter.toJson(writer, projectParent.data);
        writer.name("message");
        stringAdapter.toJson(writer, projectParent.message);
        writer.name("status");
        intAdapter.toJson(writer, Integer.valueOf(projectParent.status));
        writer.endObject();
    }
}
