package com.lanrovo.videoeditor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData;

import com.squareup.moshi.internal.Util;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

/**
 * Reads and writes {"projectData": {...}, "duration": {"duration": 12.5}}, with duration nested as
 * its own object.
 */
public final class FinalizedProjectJsonAdapter extends JsonAdapter<FinalizedProject> {
    /**
     * Name order fixes the switch indices, 0 for projectData and 1 for duration. Reordering
     * requires updating the cases.
     */
    public final JsonReader.Options options = JsonReader.Options.of("projectData", "duration");

    public final JsonAdapter<ProjectData> projectDataAdapter;

    public final JsonAdapter<Duration> durationAdapter;

    public FinalizedProjectJsonAdapter(Moshi moshi) {
        Intrinsics.e(moshi, "moshi");
        projectDataAdapter = moshi.adapter(ProjectData.class, EmptySet.INSTANCE, "projectData");

        // Resolved through moshi, so the nested value goes through the Duration adapter with its
        // own required-field checks.
        durationAdapter = moshi.adapter(Duration.class, EmptySet.INSTANCE, "duration");
    }

    @Override
    public FinalizedProject fromJson(JsonReader reader) {
        Intrinsics.e(reader, "reader");
        ProjectData projectData = null;
        Duration duration = null;
        reader.beginObject();
        // Keys may arrive in any order. A repeated key leaves the last value read.
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    projectData = projectDataAdapter.fromJson(reader);
                    // JSON null is rejected per field. Absence is checked only after the whole
                    // object is consumed.
                    if (projectData == null) {
                        throw Util.unexpectedNull("projectData", "projectData",
                                reader);
                    }
                    break;
                case 1:
                    duration = durationAdapter.fromJson(reader);
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration",
                                reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // When both fields are missing, projectData is reported because it is checked first.
        if (projectData == null) {
            throw Util.missingProperty("projectData", "projectData",
                    reader);
        }

        if (duration == null) {
            throw Util.missingProperty("duration", "duration",
                    reader);
        }

        return new FinalizedProject(projectData, duration);
    }

    @Override
    public void toJson(JsonWriter writer, FinalizedProject finalizedProject) {
        Intrinsics.e(writer, "writer");
        Objects.requireNonNull(finalizedProject, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        // Always writes projectData before duration. Readers accept either order.
        writer.beginObject();
        writer.name("projectData");
        projectDataAdapter.toJson(writer, finalizedProject.projectData);
        writer.name("duration");
        durationAdapter.toJson(writer, finalizedProject.duration);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(FinalizedProject)";
    }
}
