/*
 * Holds a list of SceneData together with a message string and an int status, read from the JSON
 * keys named in the constructor's @Json annotations. The constructor and copy reject null data or
 * message. This lets equals, hashCode and toString use those fields without null guards.
 */
package com.lanrovo.videoeditor.model.scenemodel;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SceneParent {
    public final List<SceneData> data;
    public final String message;
    public final int status;

    public SceneParent(@Json(name = "data") List<SceneData> data, @Json(name = "message") String message, @Json(name = "status") int status) {

        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(message, "message");

        this.data = data;
        this.message = message;
        this.status = status;
    }

    /**
     * All three arguments are required, and the same null checks as the constructor apply.
     */
    public final SceneParent copy(@Json(name = "data") List<SceneData> data, @Json(name = "message") String message, @Json(name = "status") int status) {

        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(message, "message");

        return new SceneParent(data, message, status);
    }

    /**
     * Identity short-circuits to true. Otherwise the lists are compared through their equals, then
     * the message, then the status.
     */
    public boolean equals(final Object obj) {
        if (this != obj) {
            if (!(obj instanceof SceneParent)) {
                return false;
            }
            SceneParent sceneParent = (SceneParent) obj;
            if (!Intrinsics.areEqual(this.data, sceneParent.data)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, sceneParent.message)) {
                return false;
            }
            if (this.status != sceneParent.status) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines fields in the same order as equals: data hash times 31 plus message hash, times
        // 31, plus status. For example, hashes 1 and 2 with status 3 give (31+2)*31+3 = 1026.
        return (this.data.hashCode() * 31 + this.message.hashCode()) * 31 + this.status;
    }

    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("SceneParent(data=");
        sb.append(this.data);

        sb.append(", message=");
        sb.append(this.message);

        sb.append(", status=");
        sb.append(this.status);

        sb.append(')');
        return sb.toString();
    }
}
