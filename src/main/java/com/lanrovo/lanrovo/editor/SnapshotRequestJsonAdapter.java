/*
 * Converts SnapshotRequest to and from a JSON object with one member, projectData, whose value is
 * handled by a ProjectData adapter obtained from Moshi in the constructor. Reading ignores other
 * members and insists that projectData be present and non-null. Writing emits exactly that one
 * member.
 */
package com.lanrovo.lanrovo.editor;

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptySet;

public final class SnapshotRequestJsonAdapter extends JsonAdapter<SnapshotRequest> {
    public final JsonReader.Options options;
    public final JsonAdapter<ProjectData> projectDataAdapter;

    public SnapshotRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("projectData");
        this.options = of;

        JsonAdapter<ProjectData> adapter = moshi.adapter(ProjectData.class, EmptySet.INSTANCE, "projectData");
        this.projectDataAdapter = adapter;
    }

    @Override
    public SnapshotRequest fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        ProjectData projectData = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            // -1 signals a name outside the options table; the name is still unread at this point,
            // so skipName must come before skipValue.
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName == 0) {
                projectData = this.projectDataAdapter.fromJson(reader);
                // A JSON null for projectData is rejected here, even though the key itself was
                // found.
                if (projectData == null) {
                    throw Util.unexpectedNull("projectData", "projectData", reader);
                }
            }
        }
        reader.endObject();
        // Example: {"extra":1} leaves the loop with projectData still null and ends in the
        // missingProperty throw.
        if (projectData != null) {
            return new SnapshotRequest(projectData);
        }
        throw Util.missingProperty("projectData", "projectData", reader);
    }

    @Override
    public void toJson(JsonWriter writer, SnapshotRequest value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused here rather than written as JSON null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("projectData");
        this.projectDataAdapter.toJson(writer, value.projectData);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(SnapshotRequest)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(SnapshotRequest)";
    }
}
