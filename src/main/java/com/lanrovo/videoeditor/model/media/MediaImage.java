/*
 * Holds one image record's metadata as an immutable value: four required strings, an optional
 * thumbnail path and six int fields, all set once by the constructor. The constructor and copy run
 * the same four non-null checks. equals and hashCode both cover all eleven fields, and toString
 * prints them in constructor order. MediaImageJsonAdapter builds instances through this
 * constructor, using the @Json key names on its parameters.
 */
package com.lanrovo.videoeditor.model.media;

import android.support.v4.media.c_2;

import hashing.HashCombiner;

import kotlinjvm.Intrinsics;

import moshi.Json;
import moshi.JsonClass;

import textbuild.StringBuilderHelper;

@JsonClass(generateAdapter = true)
public final class MediaImage {
    public final String fieldName;
    public final String fileName;
    public final String filePath;
    public final int fileSize;
    public final int folderId;
    public final int height;
    public final int id;
    public final String mime;
    /**
     * Not null-checked in the constructor or copy, and the only field hashCode guards against
     * null, so it may hold null; the adapter also reads it as optional.
     */
    public final String thumbnailPath;
    public final int userId;
    public final int width;

    /**
     * The adapter passes all eleven values positionally in this order, so the parameter order is
     * part of its contract; only the four strings checked below must be non-null.
     */
    public MediaImage(@Json(name = "fieldName") String fieldName, @Json(name = "fileName") String fileName, @Json(name = "filePath") String filePath, @Json(name = "fileSize") int fileSize, @Json(name = "folderId") int folderId, @Json(name = "height") int height, @Json(name = "id") int id, @Json(name = "mime") String mime, @Json(name = "thumbnailPath") String thumbnailPath, @Json(name = "userId") int userId, @Json(name = "width") int width) {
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
    }

    /**
     * Has no defaults, so changing one value means passing the other ten back unchanged; it runs
     * the same checks as the constructor.
     */
    public final MediaImage copy(@Json(name = "fieldName") String fieldName, @Json(name = "fileName") String fileName, @Json(name = "filePath") String filePath, @Json(name = "fileSize") int fileSize, @Json(name = "folderId") int folderId, @Json(name = "height") int height, @Json(name = "id") int id, @Json(name = "mime") String mime, @Json(name = "thumbnailPath") String thumbnailPath, @Json(name = "userId") int userId, @Json(name = "width") int width) {
        Intrinsics.checkNotNullParameter(fieldName, "fieldName");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(mime, "mime");
        return new MediaImage(fieldName, fileName, filePath, fileSize, folderId, height, id, mime, thumbnailPath, userId, width);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // After the identity shortcut, each of the eleven fields is compared and the first
        // mismatch returns false, so two images are equal only when every field matches.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaImage)) {
            return false;
        }
        MediaImage other = (MediaImage) obj;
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
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Starts from fieldName's hash times 31 and folds the fields in constructor order up to
        // mime, multiplying by 31 between terms; int overflow wraps. Any field added to equals
        // must be folded in here too, so equal images keep equal hashes.
        int result = HashCombiner.combine(this.mime, ((((HashCombiner.combine(this.filePath, HashCombiner.combine(this.fileName, this.fieldName.hashCode() * 31, 31), 31) + this.fileSize) * 31 + this.folderId) * 31 + this.height) * 31 + this.id) * 31, 31);
        String thumbnail = this.thumbnailPath;
        // A null thumbnail adds 0; e.g. with running value R, a null thumbnail, userId 2 and width
        // 3, this gives ((R + 0) * 31 + 2) * 31 + 3 = 961R + 65.
        return ((((result + (thumbnail == null ? 0 : thumbnail.hashCode())) * 31) + this.userId) * 31) + this.width;
    }

    @Override // java.lang.Object
    public String toString() {
        // Fields appear in constructor order; width and the closing ')' go to the final call,
        // which yields the string.
        StringBuilder sb = c_2.a("MediaImage(fieldName=");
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
        return StringBuilderHelper.appendAndBuild(sb, this.width, ')');
    }
}
