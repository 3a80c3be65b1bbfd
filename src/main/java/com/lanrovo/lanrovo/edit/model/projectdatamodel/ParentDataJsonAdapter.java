package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

/**
 * A {@link de.JsonAdapter} implementation for {@link ParentData}.<br>
 * A json parser. (Helps to map json response to data class model)
 */
public final class ParentDataJsonAdapter extends JsonAdapter<ParentData> {

    /**
     * Case numbers in fromJson are positions in this list.
     */
    public final JsonReader.Options options = JsonReader.Options.of(
            "data", "projectId");

    public final JsonAdapter<ProjectData> dataAdapter;
    /**
     * projectId is a boxed Integer, so it may be absent or null without error.
     */
    public final JsonAdapter<Integer> projectIdAdapter;

    public ParentDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.dataAdapter = moshi.adapter(ProjectData.class,
                emptySet, "data");
        this.projectIdAdapter = moshi.adapter(Integer.class,
                emptySet, "projectId");
    }

    @Override
    public ParentData fromJson(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        ProjectData projectData = null;
        Integer projectId = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(options)) {
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    // data is required, so a JSON null here throws at once instead of waiting for
                    // the final check.
                    projectData = dataAdapter.fromJson(jsonReader);
                    if (projectData == null) {
                        throw Util.unexpectedNull(
                                "data_", "data", jsonReader);
                    }
                    break;
                case 1:
                    projectId = projectIdAdapter.fromJson(jsonReader);
                    break;
            }
        }
        jsonReader.endObject();
        // An object without a "data" key throws below; projectId alone is never enough.
        if (projectData != null) {
            return new ParentData(projectData, projectId);
        }
        throw Util.missingProperty("data_", "data", jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, ParentData parentData) {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(parentData,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("data");
        // Values come through the getters. Both keys are always written, and a null projectId is
        // passed to its adapter as it is.
        dataAdapter.toJson(jsonWriter, parentData.getData());
        jsonWriter.name("projectId");
        this.projectIdAdapter.toJson(jsonWriter, parentData.getProjectId());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ParentData)";
    }
}
