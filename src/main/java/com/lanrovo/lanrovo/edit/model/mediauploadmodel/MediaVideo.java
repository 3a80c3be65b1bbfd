/*
 * Holds one video record read from JSON: the same name, path, size, dimension, id, MIME and
 * thumbnail fields as MediaImage without webpPath, plus a thumbnailVideo string and a duration.
 * All thirteen fields are final and set once in the constructor, and thumbnailPath, thumbnailVideo
 * and duration are the only ones that may be null. equals, hashCode and toString all walk the
 * fields in declaration order.
 */
package com.lanrovo.lanrovo.edit.model.mediauploadmodel;

import de.Json;
import de.JsonClass;

import g1.HashHelper;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class MediaVideo {
    public final String fieldName;
    public final String fileName;
    public final String filePath;
    public final int fileSize;

    public final int folderId;
    public final int height;
    public final int id;
    public final String mime;
    public final String thumbnailPath;
    public final int userId;
    public final int width;
    /**
     * thumbnailVideo and duration have no null check; duration is a boxed Double, so null is a
     * valid value and is distinct from 0.0.
     */
    public final String thumbnailVideo;
    public final Double duration;

    /**
     * Only fieldName, fileName, filePath and mime are null-checked, and all checks run before any
     * assignment; the three nullable fields are stored as given.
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
     * Creates a new instance from the arguments alone, with the same null checks as the
     * constructor; no field of this object is read, so callers pass the current value of anything
     * that should stay unchanged.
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
        if (!(obj instanceof MediaVideo)) {
            return false;
        }
        MediaVideo mediaVideo = (MediaVideo) obj;
        // Compares fields in declaration order and stops at the first mismatch; areEqual treats
        // two nulls as equal for the nullable fields.
        if (!Intrinsics.areEqual(this.fieldName, mediaVideo.fieldName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, mediaVideo.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filePath, mediaVideo.filePath)) {
            return false;
        }
        if (this.fileSize != mediaVideo.fileSize) {
            return false;
        }
        if (this.folderId != mediaVideo.folderId) {
            return false;
        }
        if (this.height != mediaVideo.height) {
            return false;
        }
        if (this.id != mediaVideo.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mime, mediaVideo.mime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailPath, mediaVideo.thumbnailPath)) {
            return false;
        }
        if (this.userId != mediaVideo.userId) {
            return false;
        }
        if (this.width != mediaVideo.width) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailVideo, mediaVideo.thumbnailVideo)) {
            return false;
        }
        // areEqual falls back to Double.equals for duration, so two NaN durations are equal, while
        // 0.0 and -0.0 are not.
        return Intrinsics.areEqual(this.duration, mediaVideo.duration);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Uses the same multiply-by-31 fold over the fields that equals compares, so equal videos
        // get identical hashes; each nullable field adds 0 when it is null.
        int hashCode = this.fieldName.hashCode() * 31;
        int withFileName = HashHelper.combine(this.fileName, hashCode, 31);
        int withNumbers = ((((HashHelper.combine(this.filePath, withFileName, 31) + this.fileSize) * 31 + this.folderId) * 31 + this.height) * 31 + this.id) * 31;
        int withMime = HashHelper.combine(this.mime, withNumbers, 31);
        String str = this.thumbnailPath;
        int withWidth = (((withMime + (str == null ? 0 : str.hashCode())) * 31 + this.userId) * 31 + this.width) * 31;
        String str2 = this.thumbnailVideo;
        int hashCode2 = (withWidth + (str2 == null ? 0 : str2.hashCode())) * 31;
        Double d = this.duration;
        // The last term is added with no further multiply, so with a null duration the result is
        // exactly hashCode2.
        return hashCode2 + (d != null ? d.hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        // Yields MediaVideo(fieldName=..., ..., duration=...); any null field prints as null,
        // because StringBuilder.append writes null references as that text.
        StringBuilder sb = new StringBuilder();
        sb.append("MediaVideo(fieldName=");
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
