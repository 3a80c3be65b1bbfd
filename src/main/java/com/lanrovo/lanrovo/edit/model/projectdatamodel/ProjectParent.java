/*
 * Holds a ParentData, a message string and an int status as an immutable JSON-mapped value, with
 * equals and hashCode over all three fields.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import de.Json;
import de.JsonClass;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ProjectParent {

    public final ParentData data;
    public final String message;
    public final int status;

    public ProjectParent(@Json(name = "data") ParentData data, @Json(name = "message") String message, @Json(name = "status") int status) {
        Intrinsics.h(data, "data");
        Intrinsics.h(message, "message");
        this.data = data;
        this.message = message;
        this.status = status;
    }


    /**
     * All three values must be given; nothing is taken from this instance.
     */
    public final ProjectParent copy(@Json(name = "data") ParentData data, @Json(name = "message") String message, @Json(name = "status") int status) {
        Intrinsics.h(data, "data");
        Intrinsics.h(message, "message");
        return new ProjectParent(data, message, status);
    }

    public String toString() {
        return "ProjectParent(data=" + this.data + ", message=" + this.message + ", status=" + this.status + ")";
    }

    public int hashCode() {
        // Calls hashCode on data and message directly, so both must be non-null. With data hashing
        // to 1, message to 2 and status 3, the result is (1 * 31 + 2) * 31 + 3 = 1026.
        return (((this.data.hashCode() * 31) + this.message.hashCode()) * 31) + this.status;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProjectParent)) {
            return false;
        }
        ProjectParent projectParent = (ProjectParent) obj;
        return Intrinsics.areEqual(this.data, projectParent.data)
                && Intrinsics.areEqual(this.message, projectParent.message)
                && this.status == projectParent.status;
    }
}
