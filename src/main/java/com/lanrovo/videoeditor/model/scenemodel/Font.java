/*
 * Holds a font setting as two ints, scale and type, which travel both as JSON, with Moshi binding
 * the keys named in the constructor's @Json annotations, and through Android Parcels.
 * writeToParcel and Creator.createFromParcel must agree on field order. equals and hashCode
 * compare the same two fields, so equal fonts hash alike.
 */
package com.lanrovo.videoeditor.model.scenemodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Font implements Parcelable {
    public final int scale;
    public final int type;

    public static final Parcelable.Creator<Font> CREATOR = new Creator();

    public Font(@Json(name = "scale") int scale, @Json(name = "type") int type) {
        this.scale = scale;
        this.type = type;
    }

    /**
     * Both values are required, so changing one field means passing the other from this instance,
     * for example copy(3, f.type).
     */
    public final Font copy(@Json(name = "scale") int scale, @Json(name = "type") int type) {
        return new Font(scale, type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Font)) {
            return false;
        }
        Font font = (Font) o;
        if (this.scale != font.scale) {
            return false;
        }
        return this.type == font.type;
    }

    @Override
    public int hashCode() {
        // For scale 2 and type 3 this gives 2*31+3 = 65; int overflow wraps silently, which
        // changes only the spread of hashes, not equality.
        return this.scale * 31 + this.type;
    }

    @Override
    public String toString() {
        return "Font(scale=" + this.scale + ", type=" + this.type + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        // Write order is scale, then type; createFromParcel reads back in this same order.
        out.writeInt(scale);
        out.writeInt(type);
    }

    public static final class Creator implements Parcelable.Creator<Font> {
        @Override
        public Font createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first readInt becomes scale, matching
            // writeToParcel.
            return new Font(parcel.readInt(), parcel.readInt());
        }

        @Override
        public Font[] newArray(int size) {
            return new Font[size];
        }
    }
}
