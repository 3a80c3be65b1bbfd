/*
 * Wraps an upload response: a nested MediaData object, a message string and an int status, all
 * final and non-null. The JSON key data maps to the field data_, and equals, hashCode and toString
 * cover all three fields.
 */
package com.lanrovo.lanrovo.edit.model.mediauploadmodel;

import de.Json;
import de.JsonClass;

import e0.ToStringHelper;

import g1.HashHelper;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class MediaUploadParent {
    public final MediaData data_;
    public final String message;
    public final int status;

    /**
     * data and message are null-checked before assignment; status is a primitive and needs no
     * check.
     */
    public MediaUploadParent(@Json(name = "data") MediaData data, @Json(name = "message") String message, @Json(name = "status") int status) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(message, "message");
        this.data_ = data;
        this.message = message;
        this.status = status;
    }

    /**
     * Builds a new instance from its arguments alone, after the same checks as the constructor;
     * nothing is read from this object.
     */
    public final MediaUploadParent copy(@Json(name = "data") MediaData data, @Json(name = "message") String message, @Json(name = "status") int status) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(message, "message");
        return new MediaUploadParent(data, message, status);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaUploadParent)) {
            return false;
        }
        MediaUploadParent mediaUploadParent = (MediaUploadParent) obj;
        if (!Intrinsics.areEqual(this.data_, mediaUploadParent.data_)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, mediaUploadParent.message)) {
            return false;
        }
        return this.status == mediaUploadParent.status;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines data_, then message, then status with multiplier 31, which matches the fields
        // equals compares; the data_ part depends on MediaData's own hashCode.
        return HashHelper.combine(this.message, this.data_.hashCode() * 31, 31) + this.status;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MediaUploadParent(data=");
        sb.append(this.data_);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", status=");
        return ToStringHelper.finish(sb, this.status, ')');
    }
}
