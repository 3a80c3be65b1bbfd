/*
 * Holds one image record read from JSON: names and paths, size, pixel dimensions, owner and folder
 * ids, MIME type, an optional thumbnail path and a webp path, all final and set once.
 * MediaImageJsonAdapter reads and writes the same twelve keys, and it calls the constructor only
 * after it has gathered every required one. equals, hashCode and toString each cover all fields in
 * declaration order, so two instances built from the same JSON compare equal and hash alike.
 */
package com.lanrovo.lanrovo.edit.model.mediauploadmodel;

import de.Json;
import de.JsonClass;

import e0.ToStringHelper;

import g1.HashHelper;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class MediaImage {
    /**
     * fieldName, fileName, filePath, mime and webpPath are non-null once constructed, while
     * thumbnailPath is the only reference field left unchecked.
     */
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
    public final String webpPath;
    public final int width;

    /**
     * All null checks run before any assignment, so a failed check leaves no partly built object;
     * thumbnailPath is stored as given, including null.
     */
    public MediaImage(@Json(name = "fieldName") String fieldName, @Json(name = "fileName") String fileName, @Json(name = "filePath") String filePath, @Json(name = "fileSize") int fileSize, @Json(name = "folderId") int folderId, @Json(name = "height") int height, @Json(name = "id") int id, @Json(name = "mime") String mime, @Json(name = "thumbnailPath") String thumbnailPath, @Json(name = "userId") int userId, @Json(name = "webpPath") String webpPath, @Json(name = "width") int width) {
        Intrinsics.checkNotNullParameter(fieldName, "fieldName");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(mime, "mime");
        Intrinsics.checkNotNullParameter(webpPath, "webpPath");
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
        this.webpPath = webpPath;
        this.width = width;
    }

    /**
     * Builds a new instance from the arguments alone, after the same null checks as the
     * constructor; it reads no field of this object, so callers must pass the current value of
     * every field that should stay the same.
     */
    public final MediaImage copy(@Json(name = "fieldName") String fieldName, @Json(name = "fileName") String fileName, @Json(name = "filePath") String filePath, @Json(name = "fileSize") int fileSize, @Json(name = "folderId") int folderId, @Json(name = "height") int height, @Json(name = "id") int id, @Json(name = "mime") String mime, @Json(name = "thumbnailPath") String thumbnailPath, @Json(name = "userId") int userId, @Json(name = "webpPath") String webpPath, @Json(name = "width") int width) {
        Intrinsics.checkNotNullParameter(fieldName, "fieldName");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(mime, "mime");
        Intrinsics.checkNotNullParameter(webpPath, "webpPath");
        return new MediaImage(fieldName, fileName, filePath, fileSize, folderId, height, id, mime, thumbnailPath, userId, webpPath, width);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // An identity match returns true at once; otherwise a null or non-MediaImage argument
        // fails the instanceof test and returns false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaImage)) {
            return false;
        }
        MediaImage mediaImage = (MediaImage) obj;
        // Fields are compared in declaration order and the first mismatch returns false; areEqual
        // makes two null thumbnailPath values count as equal.
        if (!Intrinsics.areEqual(this.fieldName, mediaImage.fieldName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, mediaImage.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filePath, mediaImage.filePath)) {
            return false;
        }
        if (this.fileSize != mediaImage.fileSize) {
            return false;
        }
        if (this.folderId != mediaImage.folderId) {
            return false;
        }
        if (this.height != mediaImage.height) {
            return false;
        }
        if (this.id != mediaImage.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mime, mediaImage.mime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailPath, mediaImage.thumbnailPath)) {
            return false;
        }
        if (this.userId != mediaImage.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webpPath, mediaImage.webpPath)) {
            return false;
        }
        return this.width == mediaImage.width;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the same fields that equals compares, multiplying by 31 between them, so equal
        // objects hash alike but order matters: swapping folderId 1 and height 2 turns (x+1)*31+2
        // into (x+2)*31+1, a difference of 30.
        int hashCode = this.fieldName.hashCode() * 31;
        int withFileName = HashHelper.combine(this.fileName, hashCode, 31);
        int withNumbers = ((((HashHelper.combine(this.filePath, withFileName, 31) + this.fileSize) * 31 + this.folderId) * 31 + this.height) * 31 + this.id) * 31;
        int withMime = HashHelper.combine(this.mime, withNumbers, 31);
        // thumbnailPath may be null, so it adds 0 instead of calling hashCode on it.
        String str = this.thumbnailPath;
        int withUserId = ((withMime + (str == null ? 0 : str.hashCode())) * 31 + this.userId) * 31;
        return HashHelper.combine(this.webpPath, withUserId, 31) + this.width;
    }

    @Override // java.lang.Object
    public String toString() {
        // Yields text such as MediaImage(fieldName=..., ..., width=...), and a null thumbnailPath
        // prints as null; the last value and the closing parenthesis go through
        // ToStringHelper.finish.
        StringBuilder sb = new StringBuilder();
        sb.append("MediaImage(fieldName=");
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
        sb.append(", webpPath=");
        sb.append(this.webpPath);
        sb.append(", width=");
        return ToStringHelper.finish(sb, this.width, ')');
    }

}
