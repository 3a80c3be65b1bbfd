/*
 * Immutable value holding a ParentData, a message string and an int status, each bound to the JSON
 * key of the same name through @Json and marked with JsonClass(generateAdapter = true). copy
 * builds a fresh instance only from the three values it is given and takes none from this one.
 * equals compares all three fields, and hashCode and toString draw on the same three.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel;

import a2.Strings;

import jn.Intrinsics;

import p4.HashUtil;

import tr.Json;
import tr.JsonClass;

@JsonClass(generateAdapter = true)
public final class ProjectParent {

    public final ParentData data;
    public final String message;
    public final int status;

    public ProjectParent(@Json(name = "data") ParentData data, @Json(name = "message") String message, @Json(name = "status") int status) {
        Intrinsics.i(data, "data");
        Intrinsics.i(message, "message");
        this.data = data;
        this.message = message;
        this.status = status;
    }

    public final ProjectParent copy(@Json(name = "data") ParentData data, @Json(name = "message") String message, @Json(name = "status") int status) {
        Intrinsics.i(data, "data");
        Intrinsics.i(message, "message");
        return new ProjectParent(data, message, status);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProjectParent)) {
            return false;
        }
        ProjectParent projectParent = (ProjectParent) obj;
        return Intrinsics.a(this.data, projectParent.data) && Intrinsics.a(this.message, projectParent.message) && this.status == projectParent.status;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields that equals compares, so objects that compare equal feed
        // identical inputs into the hash.
        return Integer.hashCode(this.status) + HashUtil.c(this.message, this.data.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProjectParent(data=");
        sb.append(this.data);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", status=");
        return Strings.m(sb, this.status, ')');
    }
}
