/*
 * Request body holding one required Patch under the JSON key data; the constructor rejects a null
 * patch.
 */
package com.lanrovo.lanrovo.editor;

import com.lanrovo.lanrovo.core.Patch;

import de.JsonClass;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ProjectPatchRequest {

    public final Patch data;

    public ProjectPatchRequest(Patch patch) {
        Intrinsics.checkNotNullParameter(patch, "data");
        this.data = patch;
    }
}
