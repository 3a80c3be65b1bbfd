/*
 * Immutable value for one media-library entry: its file name, path, size, pixel dimensions, id,
 * MIME type, thumbnail path, an optional thumbnail video and an optional duration, filled from
 * JSON keys of the same names by its generated adapter. The constructor and copy check the four
 * required strings, while thumbnailVideo and duration may stay null. equals, hashCode and toString
 * all cover the same ten fields, so equal items also hash alike.
 */
package com.lanrovo.lanrovo.more.myprofile.model.medialib;

import android.support.v4.media.d_2;

import moshi.Json;
import moshi.JsonClass;

import hashing.HashUtil;

import kotlinjvm.Intrinsics;

@JsonClass(generateAdapter = true)
public final class MediaLibraryDataSubListItem {
    public final int width;
    public final String filePath;
    public final int fileSize;
    public final String mime;
    public final int height;
    public final String thumbnailPath;
    public final String fileName;
    public final String thumbnailVideo;
    public final int id;
    /**
     * Boxed so that absence is kept as null; equals treats a null duration as equal only to
     * another null, and hashCode counts it as 0.
     */
    public final Double duration; // nullable

    /**
     * fileName, filePath, mime and thumbnailPath must be non-null, while thumbnailVideo and
     * duration are accepted as null. fileSize, height, id and width get no range check, so zero or
     * negative values pass through unchanged.
     */
    public MediaLibraryDataSubListItem(@Json(name = "fileName") String fileName, @Json(name = "filePath") String filePath, @Json(name = "fileSize") int fileSize, @Json(name = "height") int height, @Json(name = "id") int id, @Json(name = "mime") String mime, @Json(name = "thumbnailPath") String thumbnailPath, @Json(name = "thumbnailVideo") String thumbnailVideo, @Json(name = "width") int width, @Json(name = "duration") Double duration) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(mime, "mime");
        Intrinsics.checkNotNullParameter(thumbnailPath, "thumbnailPath");
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.height = height;
        this.id = id;
        this.mime = mime;
        this.thumbnailPath = thumbnailPath;
        this.thumbnailVideo = thumbnailVideo;
        this.width = width;
        this.duration = duration;
    }

    /**
     * Returns a new item built from all ten values and leaves this one unchanged; a null required
     * string is rejected here before the constructor repeats the same checks.
     */
    public final MediaLibraryDataSubListItem copy(@Json(name = "fileName") String fileName, @Json(name = "filePath") String filePath, @Json(name = "fileSize") int fileSize, @Json(name = "height") int height, @Json(name = "id") int id, @Json(name = "mime") String mime, @Json(name = "thumbnailPath") String thumbnailPath, @Json(name = "thumbnailVideo") String thumbnailVideo, @Json(name = "width") int width, @Json(name = "duration") Double duration) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(mime, "mime");
        Intrinsics.checkNotNullParameter(thumbnailPath, "thumbnailPath");
        return new MediaLibraryDataSubListItem(fileName, filePath, fileSize, height, id, mime, thumbnailPath, thumbnailVideo, width, duration);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without reaching the field
        // checks.
        if (!(o instanceof MediaLibraryDataSubListItem)) {
            return false;
        }
        MediaLibraryDataSubListItem item = (MediaLibraryDataSubListItem) o;
        // Fields are compared in constructor order and the first mismatch returns false;
        // Intrinsics.areEqual is used for the reference fields so the nullable thumbnailVideo and
        // duration compare without a null dereference.
        if (!Intrinsics.areEqual(fileName, item.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(filePath, item.filePath)) {
            return false;
        }
        if (fileSize != item.fileSize) {
            return false;
        }
        if (height != item.height) {
            return false;
        }
        if (id != item.id) {
            return false;
        }
        if (!Intrinsics.areEqual(mime, item.mime)) {
            return false;
        }
        if (!Intrinsics.areEqual(thumbnailPath, item.thumbnailPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(thumbnailVideo, item.thumbnailVideo)) {
            return false;
        }
        if (width != item.width) {
            return false;
        }
        if (!Intrinsics.areEqual(duration, item.duration)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order equals checks them, and the inline steps multiply
        // the running value by 31 before adding the next int; fileName is dereferenced directly
        // because the constructor never lets it be null.
        int result = this.fileName.hashCode() * 31;
        int withSizes = (((HashUtil.combine(filePath, result, 31) + fileSize) * 31 + height) * 31 + id) * 31;
        int withMime = HashUtil.combine(mime, withSizes, 31);
        int withThumbnail = HashUtil.combine(thumbnailPath, withMime, 31);
        String thumbnailVideo = this.thumbnailVideo;
        // A null thumbnailVideo adds 0, then width is added and the sum multiplied by 31 again;
        // for example, a running value t with no thumbnailVideo and width 4 becomes (t*31 + 4)*31
        // before duration is added.
        int withWidth = ((withThumbnail + (thumbnailVideo == null ? 0 : thumbnailVideo.hashCode())) * 31 + this.width) * 31;
        Double duration = this.duration;
        return withWidth + (duration != null ? duration.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists all ten fields in constructor order as name=value pairs inside parentheses after
        // the class name.
        return d_2.a("MediaLibraryDataSubListItem(fileName=").append(fileName).append(", filePath=").append(filePath)
                .append(", fileSize=").append(fileSize).append(", height=").append(height).append(", id=").append(id)
                .append(", mime=").append(mime).append(", thumbnailPath=").append(thumbnailPath).append(", thumbnailVideo=")
                .append((Object) thumbnailVideo).append(", width=").append(width).append(", duration=").append(duration).append(')').toString();
    }
}
