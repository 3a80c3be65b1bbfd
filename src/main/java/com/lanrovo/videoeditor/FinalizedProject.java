/*
 * Immutable pairing of a project's data with its Duration. Equality, hash and the text form use
 * both fields, and the annotation asks for a generated JSON adapter.
 */
package com.lanrovo.videoeditor;

import cg.JsonClass;

import com.lanrovo.videoeditor.model.projectdatamodel.ProjectData;

import ph.Intrinsics;

@JsonClass(generateAdapter = true)
public final class FinalizedProject {

    public final ProjectData projectData;
    public final Duration duration;

    public FinalizedProject(ProjectData projectData, Duration duration) {
        Intrinsics.e(projectData, "projectData");
        this.projectData = projectData;
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FinalizedProject)) {
            return false;
        }
        FinalizedProject project = (FinalizedProject) o;
        if (!Intrinsics.areEqual(projectData, project.projectData)) {
            return false;
        }
        if (!Intrinsics.areEqual(duration, project.duration)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combine: a projectData hash of 2 and a duration hash of 5 give
        // 2*31+5 = 67.
        int result = projectData.hashCode() * 31;
        return result + duration.hashCode();
    }

    @Override
    public String toString() {
        return "FinalizedProject(projectData=" + projectData + ", duration=" + duration + ')';
    }
}
