/*
 * Request body carrying a single required ProjectData; the constructor rejects null, and the
 * JsonClass annotation has Moshi generate a matching adapter.
 */
package com.lanrovo.lanrovo.editor;

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData;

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
