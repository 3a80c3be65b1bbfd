/*
 * Holds a video crop rectangle (width, height and a left/top offset) together with the original
 * frame size. It moves between Android components through a Parcel, and to and from JSON through
 * the generated adapter that the annotation requests. writeToParcel and the nested Creator must
 * stay in step: both use the order height, width, left, top, originalWidth, originalHeight, and a
 * mismatch would silently swap values. equals and hashCode compare all six ints.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import android.os.Parcel;
import android.os.Parcelable;

import cg.JsonClass;

import ph.Intrinsics;

@JsonClass(generateAdapter = true)
public final class VideoCrops implements Parcelable {
    public final int height;
    public final int width;
    /**
     * left and top are the only mutable fields, and equals and hashCode read them. Changing either
     * changes the object's hash, so an instance must not be moved while it is stored in a
     * hash-based collection.
     */
    public int left;
    public int top;
    public final int originalWidth;
    public final int originalHeight;

    public VideoCrops(int height, int width, int left, int top, int originalWidth, int originalHeight) {
        this.height = height;
        this.width = width;
        this.left = left;
        this.top = top;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.e(dest, "out");
        dest.writeInt(height);
        dest.writeInt(width);
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(originalWidth);
        dest.writeInt(originalHeight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VideoCrops> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<VideoCrops> {
        @Override
        public VideoCrops createFromParcel(Parcel in) {
            Intrinsics.e(in, "parcel");
            // Java evaluates arguments left to right, so the six reads fill the constructor
            // parameters in the same order writeToParcel wrote them.
            return new VideoCrops(in.readInt(), in.readInt(), in.readInt(), in.readInt(),
                    in.readInt(), in.readInt());
        }

        @Override
        public VideoCrops[] newArray(int size) {
            return new VideoCrops[size];
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof VideoCrops)) return false;
        VideoCrops that = (VideoCrops) o;

        return height == that.height
                && width == that.width
                && left == that.left
                && top == that.top
                && originalWidth == that.originalWidth
                && originalHeight == that.originalHeight;
    }

    @Override
    public int hashCode() {
        // Folds the fields in with the usual 31 multiplier: height=2, width=3 and the rest 0 give
        // 2, 65, 2015, 62465, 1936415, 60028865.
        int result = height;
        result = 31 * result + width;
        result = 31 * result + left;
        result = 31 * result + top;
        result = 31 * result + originalWidth;
        result = 31 * result + originalHeight;
        return result;
    }

    @Override
    public String toString() {
        return "VideoCrops(" +
                "height=" + height +
                ", width=" + width +
                ", left=" + left +
                ", top=" + top +
                ", originalWidth=" + originalWidth +
                ", originalHeight=" + originalHeight +
                ')';
    }
}
