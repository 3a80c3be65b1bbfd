/*
 * Immutable pair of int levels named music and video, with field-by-field equality, a copy helper
 * and Android Parcelable support. The parcel holds music then video, and the CREATOR reads them
 * back in that order.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.d_2;

import moshi.Json;
import moshi.JsonClass;

import strings.BuilderFinisher;

import jvm.Intrinsics;

@JsonClass(generateAdapter = true)
public final class VolumeX implements Parcelable {
    /**
     * Set in the static block; Android looks up this field by name when reading instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<VolumeX> CREATOR;
    public final int music;
    public final int video;

    public VolumeX(@Json(name = "music") int music, @Json(name = "video") int video) {
        this.music = music;
        this.video = video;
    }

    public final VolumeX copy(@Json(name = "music") int music, @Json(name = "video") int video) {
        return new VolumeX(music, video);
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
        if (!(obj instanceof VolumeX)) {
            return false;
        }
        VolumeX volumeX = (VolumeX) obj;
        if (this.music != volumeX.music) {
            return false;
        }
        if (this.video != volumeX.video) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: music 1 and video 0 give 31, while music 0 and video 31 also give 31, so
        // unequal instances can share a hash.
        return (this.music * 31) + this.video;
    }

    @Override
    public String toString() {
        StringBuilder builder = d_2.a("VolumeX(music=");
        builder.append(this.music);
        builder.append(", video=");
        return BuilderFinisher.finish(builder, this.video, ')');
    }

    /**
     * flags are ignored; music is written before video.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.music);
        parcel.writeInt(this.video);
    }

    static {
        final class VolumeXCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Left-to-right evaluation gives the first int to music, matching the write order.
                return new VolumeX(parcel.readInt(), parcel.readInt());
            }

            @Override
            public Object[] newArray(int size) {
                return new VolumeX[size];
            }
        }

        CREATOR = new VolumeXCreator();
    }
}
