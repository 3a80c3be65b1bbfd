/*
 * Reads and writes ProjectParent as a JSON object with the keys data, message and status, handing
 * each value to its own adapter field. Every field is required here. Reading keeps each value in a
 * nullable local, rejects an explicit JSON null for any of them, and after the loop fails if one
 * was never seen. Because of that, the plain constructor is always enough and no mask or
 * reflection is needed. Writing emits data, message and status in that order.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel;

import ps.EmptySet;

import tr.Moshi;
import tr.JsonAdapter;
import tr.JsonReader;
import tr.JsonWriter;

import vr.Util;

import w6.Options;

import h.StringBuilderUtil;
import jn.Intrinsics;

public final class ProjectParentJsonAdapter extends JsonAdapter {

    public final Options options;
    public final JsonAdapter parentDataAdapter;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter intAdapter;

    public ProjectParentJsonAdapter(Moshi moshi) {
        Intrinsics.i(moshi, "moshi");
        this.options = Options.b("data", "message", "status");
        this.parentDataAdapter = moshi.b(ParentData.class, EmptySet.INSTANCE, "data");
        this.stringAdapter = moshi.b(String.class, EmptySet.INSTANCE, "message");
        this.intAdapter = moshi.b(Integer.TYPE, EmptySet.INSTANCE, "status");
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.f(35, "GeneratedJsonAdapter(ProjectParent)", "toString(...)");
    }

    @Override
    public final Object c(JsonReader reader) {
        Intrinsics.i(reader, "reader");
        reader.b();
        ParentData data = null;
        String message = null;
        // Boxed so null can stand for a status key that never appeared; a primitive 0 could not be
        // told apart from a real 0.
        Integer status = null;
        while (reader.f()) {
            // Index 0, 1 and 2 follow the order data, message, status given to Options.b; anything
            // else takes the else branch.
            int o = reader.o(options);
            if (o != -1) {
                if (o != 0) {
                    if (o != 1) {
                        if (o == 2 && (status = (Integer) intAdapter.c(reader)) == null) {
                            throw Util.k("status", "status", reader);
                        }
                    } else if ((message = (String) stringAdapter.c(reader)) == null) {
                        throw Util.k("message", "message", reader);
                    }
                } else if ((data = (ParentData) parentDataAdapter.c(reader)) == null) {
                    throw Util.k("data_", "data", reader);
                }
            } else {
                reader.r();
                reader.s();
            }
        }
        reader.d();
        // Checks run in field order after the loop. Example: {"data":{},"message":"ok"} passes the
        // first two and ends at the last throw, because status stayed null.
        if (data == null) {
            throw Util.e("data_", "data", reader);
        }
        if (message == null) {
            throw Util.e("message", "message", reader);
        }
        if (status != null) {
            return new ProjectParent(data, message, status);
        }
        throw Util.e("status", "status", reader);
    }

    @Override
    public final void g(JsonWriter writer, Object obj) {
        ProjectParent projectParent = (ProjectParent) obj;
        Intrinsics.i(writer, "writer");
        if (projectParent == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.b();
        writer.e("data");
        parentDataAdapter.g(writer, projectParent.data);
        writer.e("message");
        stringAdapter.g(writer, projectParent.message);
        writer.e("status");
        // status is boxed because the adapter's write method takes an Object.
        intAdapter.g(writer, Integer.valueOf(projectParent.status));
        writer.c();
    }
}
