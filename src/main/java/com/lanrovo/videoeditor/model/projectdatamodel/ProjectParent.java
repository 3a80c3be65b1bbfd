/*
 * Wraps a ParentData payload with a message string and an int status, read and written through
 * ProjectParentJsonAdapter. The constructor and copy both reject a null data or message, so every
 * instance holds non-null values for these. equals, hashCode and toString cover all three fields.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import textutil.StringBuilders;

import hashutil.HashCodes;

import moshi.Json;
import moshi.JsonClass;

import kotlinruntime.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ProjectParent {
    public final ParentData data;
    public final String message;
    public final int status;

    public ProjectParent(@Json(name = "data") ParentData data,
                         @Json(name = "message") String message,
                         @Json(name = "status") int status) {
        // These checks throw on null, which lets equals and hashCode use data without a null
        // guard.
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(message, "message");
        this.data = data;
        this.message = message;
        this.status = status;
    }

    public final ProjectParent copy(@Json(name = "data") ParentData data,
                                    @Json(name = "message") String message,
                                    @Json(name = "status") int status) {
        // copy repeats the constructor's null checks and builds a new instance, leaving this one
        // unchanged.
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(message, "message");
        return new ProjectParent(data, message, status);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProjectParent)) {
            return false;
        }
        ProjectParent projectParent = (ProjectParent) obj;
        if (!Intrinsics.areEqual(this.data, projectParent.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, projectParent.message)) {
            return false;
        }
        if (this.status != projectParent.status) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash of data is multiplied by 31 and combined with message through
        // HashCodes.combine, and status is added last.
        return HashCodes.combine(this.message, this.data.hashCode() * 31, 31) + this.status;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProjectParent(data=");
        sb.append(this.data);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", status=");
        return StringBuilders.appendAndClose(sb, this.status, ')');
    }
}
