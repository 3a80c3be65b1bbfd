/*
 * Wraps one Patch in the field data, which Moshi reads and writes through a generated adapter.
 */
package com.lanrovo.videoeditor.model;

import moshi.JsonClass;

import kotlin.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ProjectPatchRequest {
    public final Patch data;

    public ProjectPatchRequest(Patch patch) {
        Intrinsics.e(patch, "data");
        data = patch;
    }

}
