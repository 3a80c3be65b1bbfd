/*
 * Converts SnapshotRequest to and from a JSON object whose only recognized key is "projectData",
 * passing the nested value to Moshi's ProjectData adapter. fromJson skips every other key and
 * rejects an explicit null at once. After the object closes, it throws missingProperty if the key
 * never appeared. toJson emits just that one key.
 */
package com.lanrovo.videoeditor.model.snapshot;

import com.lanrovo.videoeditor.model.projectdatamodel.ProjectData;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class SnapshotRequestJsonAdapter extends JsonAdapter<SnapshotRequest> {

    public final JsonReader.Options options;

    public final JsonAdapter<ProjectData> projectDataAdapter;

    public SnapshotRequestJsonAdapter(Moshi moshi) {

        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // With a single option, selectName returns 0 for "projectData" and -1 for everything else.
        this.options = JsonReader.Options.of("projectData");

        final Set<Annotation> annotations = EmptySet.INSTANCE;

        final JsonAdapter<ProjectData> projectDataAdapter = moshi.adapter(ProjectData.class, annotations, "projectData");
        this.projectDataAdapter = projectDataAdapter;

    }

    @Override
    public SnapshotRequest fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Stays null until the key is read; if the key appears twice, the later value wins.
        ProjectData projectData_ = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Both the name and its value are consumed, so the reader is positioned at the
                // next name.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    projectData_ = this.projectDataAdapter.fromJson(reader);
                    if (projectData_ == null) {
                        throw Util.unexpectedNull("projectData", "projectData", reader);
                    }
                    break;

            }
        }
        reader.endObject();
        // For an empty object {} the loop never runs and this check throws.
        if (projectData_ == null) {
            throw Util.missingProperty("projectData", "projectData", reader);
        }
        SnapshotRequest snapshotRequest = new SnapshotRequest(projectData_);
        return snapshotRequest;
    }

    @Override
    public void toJson(JsonWriter writer, SnapshotRequest value_) throws IOException {
        final SnapshotRequest snapshotRequest = value_;

        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null input is refused; a nullSafe() wrapper is needed to write JSON null.
        Objects.requireNonNull(snapshotRequest, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("projectData");
        JsonAdapter<ProjectData> adapter = this.projectDataAdapter;

        // The nested object is written by the ProjectData adapter resolved in the constructor.
        adapter.toJson(writer, snapshotRequest.projectData);
        ;
        writer.endObject();

    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SnapshotRequest)";
    }
}
