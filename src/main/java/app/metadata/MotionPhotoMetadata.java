/*
 * Immutable metadata entry for a motion photo, holding the start positions and sizes of the photo
 * and the video plus the photo's presentation timestamp in microseconds. equals compares all five
 * fields, hashCode folds them in a fixed order, and toString lists them by name.
 */
package app.metadata;

import player.MetadataEntry;

import app.common.text.HashUtil;

public final class MotionPhotoMetadata implements MetadataEntry {
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument or any other class returns false before the cast, so the cast below
        // cannot fail.
        if (obj == null || MotionPhotoMetadata.class != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata) obj;
        return this.photoStartPosition == motionPhotoMetadata.photoStartPosition && this.photoSize == motionPhotoMetadata.photoSize && this.photoPresentationTimestampUs == motionPhotoMetadata.photoPresentationTimestampUs && this.videoStartPosition == motionPhotoMetadata.videoStartPosition && this.videoSize == motionPhotoMetadata.videoSize;
    }

    @Override
    public final int hashCode() {
        // Starts from 527 and feeds the running value, one field and 31 to HashUtil.hashLong for
        // photoStartPosition, photoSize, photoPresentationTimestampUs and videoStartPosition in
        // that order. videoSize's Long.hashCode is then added at the end. It uses the same five
        // fields as equals, so equal entries hash alike.
        return Long.hashCode(this.videoSize) + HashUtil.hashLong(HashUtil.hashLong(HashUtil.hashLong(HashUtil.hashLong(527, this.photoStartPosition, 31), this.photoSize, 31), this.photoPresentationTimestampUs, 31), this.videoStartPosition, 31);
    }

    @Override
    public final String toString() {
        return "Motion photo metadata: photoStartPosition=" + this.photoStartPosition + ", photoSize=" + this.photoSize + ", photoPresentationTimestampUs=" + this.photoPresentationTimestampUs + ", videoStartPosition=" + this.videoStartPosition + ", videoSize=" + this.videoSize;
    }
}
