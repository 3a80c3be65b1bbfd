/*
 * Immutable value that holds a template id, a duration, two names and a video URL. It can be
 * passed between Android components as a Parcelable and is serialized to JSON by the matching
 * adapter. Every field is final and set only in the constructor, so equals, hashCode and toString
 * all read the same five fields, and writeToParcel writes them in declaration order.
 */
package com.lanrovo.templates.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.ei0;

import h.StringBuilderUtil;

import hn.CreatorFactory;

import jn.Intrinsics;

import p4.HashUtil;

import tr.JsonClass;

@JsonClass(generateAdapter = true)
public final class Durations implements Parcelable {
    /**
     * Android reads this static field to rebuild instances from a Parcel. The reading side must
     * take two ints and then three strings, in the exact order writeToParcel writes them, or every
     * later field shifts.
     */
    public static final Creator<Durations> CREATOR = new CreatorFactory(7);

    public final int templateId;

    public final int duration;

    public final String name;

    public final String linkName;

    public final String videoUrl;

    /**
     * The three strings are checked for null before any field is assigned.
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
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Durations)) {
            return false;
        }
        Durations durations = (Durations) obj;
        if (this.templateId != durations.templateId) {
            return false;
        }
        if (this.duration != durations.duration) {
            return false;
        }
        // Strings compare by content through areEqual, not by reference.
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
    public final int hashCode() {
        // Uses the same five fields that equals compares.
        return this.videoUrl.hashCode() + HashUtil.combineStringHash(this.linkName, HashUtil.combineStringHash(this.name, ei0.y(this.duration, Integer.hashCode(this.templateId) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Durations(templateId=");
        builder.append(this.templateId);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", linkName=");
        builder.append(this.linkName);
        builder.append(", videoUrl=");
        return StringBuilderUtil.appendStringAndClose(builder, this.videoUrl, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // This write order is the parcel format, so adding or reordering a write needs the same
        // change on the reading side.
        parcel.writeInt(this.templateId);
        parcel.writeInt(this.duration);
        parcel.writeString(this.name);
        parcel.writeString(this.linkName);
        parcel.writeString(this.videoUrl);
    }
}
