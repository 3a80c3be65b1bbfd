/*
 * Immutable Moshi wrapper around one projectId int under the JSON key projectId. Two instances are
 * equal exactly when their ids match.
 */
package com.lanrovo.videoeditor.data.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import org.conscrypt.HashesAndStrings;

@JsonClass(
        generateAdapter = true
)
public final class ProjectCreateDto {
    public final int projectId;


    public ProjectCreateDto(@Json(name = "projectId") int projectId) {
        this.projectId = projectId;
    }

    /**
     * Always returns a new object, even for the same id, so identity differs while equals still
     * holds.
     */
    public final ProjectCreateDto copy(
            @Json(name = "projectId") int projectId
    ) {
        return new ProjectCreateDto(projectId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProjectCreateDto)) return false;
        return this.projectId == ((ProjectCreateDto) obj).projectId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so id 42 hashes to 42.
        return Integer.hashCode(this.projectId);
    }

    @Override
    public final String toString() {
        return HashesAndStrings.appendIntAndEnd(new StringBuilder().append("ProjectCreateDto(projectId="), projectId, ')');
    }
}
