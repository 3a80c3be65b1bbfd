/*
 * Wraps a list of PresetData records together with a message string and an integer status as one
 * immutable value. Null data or message is rejected both on construction and in copy. equals and
 * hashCode cover the same three fields, so values compare and hash consistently.
 */
package com.lanrovo.lanrovo.edit.model.presetmodel;

import android.support.v4.media.d_2;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import strings.StringBuilderAppender;

import hashing.HashCombiner;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class PresetParent {
    /**
     * List equality compares elements in order through PresetData.equals, so the same records in a
     * different order make two parents unequal.
     */
    public final List<PresetData> data;
    public final String message;
    public final int status;

    public PresetParent(@Json(name = "data") List<PresetData> data, @Json(name = "message") String message, @Json(name = "status") int status) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(message, "message");
        this.data = data;
        this.message = message;
        this.status = status;
    }

    /**
     * Takes every value from its arguments and does not read this object's own fields.
     */
    public final PresetParent copy(@Json(name = "data") List<PresetData> data, @Json(name = "message") String message, @Json(name = "status") int status) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(message, "message");
        return new PresetParent(data, message, status);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PresetParent))
            return false;
        PresetParent presetParent = (PresetParent) other;
        if (!Intrinsics.areEqual(data, presetParent.data))
            return false;
        if (!Intrinsics.areEqual(message, presetParent.message))
            return false;

        return status == presetParent.status;
    }

    @Override
    public int hashCode() {
        // The list's hash depends on each element's PresetData.hashCode in order, which keeps this
        // consistent with equals. status is added last without a further multiply.
        return ((HashCombiner.combine(message, data.hashCode() * 31, 31)) + status);
    }

    @Override
    public String toString() {
        return StringBuilderAppender.finish(d_2.a("PresetParent(data=").append(data).append(", message=")
                .append(message).append(", status="), status, ')');
    }
}
