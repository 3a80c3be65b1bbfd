/*
 * Immutable value carrying a single project id, marked for a generated JSON adapter, with
 * equality, hash and string form based on that id alone.
 */
package com.lanrovo.lanrovo.edit.model.editpatchmodel;

import android.support.v4.media.StringBuilders;

import de.Json;
import de.JsonClass;

import e0.StringBuilderExt;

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
        return this != obj ? (obj instanceof ProjectCreateDto) && this.projectId == ((ProjectCreateDto) obj).projectId : true;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, so projectId 42 hashes to 42 and equal objects always share a
        // hash.
        return this.projectId;
    }

    @Override
    public String toString() {
        return StringBuilderExt.appendLast(StringBuilders.create("ProjectCreateDto(projectId="), this.projectId, ')');
    }
}
