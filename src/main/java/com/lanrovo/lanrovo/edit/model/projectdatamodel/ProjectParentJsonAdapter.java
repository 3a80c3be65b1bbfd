/*
 * Converts ProjectParent to and from a JSON object whose data, message and status keys are all
 * required. fromJson reads each matched key through its own adapter and rejects a JSON null the
 * moment it is read. After the object ends, it rejects the first absent key in the order data,
 * message, status before building the result. toJson writes the three keys in the same order,
 * ending with the status call.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import java.util.Objects;

import jsonclose.ClosingIntWriter;

import n4.Intrinsics;

import ve.EmptySet;

/**
 * A {@link de.JsonAdapter} implementation for {@link ProjectParent}.<br>
 * A json parser. (Helps to map json response to data class model)
 */
public final class ProjectParentJsonAdapter extends JsonAdapter<ProjectParent> {

    /**
     * Cases 0, 1 and 2 of fromJson map to these names by position.
     */
    public final JsonReader.Options options = JsonReader.Options.of(
            "data", "message", "status");

    public final JsonAdapter<ParentData> dataAdapter;
    public final JsonAdapter<String> messageAdapter;
    public final JsonAdapter<Integer> statusAdapter;

    public ProjectParentJsonAdapter(Moshi moshi) {
        Intrinsics.h(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.dataAdapter = moshi.adapter(ParentData.class,
                emptySet, "data");
        this.messageAdapter = moshi.adapter(String.class,
                emptySet, "message");
        // Integer.TYPE is the primitive int class, matching the int status field.
        this.statusAdapter = moshi.adapter(Integer.TYPE,
                emptySet, "status");
    }

    @Override
    public ProjectParent fromJson(JsonReader jsonReader) {
        Intrinsics.h(jsonReader, "reader");
        jsonReader.c();
        ParentData parentData = null;
        String message = null;
        // Kept boxed so that a null after the loop means the key never appeared.
        Integer status = null;
        while (jsonReader.r()) {
            switch (jsonReader.L(options)) {
                case -1:
                    jsonReader.N();
                    jsonReader.V();
                    break;
                case 0:
                    parentData = dataAdapter.fromJson(jsonReader);
                    if (parentData == null) {
                        throw Util.l("data_", "data", jsonReader);
                    }
                    break;
                case 1:
                    message = messageAdapter.fromJson(jsonReader);
                    if (message == null) {
                        throw Util.l("message", "message", jsonReader);
                    }
                    break;
                case 2:
                    status = statusAdapter.fromJson(jsonReader);
                    if (status == null) {
                        throw Util.l(
                                "status", "status", jsonReader);
                    }
                    break;
            }
        }
        jsonReader.h();
        // The checks run data, message, status, so with message and status both absent the error
        // names message.
        if (parentData == null) {
            throw Util.e("data_", "data", jsonReader);
        } else if (message == null) {
            throw Util.e("message", "message", jsonReader);
        } else if (status != null) {
            return new ProjectParent(parentData, message, status);
        } else {
            throw Util.e("status", "status", jsonReader);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, ProjectParent projectParent) {
        Intrinsics.h(jsonWriter, "writer");
        // A null ProjectParent fails with a NullPointerException carrying this message before any
        // output.
        Objects.requireNonNull(projectParent,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.c();
        jsonWriter.w("data");
        dataAdapter.toJson(jsonWriter, projectParent.data);
        jsonWriter.w("message");
        this.messageAdapter.toJson(jsonWriter, projectParent.message);
        jsonWriter.w("status");
        // The final field goes through ClosingIntWriter, which receives the status value, its
        // adapter and the writer; no other call follows in toJson.
        ClosingIntWriter.writeIntAndClose(projectParent.status, this.statusAdapter, jsonWriter);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ProjectParent)";
    }

}
