/*
 * Converts ParentData to and from a JSON object with a required data key holding ProjectData and
 * an optional projectId integer. fromJson rejects data when it is JSON null or absent. A missing
 * or null projectId is accepted, since that field uses a boxed Integer adapter with no check.
 * toJson writes data, then projectId, through the getters.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import java.util.Objects;

import n4.Intrinsics;

import ve.EmptySet;

/**
 * A {@link de.JsonAdapter} implementation for {@link ParentData}.<br>
 * A json parser. (Helps to map json response to data class model)
 */
public final class ParentDataJsonAdapter extends JsonAdapter<ParentData> {

    /**
     * Case 0 is data and case 1 is projectId; the switch relies on this order.
     */
    public final JsonReader.Options options = JsonReader.Options.of(
            "data", "projectId");

    public final JsonAdapter<ProjectData> dataAdapter;
    public final JsonAdapter<Integer> projectIdAdapter;

    public ParentDataJsonAdapter(Moshi moshi) {
        Intrinsics.h(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.dataAdapter = moshi.adapter(ProjectData.class,
                emptySet, "data");
        // projectId is read through a boxed Integer adapter and never null-checked, so an absent
        // or null value passes to ParentData as null.
        this.projectIdAdapter = moshi.adapter(Integer.class,
                emptySet, "projectId");
    }

    @Override
    public ParentData fromJson(JsonReader jsonReader) {
        Intrinsics.h(jsonReader, "reader");
        jsonReader.c();
        ProjectData projectData = null;
        Integer projectId = null;
        while (jsonReader.r()) {
            switch (jsonReader.L(options)) {
                case -1:
                    jsonReader.N();
                    jsonReader.V();
                    break;
                case 0:
                    projectData = dataAdapter.fromJson(jsonReader);
                    // A data key whose value is JSON null is rejected at once, without reading
                    // further keys.
                    if (projectData == null) {
                        throw Util.l(
                                "data_", "data", jsonReader);
                    }
                    break;
                case 1:
                    projectId = projectIdAdapter.fromJson(jsonReader);
                    break;
            }
        }
        jsonReader.h();
        // Reaching the end of the object without a data key is also an error; a projectId on its
        // own never builds a ParentData.
        if (projectData != null) {
            return new ParentData(projectData, projectId);
        }
        throw Util.e("data_", "data", jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, ParentData parentData) {
        Intrinsics.h(jsonWriter, "writer");
        Objects.requireNonNull(parentData,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.c();
        jsonWriter.w("data");
        dataAdapter.toJson(jsonWriter, parentData.getData());
        jsonWriter.w("projectId");
        this.projectIdAdapter.toJson(jsonWriter, parentData.getProjectId());
        jsonWriter.l();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ParentData)";
    }
}
