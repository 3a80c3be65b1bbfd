/*
 * Holds an optional scale and an optional type as boxed integers and carries them through JSON and
 * Android Parcels. In parcel form each member is an int flag, followed by the value only when the
 * flag is 1, so one Font takes two to four ints. The creator must read those ints in exactly that
 * order.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import moshi.Json;
import moshi.JsonClass;

import runtime.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Font implements Parcelable {
    public static final Creator<Font> CREATOR = new FontCreator();
    /**
     * scale can be reassigned after construction, while type is fixed.
     */
    public Integer scale;
    public final Integer type;

    public Font(@Json(name = "scale") Integer scale, @Json(name = "type") Integer type) {
        this.scale = scale;
        this.type = type;
    }

    /**
     * Builds a fresh Font from the arguments alone.
     */
    public final Font copy(@Json(name = "scale") Integer scale, @Json(name = "type") Integer type) {
        return new Font(scale, type);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Font)) {
            return false;
        }
        Font font = (Font) obj;
        return Intrinsics.areEqual(this.scale, font.scale) && Intrinsics.areEqual(this.type, font.type);
    }

    public int hashCode() {
        Integer scale = this.scale;
        int i = 0;
        // The result is 31 times the scale hash plus the type hash, with null counted as 0;
        // Font(2, 3) gives 31*2+3 = 65.
        int hashCode = (scale == null ? 0 : scale.hashCode()) * 31;
        Integer type = this.type;
        if (type != null) {
            i = type.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder builder = c_2.a("Font(scale=");
        builder.append(this.scale);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(')');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // each nullable value is preceded by a presence flag
        Integer scale = this.scale;
        if (scale == null) {
            // Flag 0 means no value int follows, so the reader must not try to read one.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(scale.intValue());
        }
        Integer type = this.type;
        if (type == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(type.intValue());
        }
    }

    public static final class FontCreator implements Creator<Font> {
        @Override // android.os.Parcelable.Creator
        public Font createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the flag and value for scale are read
            // before those for type; the written ints 0, 1, 5 come back as scale null and type 5.
            return new Font(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }

        @Override // android.os.Parcelable.Creator
        public Font[] newArray(int i) {
            return new Font[i];
        }
    }
}
