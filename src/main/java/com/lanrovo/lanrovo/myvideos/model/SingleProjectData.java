/*
 * Wraps a single nullable project id, read from and written to JSON under the key projectId, with
 * equality based on that value. hashCode and equals both use only projectId, so a null id hashes
 * to 0 and equals another null id.
 */
package com.lanrovo.lanrovo.myvideos.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SingleProjectData {
    public final Long projectId;

    public SingleProjectData(@Json(name = "projectId") Long projectId) {
        super();
        this.projectId = projectId;
    }

    /**
     * Builds a fresh instance from the given id; the current id is not carried over.
     */
    public final SingleProjectData copy(@Json(name = "projectId") Long projectId) {
        return new SingleProjectData(projectId);
    }

    @Override
    public String toString() {
        return "SingleProjectData(projectId=" + this.projectId + ')';
    }

    @Override
    public int hashCode() {
        return this.projectId == null ? 0 : this.projectId.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SingleProjectData)) {
            return false;
        } else {
            SingleProjectData data = (SingleProjectData)other;
            return Intrinsics.areEqual(this.projectId, data.projectId);
        }
    }
}
