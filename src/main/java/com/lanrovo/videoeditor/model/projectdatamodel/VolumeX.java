/*
 * Holds a pair of integer settings, music and video, as an immutable value. It can travel in an
 * Android Parcel and, through the annotation, be converted to JSON by a generated adapter. The
 * parcel holds two ints in the order music, video, and createFromParcel relies on left-to-right
 * argument evaluation to read them back in that order. equals and hashCode compare both fields.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import android.os.Parcel;
import android.os.Parcelable;

import cg.Json;
import cg.JsonClass;

import ph.Intrinsics;

@JsonClass(generateAdapter = true)
public final class VolumeX implements Parcelable {
    public final int music;
    public final int video;

    public VolumeX(@Json(name = "music") int music, @Json(name = "video") int video) {
        this.music = music;
        this.video = video;
    }
    /**
     * Produces a separate instance because both fields are final.
     */
    public final VolumeX copy(@Json(name = "music") int music, @Json(name = "video") int video) {
        return new VolumeX(music, video);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.e(dest, "out");
        dest.writeInt(music);
        dest.writeInt(video);
    }

    @Override
    public int describeContents() {
        // 0 because writeToParcel writes only two ints and no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<VolumeX> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<VolumeX> {
        @Override
        public VolumeX createFromParcel(Parcel in) {
            Intrinsics.e(in, "parcel");
            return new VolumeX(in.readInt(), in.readInt());
        }

        @Override
        public VolumeX[] newArray(int size) {
            return new VolumeX[size];
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof VolumeX)) return false;
        VolumeX volumeX = (VolumeX) o;

        return music == volumeX.music
                && video == volumeX.video;
    }

    @Override
    public int hashCode() {
        // music=10, video=20 gives 31*10+20 = 330; this is the same 31-based mix the longer
        // classes use, with the first step folded in.
        return 31 * music + video;
    }

    @Override
    public String toString() {
        return "VolumeX(music=" + music + ", video=" + video + ')';
    }
}
