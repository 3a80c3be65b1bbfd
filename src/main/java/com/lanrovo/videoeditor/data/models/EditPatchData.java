/*
 * Immutable Moshi value mapped to the JSON keys duration and projectId. Equality, hashing and
 * toString all cover both fields.
 */
package com.lanrovo.videoeditor.data.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import org.conscrypt.HashesAndStrings;

@JsonClass(
        generateAdapter = true
)
public final class EditPatchData {
    public final double duration;
    public final int projectId;


    public EditPatchData(@Json(name = "duration") double duration, @Json(name = "projectId") int projectId) {
        this.duration = duration;
        this.projectId = projectId;
    }


    /**
     * Both values are required with no defaults, and a new instance is returned even when nothing
     * changes.
     */
    public final EditPatchData copy(
            @Json(name = "duration") double duration,
            @Json(name = "projectId") int projectId
    ) {
        return new EditPatchData(duration, projectId);
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EditPatchData)) return false;

        EditPatchData other = (EditPatchData) obj;
        // Double.compare treats NaN durations as equal and separates 0.0 from -0.0.
        if (Double.compare(this.duration, other.duration) != 0) return false;
        return this.projectId == other.projectId;
    }


    @Override
    public final int hashCode() {
        int result = Double.hashCode(this.duration);
        // The multiply may overflow. Duration 2.0 hashes to 1073741824, times 31 wraps to
        // -1073741824, and adding projectId 7 gives -1073741817.
        result = result * 31 + Integer.hashCode(this.projectId);
        return result;
    }


    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EditPatchData(duration=")
                .append(this.duration)
                .append(", projectId=");
        return HashesAndStrings.appendIntAndEnd(sb, projectId, ')');
    }
}
