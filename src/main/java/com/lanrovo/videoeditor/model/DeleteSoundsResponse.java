/*
 * Immutable value holding a non-null list of Long project ids, marked with @JsonClass so Moshi
 * uses a generated adapter for it; equality, hashing and the text form all depend on that one
 * list.
 */
package com.lanrovo.videoeditor.model;

import android.support.v4.media.c_2;

import moshi.Json;
import moshi.JsonClass;

import java.util.List;

import textjoin.ValueAppend;

import kotlin.Intrinsics;

@JsonClass(generateAdapter = true)
public final class DeleteSoundsResponse {
    /**
     * Stored exactly as passed to the constructor, so equals and hashCode follow the list's own
     * contents.
     */
    public final List<Long> projectIds;

    public DeleteSoundsResponse(@Json(name = "projectIds") List<Long> projectIds) {
        Intrinsics.e(projectIds, "projectIds");
        this.projectIds = projectIds;
    }

    /**
     * Ignores this instance's list and builds a new object from the argument alone.
     */
    public final DeleteSoundsResponse copy(@Json(name = "projectIds") List<Long> projectIds) {
        Intrinsics.e(projectIds, "projectIds");
        return new DeleteSoundsResponse(projectIds);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSoundsResponse)) {
            return false;
        }
        DeleteSoundsResponse deleteSoundsResponse = (DeleteSoundsResponse)obj;
        return Intrinsics.areEqual(projectIds, deleteSoundsResponse.projectIds);
    }

    @Override
    public int hashCode() {
        // Delegates to the list's hash, so two instances with equal lists hash alike, matching
        // equals.
        return projectIds.hashCode();
    }

    @Override
    public String toString() {
        return ValueAppend.finish(c_2.a("DeleteSoundsResponse(projectIds="), projectIds, ')');
    }
}
