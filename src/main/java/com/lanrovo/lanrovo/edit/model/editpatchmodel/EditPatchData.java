/*
 * Immutable value holding a duration as a double and a project id, with value-based equality,
 * hashing and string form; it is marked for a generated JSON adapter, and the @Json names map each
 * constructor parameter to its JSON key.
 */
package com.lanrovo.lanrovo.edit.model.editpatchmodel;

import android.support.v4.media.StringBuilders;

import de.Json;
import de.JsonClass;

import e0.StringBuilderExt;

@JsonClass(generateAdapter = true)
public final class EditPatchData {

    public final double duration;
    public final int projectId;

    public EditPatchData(@Json(name = "duration") double duration, @Json(name = "projectId") int projectId) {
        this.duration = duration;
        this.projectId = projectId;
    }

    /**
     * Builds a fresh instance from the arguments alone, so every field must be passed even when
     * only one changes.
     */
    public final EditPatchData copy(@Json(name = "duration") double duration, @Json(name = "projectId") int projectId) {
        return new EditPatchData(duration, projectId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EditPatchData) {
                EditPatchData editPatchData = (EditPatchData) obj;
                // Double.compare makes NaN equal to NaN but 0.0 unequal to -0.0, which keeps
                // equality consistent with hashing the raw bits below.
                return Double.compare(this.duration, editPatchData.duration) == 0 && this.projectId == editPatchData.projectId;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(this.duration);
        // Folds the 64 duration bits into 32, then multiplies by 31 and adds the id; duration 0.0
        // has all-zero bits, so with projectId 7 the hash is 7.
        return ((int) (bits ^ (bits >>> 32)) * 31) + this.projectId;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.create("EditPatchData(duration=");
        builder.append(this.duration);
        builder.append(", projectId=");
        return StringBuilderExt.appendLast(builder, this.projectId, ')');
    }
}
