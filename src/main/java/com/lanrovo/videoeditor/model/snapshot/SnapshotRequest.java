/*
 * Wraps a single ProjectData, exchanged under the JSON key "projectData"; the constructor rejects
 * a null value.
 */
package com.lanrovo.videoeditor.model.snapshot;

import com.lanrovo.videoeditor.model.projectdatamodel.ProjectData;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SnapshotRequest {
    public final ProjectData projectData;
    public SnapshotRequest(ProjectData projectData) {
        Intrinsics.checkNotNullParameter(projectData, "projectData");
        this.projectData = projectData;
    }
}
