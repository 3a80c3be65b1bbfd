/*
 * Holds up to four optional video renditions of a project, keyed in JSON as free, hd1080, hd360
 * and hd720, and passes them between Android components as a Parcelable. writeToParcel and the
 * Creator share one layout: for each field, in the fixed order free, hd1080, hd360, hd720, an int
 * flag of 0 for null, or 1 followed by that rendition's own parcel data. equals, hashCode and
 * toString use the same four fields and accept null in any of them.
 */
package com.lanrovo.lanrovo.myvideos.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.Json;
import de.JsonClass;

import n4.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Renders implements Parcelable {
    /**
     * Any of the four may be null, for example when the JSON lacks that key; writeToParcel,
     * hashCode and toString each test for null before using a field.
     */
    public final MyVideosFree freeVideo;
    public final MyVideosFree hd1080Video;
    public final MyVideosFree hd360Video;
    public final MyVideosFree hd720Video;

    public Renders(@Json(name = "free") MyVideosFree freeVideo, @Json(name = "hd1080") MyVideosFree hd1080Video, @Json(name = "hd360") MyVideosFree hd360Video, @Json(name = "hd720") MyVideosFree hd720Video) {

        this.freeVideo = freeVideo;
        this.hd1080Video = hd1080Video;
        this.hd360Video = hd360Video;
        this.hd720Video = hd720Video;
    }

    /**
     * The platform rebuilds a Renders from a Parcel through this static CREATOR, which Parcelable
     * requires.
     */
    public static final Parcelable.Creator<Renders> CREATOR = new Creator();

    // Reads each rendition after its presence flag, in the order writeToParcel writes them.
    private static final class Creator implements Parcelable.Creator<Renders> {
        /**
         * Any nonzero flag counts as present, so the reversed test in the last argument reads the
         * same as the first three. Arguments are evaluated left to right, so their order must
         * match the write order or renditions land in the wrong fields.
         */
        @Override
        public Renders createFromParcel(Parcel parcel) {
            return new Renders(
                    parcel.readInt() == 0 ? null : (MyVideosFree) MyVideosFree.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : (MyVideosFree) MyVideosFree.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : (MyVideosFree) MyVideosFree.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0 ? (MyVideosFree) MyVideosFree.CREATOR.createFromParcel(parcel) : null);
        }

        @Override
        public Renders[] newArray(int size) {
            return new Renders[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.h(parcel, "out");
        // The flag before each nested write lets createFromParcel tell null from present; for
        // example, with only hd720 set the parcel holds 0, 0, 0, 1 and then hd720's data.
        if (freeVideo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            freeVideo.writeToParcel(parcel, flags);
        }
        if (hd1080Video == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            hd1080Video.writeToParcel(parcel, flags);
        }
        if (hd360Video == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            hd360Video.writeToParcel(parcel, flags);
        }
        if (hd720Video == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            hd720Video.writeToParcel(parcel, flags);
        }

    }

    /**
     * Returns a new instance built only from the arguments; no argument falls back to this
     * instance's fields, so every rendition to keep must be passed again.
     */
    public final Renders copy(@Json(name = "free") MyVideosFree freeVideo,
                              @Json(name = "hd1080") MyVideosFree hd1080Video,
                              @Json(name = "hd360") MyVideosFree hd360Video,
                              @Json(name = "hd720") MyVideosFree hd720Video) {
        return new Renders(freeVideo, hd1080Video, hd360Video, hd720Video);
    }

    @Override
    public String toString() {
        return "Renders(free=" + this.freeVideo +
                ", hd1080=" + this.hd1080Video +
                ", hd360=" + this.hd360Video +
                ", hd720=" + this.hd720Video + ')';
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31, counting null as 0, so equal instances hash alike;
        // with all four null the result is 0.
        int result = this.freeVideo == null ? 0 : this.freeVideo.hashCode();
        result = result * 31 + (this.hd1080Video == null ? 0 : this.hd1080Video.hashCode());
        result = result * 31 + (this.hd360Video == null ? 0 : this.hd360Video.hashCode());
        result = result * 31 + (this.hd720Video == null ? 0 : this.hd720Video.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Fields are compared in declaration order and the first mismatch returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof Renders)) {
            return false;
        } else {
            Renders renders = (Renders)other;
            if (!Intrinsics.d(this.freeVideo, renders.freeVideo)) {
                return false;
            } else if (!Intrinsics.d(this.hd1080Video, renders.hd1080Video)) {
                return false;
            } else if (!Intrinsics.d(this.hd360Video, renders.hd360Video)) {
                return false;
            } else {
                return Intrinsics.d(this.hd720Video, renders.hd720Video);
            }
        }
    }
}
