/*
 * Converts ParentData to and from a JSON object with a required "data" key holding ProjectData and
 * an optional, nullable "projectId" Integer. Adapters for both are obtained from Moshi in the
 * constructor. fromJson accepts keys in any order and skips unknown ones. An explicit null for
 * "data" fails as soon as it is read, and a "data" key never seen fails after the object is
 * closed. toJson writes both keys, taking their values from the ParentData getters.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import moshi.JsonAdapter;
import moshi.JsonReader;
import moshi.JsonWriter;
import moshi.Moshi;

import moshiinternal.Util;

import java.util.Objects;

import kotlinruntime.Intrinsics;

public final class ParentDataJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<ProjectData> dataAdapter;
    public final JsonAdapter<Integer> projectIdAdapter;

    public ParentDataJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is "data" and 1 is "projectId", matching the branches in fromJson.
        this.options = JsonReader.Options.of("data", "projectId");
        this.dataAdapter = moshi.adapter(ProjectData.class, kotlincollections.EmptySet.INSTANCE, "data");
        this.projectIdAdapter = moshi.adapter(Integer.class, kotlincollections.EmptySet.INSTANCE, "projectId");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        ProjectData projectData = null;
        Integer projectId = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // There is no null check here, so a JSON null or an absent projectId
                        // leaves it null in the result.
                        projectId = this.projectIdAdapter.fromJson(reader);
                    }
                } else {
                    projectData = this.dataAdapter.fromJson(reader);
                    if (projectData == null) {
                        // "data_" is the property name reported in the error and "data" is the
                        // JSON key.
                        throw Util.unexpectedNull("data_", "data", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        if (projectData != null) {
            return new ParentData(projectData, projectId);
        }
        throw Util.missingProperty("data_", "data", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) {
        ParentData parentData = (ParentData) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(parentData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("data");
        this.dataAdapter.toJson(writer, parentData.getData());
        writer.name("projectId");
        this.projectIdAdapter.toJson(writer, parentData.getProjectId());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ParentData)";
    }
}
