/*
 * Holds six int measurements with field-by-field equality and Android Parcelable support;
 * VideoCropsJsonAdapter maps it to JSON. Parcel writing and the CREATOR both follow constructor
 * order: height, width, left, top, originalWidth, originalHeight. Any change to that order must be
 * made on both sides.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import moshi.JsonClass;

import strings.BuilderFinisher;

import jvm.Intrinsics;

@JsonClass(generateAdapter = true)
public final class VideoCrops implements Parcelable {
    public static final Parcelable.Creator<VideoCrops> CREATOR;
    public final int height;
    public final int width;
    /**
     * left and top are the only non-final fields; equals and hashCode read them, so assigning
     * either one changes both results.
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
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoCrops)) {
            return false;
        }
        VideoCrops videoCrops = (VideoCrops) obj;
        // Checks every one of the six ints, so two instances are equal only when all of them
        // match.
        if (this.height != videoCrops.height) {
            return false;
        }
        if (this.width != videoCrops.width) {
            return false;
        }
        if (this.left != videoCrops.left) {
            return false;
        }
        if (this.top != videoCrops.top) {
            return false;
        }
        if (this.originalWidth != videoCrops.originalWidth) {
            return false;
        }
        if (this.originalHeight != videoCrops.originalHeight) {
            return false;
        }
        return true;
    }

    /**
     * A 31-multiplier chain over the six fields in constructor order; int overflow wraps silently.
     * Example: height 1 with the other fields 0 gives 31^5 = 28629151.
     */
    @Override
    public int hashCode() {
        return (((((((((this.height * 31) + this.width) * 31) + this.left) * 31) + this.top) * 31) + this.originalWidth) * 31) + this.originalHeight;
    }

    @Override
    public String toString() {
        StringBuilder builder = d_2.a("VideoCrops(height=");
        builder.append(this.height);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", left=");
        builder.append(this.left);
        builder.append(", top=");
        builder.append(this.top);
        builder.append(", originalWidth=");
        builder.append(this.originalWidth);
        builder.append(", originalHeight=");
        return BuilderFinisher.finish(builder, this.originalHeight, ')');
    }

    /**
     * flags are ignored; the six ints are written in constructor order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.height);
        parcel.writeInt(this.width);
        parcel.writeInt(this.left);
        parcel.writeInt(this.top);
        parcel.writeInt(this.originalWidth);
        parcel.writeInt(this.originalHeight);
    }

    static {
        final class VideoCropsCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the six ints left to right, which puts each value back into the
                // constructor slot it was written from.
                return new VideoCrops(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
            }

            @Override
            public Object[] newArray(int size) {
                return new VideoCrops[size];
            }
        }

        CREATOR = new VideoCropsCreator();
    }
}
