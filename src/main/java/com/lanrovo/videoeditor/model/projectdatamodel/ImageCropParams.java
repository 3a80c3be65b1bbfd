/*
 * Describes an image crop as five ints: width, height, left, top and transform. It can be stored
 * as JSON through its generated adapter and passed between Android components as a Parcelable. The
 * nested creator rebuilds an instance by reading the ints in the same order writeToParcel writes
 * them. The fields are mutable, so equals and hashCode reflect the current values, not those given
 * at construction.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import android.os.Parcel;
import android.os.Parcelable;

import moshi.Json;
import moshi.JsonClass;

import kotlinruntime.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ImageCropParams implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ImageCropParams> CREATOR = new ParcelCreator();
    public int height;
    public int left;
    public int top;
    public int transform;
    public int width;

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the five reads fill width, height, left,
            // top and transform in that order. Changing either this constructor's parameter order
            // or the order in writeToParcel without the other breaks the round trip.
            return new ImageCropParams(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new ImageCropParams[size];
        }
    }

    public ImageCropParams(
            @Json(name = "width") int width,
            @Json(name = "height") int height,
            @Json(name = "left") int left,
            @Json(name = "top") int top,
            @Json(name = "transform") int transform) {
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
        this.transform = transform;
    }

    // Each set bit in mask takes the value from params instead of the given argument.
    public static ImageCropParams copyWithDefaults(ImageCropParams params, int width, int height, int left, int top,
            int transform, int mask) {
        // For example, mask 5 (bits 1 and 4) keeps params.width and params.left and uses the
        // passed height, top and transform, while mask 0 uses every argument.
        return params.copy((mask & 1) != 0 ? params.width : width, (mask & 2) != 0 ? params.height : height,
                (mask & 4) != 0 ? params.left : left, (mask & 8) != 0 ? params.top : top,
                (mask & 0x10) != 0 ? params.transform : transform);
    }

    public final ImageCropParams copy(
            @Json(name = "width") int width,
            @Json(name = "height") int height,
            @Json(name = "left") int left,
            @Json(name = "top") int top,
            @Json(name = "transform") int transform) {
        return new ImageCropParams(width, height, left, top, transform);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only ints and no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageCropParams)) {
            return false;
        }
        ImageCropParams imageCropParams = (ImageCropParams) other;
        if (this.width != imageCropParams.width) {
            return false;
        }
        if (this.height != imageCropParams.height) {
            return false;
        }
        if (this.left != imageCropParams.left) {
            return false;
        }
        if (this.top != imageCropParams.top) {
            return false;
        }
        if (this.transform != imageCropParams.transform) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with a multiplier of 31, and int overflow simply wraps; with
        // every field 0 except transform = 1, the result is 1.
        return (((((((this.width * 31) + this.height) * 31) + this.left) * 31) + this.top) * 31)
                + this.transform;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImageCropParams(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", transform=");
        sb.append(this.transform);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The label "out" names the parcel in the exception thrown when it is null.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.left);
        parcel.writeInt(this.top);
        parcel.writeInt(this.transform);
    }
}
