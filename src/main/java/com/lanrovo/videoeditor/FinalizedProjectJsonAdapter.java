/*
 * Converts a FinalizedProject to and from a JSON object with "projectData" and "duration" keys,
 * and hands each value to its own adapter obtained from Moshi. Reading accepts the keys in any
 * order, and a later occurrence of a key replaces an earlier one. It throws when either value is
 * null or either key never appears. Writing always emits projectData first, then duration.
 */
package com.lanrovo.videoeditor;

import cg.JsonAdapter;
import cg.JsonReader;
import cg.JsonWriter;
import cg.Moshi;

import com.lanrovo.videoeditor.model.projectdatamodel.ProjectData;

import eg.Util;

import java.util.Objects;

import ph.Intrinsics;

import vg.EmptySet;

public final class FinalizedProjectJsonAdapter extends JsonAdapter<FinalizedProject> {
    /**
     * The order of names here fixes the switch cases: 0 is projectData and 1 is duration.
     */
    public final JsonReader.Options options = JsonReader.Options.of("projectData", "duration");

    public final JsonAdapter<ProjectData> projectDataAdapter;

    public final JsonAdapter<Duration> durationAdapter;

    public FinalizedProjectJsonAdapter(Moshi moshi) {
        Intrinsics.e(moshi, "moshi");
        projectDataAdapter = moshi.adapter(ProjectData.class, EmptySet.INSTANCE, "projectData");

        // Each adapter is fetched once here and reused for every read and write.
        durationAdapter = moshi.adapter(Duration.class, EmptySet.INSTANCE, "duration");
    }

    @Override
    public FinalizedProject fromJson(JsonReader reader) {
        Intrinsics.e(reader, "reader");
        // Both start null, so the checks after the loop can spot a key that never appeared.
        ProjectData projectData = null;
        Duration duration = null;
        reader.d();
        while (reader.B()) {
            switch (reader.X(options)) {
                case -1:
                    reader.f0();
                    reader.g0();
                    break;
                case 0:
                    projectData = projectDataAdapter.fromJson(reader);
                    if (projectData == null) {
                        throw Util.m("projectData", "projectData",
                                reader);
                    }
                    break;
                case 1:
                    duration = durationAdapter.fromJson(reader);
                    if (duration == null) {
                        throw Util.m("duration", "duration",
                                reader);
                    }
                    break;
            }
        }
        reader.i();
        // projectData is checked first, so when both keys are absent the exception concerns
        // projectData.
        if (projectData == null) {
            throw Util.f("projectData", "projectData",
                    reader);
        }

        if (duration == null) {
            throw Util.f("duration", "duration",
                    reader);
        }

        return new FinalizedProject(projectData, duration);
    }

    @Override
    public void toJson(JsonWriter writer, FinalizedProject finalizedProject) {
        Intrinsics.e(writer, "writer");
        Objects.requireNonNull(finalizedProject, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.d();
        writer.C("projectData");
        projectDataAdapter.toJson(writer, finalizedProject.projectData);
        writer.C("duration");
        durationAdapter.toJson(writer, finalizedProject.duration);
        writer.o();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(FinalizedProject)";
    }
}
