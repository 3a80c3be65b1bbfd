/*
 * Holds one video record's metadata as an immutable value: the same eleven fields as MediaImage,
 * plus an optional thumbnail video path and an optional boxed duration. The constructor and copy
 * check only the four required strings. equals and hashCode cover all thirteen fields, and
 * toString prints them in constructor order. MediaVideoJsonAdapter builds instances through the
 * constructor, using the @Json names on its parameters.
 */
package com.lanrovo.videoeditor.model.media;

import android.support.v4.media.c_2;

import hashing.HashCombiner;

import kotlinjvm.Intrinsics;

import moshi.Json;
import moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class MediaVideo {
    /**
     * Boxed Double, so an absent duration is held as null; no check rejects it.
     */
    public final Double duration;
    public final String fieldName;
    public final String fileName;
    public final String filePath;
    public final int fileSize;
    public final int folderId;
    public final int height;
    public final int id;
    public final String mime;
    public final String thumbnailPath;
    /**
     * Optional like thumbnailPath: never null-checked, and hashCode maps null to 0.
     */
    public final String thumbnailVideo;
    public final int userId;
    public final int width;

    /**
     * The two extra parameters come after width, matching their indices 11 and 12 in the adapter's
     * key list; the adapter passes all thirteen values positionally in this order.
     */
    public MediaVideo(@Json(name = "fieldName") String fieldName, @Json(name = "fileName") String fileName, @Json(name = "filePath") String filePath, @Json(name = "fileSize") int fileSize, @Json(name = "folderId") int folderId, @Json(name = "height") int height, @Json(name = "id") int id, @Json(name = "mime") String mime, @Json(name = "thumbnailPath") String thumbnailPath, @Json(name = "userId") int userId, @Json(name = "width") int width, @Json(name = "thumbnailVideo") String thumbnailVideo, @Json(name = "duration") Double duration) {
        Intrinsics.checkNotNullParameter(fieldName, "fieldName");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(mime, "mime");
        this.fieldName = fieldName;
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.folderId = folderId;
        this.height = height;
        this.id = id;
        this.mime = mime;
        this.thumbnailPath = thumbnailPath;
        this.userId = userId;
        this.width = width;
        this.thumbnailVideo = thumbnailVideo;
        this.duration = duration;
    }

    /**
     * Has no defaults, so keeping all but one field means passing the other twelve back unchanged.
     */
    public final MediaVideo copy(@Json(name = "fieldName") String fieldName, @Json(name = "fileName") String fileName, @Json(name = "filePath") String filePath, @Json(name = "fileSize") int fileSize, @Json(name = "folderId") int folderId, @Json(name = "height") int height, @Json(name = "id") int id, @Json(name = "mime") String mime, @Json(name = "thumbnailPath") String thumbnailPath, @Json(name = "userId") int userId, @Json(name = "width") int width, @Json(name = "thumbnailVideo") String thumbnailVideo, @Json(name = "duration") Double duration) {
        Intrinsics.checkNotNullParameter(fieldName, "fieldName");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(mime, "mime");
        return new MediaVideo(fieldName, fileName, filePath, fileSize, folderId, height, id, mime, thumbnailPath, userId, width, thumbnailVideo, duration);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A MediaVideo is never equal to a MediaImage with the same shared values, because other
        // types fail here. The eleven shared fields are then compared in MediaImage's order, then
        // thumbnailVideo and duration, and the first mismatch returns false.
        if (!(obj instanceof MediaVideo)) {
            return false;
        }
        MediaVideo other = (MediaVideo) obj;
        if (!Intrinsics.areEqual(this.fieldName, other.fieldName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, other.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filePath, other.filePath)) {
            return false;
        }
        if (this.fileSize != other.fileSize) {
            return false;
        }
        if (this.folderId != other.folderId) {
            return false;
        }
        if (this.height != other.height) {
            return false;
        }
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mime, other.mime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailPath, other.thumbnailPath)) {
            return false;
        }
        if (this.userId != other.userId) {
            return false;
        }
        if (this.width != other.width) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailVideo, other.thumbnailVideo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, other.duration)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The first eleven fields go through the same 31-based fold as in MediaImage, so those
        // steps match; the two extra fields are folded in after width.
        int result = HashCombiner.combine(this.mime, ((((HashCombiner.combine(this.filePath, HashCombiner.combine(this.fileName, this.fieldName.hashCode() * 31, 31), 31) + this.fileSize) * 31 + this.folderId) * 31 + this.height) * 31 + this.id) * 31, 31);
        String thumbnail = this.thumbnailPath;
        // withSizes is already multiplied by 31 to make room for the next term; e.g. with
        // thumbnailVideo and duration both null, withVideo = withSizes * 31 and the result is that
        // same value.
        int withSizes = (((((result + (thumbnail == null ? 0 : thumbnail.hashCode())) * 31) + this.userId) * 31) + this.width) * 31;
        String video = this.thumbnailVideo;
        int withVideo = (withSizes + (video == null ? 0 : video.hashCode())) * 31;
        Double durationValue = this.duration;
        // Uses Double.hashCode of the boxed value, or 0 when no duration is set.
        return withVideo + (durationValue != null ? durationValue.hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        // Fields appear in constructor order with thumbnailVideo and duration last; a null
        // duration or path prints as "null", since StringBuilder.append does so for null.
        StringBuilder sb = c_2.a("MediaVideo(fieldName=");
        sb.append(this.fieldName);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", filePath=");
        sb.append(this.filePath);
        sb.append(", fileSize=");
        sb.append(this.fileSize);
        sb.append(", folderId=");
        sb.append(this.folderId);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", mime=");
        sb.append(this.mime);
        sb.append(", thumbnailPath=");
        sb.append(this.thumbnailPath);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", thumbnailVideo=");
        sb.append(this.thumbnailVideo);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(')');
        return sb.toString();
    }
}
