/*
 * Immutable holder of a list of SceneData together with a message string and an int status, with
 * value equality over those three fields. Unlike the scene model classes beside it, it has no
 * Parcelable support.
 */
package com.lanrovo.lanrovo.edit.model.scenemodel;

import android.support.v4.media.Builders;

import moshi.Json;
import moshi.JsonClass;

import strings.Appender;

import hashing.HashCodes;

import java.util.List;

import jvm.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SceneParent {
    public final List<SceneData> data;
    public final String message;
    public final int status;

    public SceneParent(@Json(name = "data") List<SceneData> data, @Json(name = "message") String message,
            @Json(name = "status") int status) {
        this.data = data;
        this.message = message;
        this.status = status;
    }

    /**
     * Takes every field as an argument, and the given list is stored as passed, with no copy made
     * here.
     */
    public final SceneParent copy(@Json(name = "data") List<SceneData> data, @Json(name = "message") String message,
            @Json(name = "status") int status) {
        return new SceneParent(data, message, status);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SceneParent)) {
            return false;
        }
        SceneParent parent = (SceneParent) other;
        if (!Intrinsics.areEqual(data, parent.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, parent.message)) {
            return false;
        }
        return status == parent.status;
    }

    @Override
    public int hashCode() {
        // Calls data.hashCode() directly, so data must be non-null; message is folded in through
        // HashCodes.mix before status is added.
        int dataHash = data.hashCode() * 31;
        return HashCodes.mix(message, dataHash, 31) + status;
    }

    @Override
    public String toString() {
        return Appender.finish(Builders.newBuilder("SceneParent(data=").append(data).append(", message=")
                .append(message).append(", status="), status, ')');
    }
}
