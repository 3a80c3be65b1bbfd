/*
 * Immutable value holding a template id, a duration and three non-null strings, which can be
 * passed between Android components as a Parcelable and read from or written to JSON by
 * DurationsJsonAdapter. Both CREATOR and the JSON adapter build instances through the single
 * constructor, so its null checks apply to every instance. writeToParcel and createFromParcel must
 * handle the five fields in the same order.
 */
package com.lanrovo.lanrovo.template.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * Durations model class
 */

@JsonClass(generateAdapter = true)
public final class Durations implements Parcelable {

    /**
     * Rebuilds an instance by reading two ints, then three strings, mirroring writeToParcel; a
     * null string read back makes the constructor throw rather than produce a partly filled
     * object.
     */
    public static final Parcelable.Creator<Durations> CREATOR = new Parcelable.Creator<Durations>() {
        @Override
        public Durations createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Durations(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        public Durations[] newArray(int size) {
            return new Durations[size];
        }
    };

    public final int templateId;
    public final int duration;
    public final String name;
    public final String linkName;
    public final String videoUrl;

    /**
     * Rejecting null for the three strings here is what lets equals, hashCode and toString use
     * them without null checks.
     */
    public Durations(int templateId, int duration, String name, String linkName, String videoUrl) {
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
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // This order is the parcel layout: any change or new field needs the same change in
        // createFromParcel, or later reads land in the wrong fields.
        parcel.writeInt(templateId);
        parcel.writeInt(duration);
        parcel.writeString(name);
        parcel.writeString(linkName);
        parcel.writeString(videoUrl);
    }

    @Override
    public int describeContents() {
        // Zero, since none of the fields is a file descriptor.
        return 0;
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
        if (templateId != durations.templateId) {
            return false;
        }
        if (duration != durations.duration) {
            return false;
        }
        if (!Intrinsics.areEqual(name, durations.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(linkName, durations.linkName)) {
            return false;
        }
        return Intrinsics.areEqual(videoUrl, durations.videoUrl);
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain over the same five fields that equals compares; e.g.
        // templateId 1 and duration 2 give 33 before the three string hashes are folded in.
        int result = templateId * 31 + duration;
        result = result * 31 + name.hashCode();
        result = result * 31 + linkName.hashCode();
        return result * 31 + videoUrl.hashCode();
    }

    @Override
    public String toString() {
        return "Durations(templateId=" + templateId + ", duration=" + duration + ", name=" + name
                + ", linkName=" + linkName + ", videoUrl=" + videoUrl + ')';
    }
}
