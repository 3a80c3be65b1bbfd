/*
 * Holds five mutable int fields (width, height, left, top and transform) that can be mapped to
 * JSON and passed through an Android Parcel. CREATOR rebuilds an instance by reading the ints back
 * in the same order writeToParcel writes them. equals and hashCode compare all five fields.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import android.os.Parcel;
import android.os.Parcelable;

import de.Json;
import de.JsonClass;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ImageCropParams implements Parcelable {

    public int width;
    public int height;
    public int left;
    public int top;
    public int transform;

    /**
     * Java evaluates constructor arguments left to right, so the five readInt calls fill width,
     * height, left, top and transform in that order; this must match the order in writeToParcel.
     */
    public static final Creator<ImageCropParams> CREATOR = new Creator<ImageCropParams>() {

        @Override
        public ImageCropParams createFromParcel(Parcel parcel) {
            Intrinsics.h(parcel, "parcel");
            return new ImageCropParams(parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public ImageCropParams[] newArray(int i) {
            // Returns an array of i empty (null) slots.
            return new ImageCropParams[i];
        }
    };

    public ImageCropParams(@Json(name = "width") int width,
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


    /**
     * Every field must be passed; the current values are not used as defaults.
     */
    public final ImageCropParams copy(@Json(name = "width") int width,
                                      @Json(name = "height") int height,
                                      @Json(name = "left") int left,
                                      @Json(name = "top") int top,
                                      @Json(name = "transform") int transform) {
        return new ImageCropParams(width, height, left, top, transform);
    }


    @Override
    public String toString() {
        // 65 is only the starting capacity; the builder grows if the numbers make the text longer.
        StringBuilder stringBuilder = new StringBuilder(65);
        stringBuilder.append("ImageCropParams(width=");
        stringBuilder.append(this.width);
        stringBuilder.append(", height=");
        stringBuilder.append(this.height);
        stringBuilder.append(", left=");
        stringBuilder.append(this.left);
        stringBuilder.append(", top=");
        stringBuilder.append(this.top);
        stringBuilder.append(", transform=");
        stringBuilder.append(this.transform);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }


    @Override
    public int hashCode() {
        // Combines the fields in declaration order with the multiplier 31. For width 2, height 3,
        // left 0, top 0 and transform 1 this gives ((65 * 31) * 31) * 31 + 1 = 1936416, and large
        // values wrap around in int arithmetic.
        return (((((((this.width * 31) + this.height) * 31)
                + this.left) * 31) + this.top) * 31)
                + this.transform;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageCropParams)) {
            return false;
        }
        ImageCropParams imageCropParams = (ImageCropParams) obj;
        return this.width == imageCropParams.width
                && this.height == imageCropParams.height
                && this.left == imageCropParams.left
                && this.top == imageCropParams.top
                && this.transform == imageCropParams.transform;
    }


    /**
     * 0 means the parcel holds no special objects such as file descriptors, only plain ints.
     */
    public int describeContents() {
        return 0;
    }


    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.h(parcel, "out");
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.left);
        parcel.writeInt(this.top);
        parcel.writeInt(this.transform);
    }
}
