/*
 * Immutable record of two ints (templateId, duration) and three required strings (name, linkName,
 * videoUrl). It provides value equality and Moshi JSON mapping through DurationsJsonAdapter. It
 * also implements Android Parcelable, so instances can be written to a Parcel and rebuilt from it
 * through CREATOR.
 */
package com.lanrovo.templates.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Durations implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<Durations> CREATOR = new Creator();
    public final int duration;
    public final String linkName;
    public final String name;
    public final int templateId;
    public final String videoUrl;

    public Durations(int templateId, int duration, String name, String linkName, String videoUrl) {
        // Each string is checked for null during construction, so the check also covers instances
        // built by the JSON adapter or read from a Parcel.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(linkName, "linkName");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        this.templateId = templateId;
        this.duration = duration;
        this.name = name;
        this.linkName = linkName;
        this.videoUrl = videoUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Durations)) {
            return false;
        }
        Durations durations = (Durations) other;
        if (this.templateId != durations.templateId) {
            return false;
        }
        if (this.duration != durations.duration) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, durations.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkName, durations.linkName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoUrl, durations.videoUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((((((this.templateId * 31) + this.duration) * 31) + this.name.hashCode()) * 31) + this.linkName.hashCode()) * 31) + this.videoUrl.hashCode();
    }

    public String toString() {
        return "Durations(templateId=" + this.templateId + ", duration=" + this.duration + ", name=" + this.name + ", linkName=" + this.linkName + ", videoUrl=" + this.videoUrl + ')';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.templateId);
        out.writeInt(this.duration);
        out.writeString(this.name);
        out.writeString(this.linkName);
        out.writeString(this.videoUrl);
    }

    public static final class Creator implements Parcelable.Creator<Durations> {
        @Override
        public Durations createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the reads follow the write order; a
            // null string from the parcel fails the constructor's null check.
            return new Durations(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Durations[] newArray(int size) {
            return new Durations[size];
        }
    }
}
