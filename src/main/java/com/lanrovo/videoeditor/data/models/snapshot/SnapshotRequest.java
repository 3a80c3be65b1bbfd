/*
 * Immutable request body that carries one required ProjectData, rejected at construction when
 * null; SnapshotRequestJsonAdapter reads and writes it as JSON.
 */
package com.lanrovo.videoeditor.data.models.snapshot;

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData;

import checks.NullChecks;

import json.JsonModel;

@JsonModel(generateAdapter = true)
public final class SnapshotRequest {

    public final ProjectData projectData;

    public SnapshotRequest(ProjectData projectData) {
        NullChecks.checkParameter(projectData, "projectData");
        this.projectData = projectData;
    }
}
