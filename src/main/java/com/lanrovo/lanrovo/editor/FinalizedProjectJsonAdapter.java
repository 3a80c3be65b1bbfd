/*
 * Converts FinalizedProject objects to and from a JSON object with two members, projectData and
 * duration, and hands each member's value to an adapter taken from the Moshi instance at
 * construction. Reading walks the object's names once and matches each name by its index in a
 * fixed options table, skipping unknown members. The object is built only after the closing brace,
 * and only when both values were seen. Writing emits the two members in a fixed order. Both
 * members are required and non-null, so a null value or an absent member ends reading with a
 * thrown exception rather than a partial object.
 */
package com.lanrovo.lanrovo.editor;

import com.lanrovo.lanrovo.edit.model.projectdatamodel.ProjectData;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import java.io.IOException;
import java.util.Objects;

import ee.Util;

import n4.Intrinsics;

import ve.EmptySet;

public final class FinalizedProjectJsonAdapter extends JsonAdapter<FinalizedProject> {
    /**
     * Name table whose positions 0 and 1 are the case labels used in fromJson; reordering these
     * strings would send values to the wrong adapter.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<ProjectData> projectDataAdapter;
    public final JsonAdapter<Duration> durationAdapter;

    public FinalizedProjectJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("projectData", "duration");
        this.options = of;

        Class<ProjectData> type = ProjectData.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        // The empty set means no qualifier annotations, so Moshi supplies its plain adapter for
        // ProjectData; the last argument is the property name passed along with the request.
        JsonAdapter<ProjectData> adapter = moshi.adapter(type, emptySet, "projectData");
        this.projectDataAdapter = adapter;

        JsonAdapter<Duration> adapter2 = moshi.adapter(Duration.class, emptySet, "duration");
        this.durationAdapter = adapter2;
    }

    @Override
    public FinalizedProject fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        ProjectData projectData = null;
        Duration duration = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown member: selectName returns -1 without consuming the name, so both
                // skipName and skipValue are needed to move past the whole pair.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    projectData = this.projectDataAdapter.fromJson(reader);
                    // An explicit JSON null for a required member fails at once, rather than
                    // waiting for the missing-member check after the loop.
                    if (projectData == null) {
                        throw Util.unexpectedNull("projectData", "projectData", reader);
                    }
                    break;
                case 1:
                    duration = this.durationAdapter.fromJson(reader);
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // Checks run after endObject, so members may come in any order and a repeated name keeps
        // its last value; with both members absent, projectData is the one reported.
        if (projectData == null) {
            throw Util.missingProperty("projectData", "projectData", reader);
        } else if (duration != null) {
            return new FinalizedProject(projectData, duration);
        } else {
            throw Util.missingProperty("duration", "duration", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, FinalizedProject value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("projectData");
        this.projectDataAdapter.toJson(writer, value.projectData);
        writer.name("duration");
        this.durationAdapter.toJson(writer, value.duration);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(FinalizedProject)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(FinalizedProject)";
    }
}
