/*
 * Immutable pair of ints, scale and type, read from JSON and passed between Android components as
 * a Parcelable. Both are written and read in the order scale then type, and equals and hashCode
 * compare exactly those two values.
 */
package com.lanrovo.lanrovo.edit.model.scenemodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.Builders;

import moshi.Json;
import moshi.JsonClass;

import strings.Appender;

@JsonClass(generateAdapter = true)
public final class Font implements Parcelable {
    public static final Parcelable.Creator<Font> CREATOR;
    public final int scale;
    public final int type;

    static {
        final class FontCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                // Java evaluates arguments left to right, so the first int read becomes scale,
                // matching the write order in writeToParcel.
                return new Font(parcel.readInt(), parcel.readInt());
            }

            @Override
            public Object[] newArray(int size) {
                return new Font[size];
            }
        }
        CREATOR = new FontCreator();
    }

    public Font(@Json(name = "scale") int scale, @Json(name = "type") int type) {
        this.scale = scale;
        this.type = type;
    }

    /**
     * Both values must be supplied; the result is a new Font and this one is unchanged.
     */
    public final Font copy(@Json(name = "scale") int scale, @Json(name = "type") int type) {
        return new Font(scale, type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Font)) {
            return false;
        }
        Font font = (Font) other;
        if (scale != font.scale) {
            return false;
        }
        return type == font.type;
    }

    @Override
    public int hashCode() {
        // Example: scale 2 and type 3 give 2 * 31 + 3 = 65.
        return scale * 31 + type;
    }

    @Override
    public String toString() {
        return Appender.finish(Builders.newBuilder("Font(scale=").append(scale).append(", type="), type, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(scale);
        out.writeInt(type);
    }
}
