/*
 * Immutable holder of a single int projectId, with equality, hash and text form all based on that
 * id; Moshi uses a generated adapter for it.
 */
package com.lanrovo.videoeditor.model;

import textutil.IntAppend;

import android.support.v4.media.c_2;

import moshi.Json;
import moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ProjectCreateDto {
    public final int projectId;

    public ProjectCreateDto(@Json(name = "projectId") int projectId) {
        this.projectId = projectId;
    }

    public final ProjectCreateDto copy(@Json(name = "projectId") int projectId) {
        return new ProjectCreateDto(projectId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProjectCreateDto)) {
            return false;
        }
        return projectId == ((ProjectCreateDto)obj).projectId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, so projectId 42 hashes to 42 and equal objects always hash
        // alike.
        return this.projectId;
    }

    @Override
    public String toString() {
        final StringBuilder builder = c_2.a("ProjectCreateDto(projectId=");
        return IntAppend.finish(builder, this.projectId, ')');
    }
}
