/*
 * Immutable pair of a double duration and an int projectId, with value equality, a matching hash
 * and a text form; Moshi uses a generated adapter for it.
 */
package com.lanrovo.videoeditor.model;

import textutil.IntAppend;

import android.support.v4.media.c_2;

import moshi.Json;
import moshi.JsonClass;

import kotlin.Intrinsics;

@JsonClass(generateAdapter = true)
public final class EditPatchData {
    public final double duration;
    public final int projectId;

    public EditPatchData(@Json(name = "duration") double duration, @Json(name = "projectId") int projectId) {
        this.duration = duration;
        this.projectId = projectId;
    }

    public final EditPatchData copy(@Json(name = "duration") double duration, @Json(name = "projectId") int projectId) {
        return new EditPatchData(duration, projectId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditPatchData)) {
            return false;
        }
        EditPatchData editPatchData = (EditPatchData)obj;
        // Boxing both durations to Double gives Double.equals semantics: NaN equals NaN, but 0.0
        // and -0.0 are unequal.
        return Intrinsics.areEqual(Double.valueOf(duration), Double.valueOf(editPatchData.duration)) && projectId == editPatchData.projectId;
    }

    @Override
    public int hashCode() {
        long durationBits = Double.doubleToLongBits(duration);
        // Example: duration 0.0 has bits 0, so with projectId 7 the hash is 7; -0.0 has only the
        // sign bit, folding to Integer.MIN_VALUE, which times 31 overflows back to MIN_VALUE, plus
        // 7.
        return (((int) (durationBits ^ durationBits >>> 32) * 31) + projectId);
    }

    @Override
    public String toString() {
        final StringBuilder builder = c_2.a("EditPatchData(duration=");
        builder.append(duration);
        builder.append(", projectId=");
        return IntAppend.finish(builder, projectId, ')');
    }
}
