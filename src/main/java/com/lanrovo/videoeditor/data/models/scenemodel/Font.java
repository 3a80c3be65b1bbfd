/*
 * An immutable pair of ints, scale and type, that Moshi reads and writes through a generated
 * adapter and that Android passes around as a Parcelable. Equality, hashing and the text form all
 * use both fields.
 */
package com.lanrovo.videoeditor.data.models.scenemodel;

import strings.StringBuilderHelper;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.CreatorFactory;

import runtime.Intrinsics;

import moshi.Json;
import moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Font implements Parcelable {
    /**
     * The factory is chosen by an integer, and the creator must read the two ints in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<Font> CREATOR = new CreatorFactory(23);

    public final int scale;

    public final int type;

    public Font(@Json(name = "scale") int scale, @Json(name = "type") int type) {
        this.scale = scale;
        this.type = type;
    }

    public final Font copy(@Json(name = "scale") int scale, @Json(name = "type") int type) {
        return new Font(scale, type);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Font)) {
            return false;
        }
        Font font = (Font) other;
        return this.scale == font.scale && this.type == font.type;
    }

    @Override
    public final int hashCode() {
        // Example: scale 2 and type 3 give 2*31 + 3 = 65.
        return Integer.hashCode(this.type) + (Integer.hashCode(this.scale) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Font(scale=");
        sb.append(this.scale);
        sb.append(", type=");
        return StringBuilderHelper.appendIntAndChar(sb, this.type, ')');
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.scale);
        out.writeInt(this.type);
    }
}
