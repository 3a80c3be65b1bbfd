/*
 * Immutable set of six strings whose JSON keys are raw, full, regular, small, thumb and small_s3.
 * QualitiesJsonAdapter decodes it, StockImageData nests it, and as a Parcelable it can be passed
 * between Android components. Every constructor and copy argument is passed to h0_2.e with its own
 * name before any field is set. The parcel form is six strings in declaration order, and
 * StockImageData writes and reads this block inline inside its own parcel, so changing the layout
 * here also changes that class's parcel format.
 */
package com.lanrovo.videoeditor.stock.retrofit;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import cg.j_2;
import cg.n_2;

import d3.l_2;

import ph.h0_2;

@n_2(generateAdapter = true)
public final class Qualities implements Parcelable {
    public static final Creator<Qualities> CREATOR = new QualitiesCreator();

    public final String raw;
    public final String full;
    public final String regular;
    public final String small;
    public final String thumb;
    public final String smallS3;

    /**
     * small_s3 is the only JSON key that differs from its field name (smallS3);
     * QualitiesJsonAdapter uses the same spelling in its options and error calls.
     */
    public Qualities(@j_2(name = "raw") String raw, @j_2(name = "full") String full, @j_2(name = "regular") String regular, @j_2(name = "small") String small, @j_2(name = "thumb") String thumb, @j_2(name = "small_s3") String smallS3) {
        h0_2.e(raw, "raw");
        h0_2.e(full, "full");
        h0_2.e(regular, "regular");
        h0_2.e(small, "small");
        h0_2.e(thumb, "thumb");
        h0_2.e(smallS3, "smallS3");
        this.raw = raw;
        this.full = full;
        this.regular = regular;
        this.small = small;
        this.thumb = thumb;
        this.smallS3 = smallS3;
    }

    /**
     * Every argument must be supplied and none has a default, so copying with one change means
     * passing the other five current values.
     */
    public final Qualities copy(@j_2(name = "raw") String raw, @j_2(name = "full") String full, @j_2(name = "regular") String regular, @j_2(name = "small") String small, @j_2(name = "thumb") String thumb, @j_2(name = "small_s3") String smallS3) {
        h0_2.e(raw, "raw");
        h0_2.e(full, "full");
        h0_2.e(regular, "regular");
        h0_2.e(small, "small");
        h0_2.e(thumb, "thumb");
        h0_2.e(smallS3, "smallS3");
        return new Qualities(raw, full, regular, small, thumb, smallS3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Qualities))
            return false;
        Qualities qualities = (Qualities) other;
        if (!h0_2.a(this.raw, qualities.raw))
            return false;
        if (!h0_2.a(this.full, qualities.full))
            return false;
        if (!h0_2.a(this.regular, qualities.regular))
            return false;
        if (!h0_2.a(this.small, qualities.small))
            return false;
        if (!h0_2.a(this.thumb, qualities.thumb))
            return false;
        if (!h0_2.a(this.smallS3, qualities.smallS3))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from raw times 31. Each middle field, the running total and 31 are
        // passed to g1.n_2.b, and smallS3's hash is added last. raw and smallS3 are dereferenced
        // directly, so both must be non-null when this runs.
        int result = this.raw.hashCode() * 31;
        result = g1.n_2.b(this.full, result, 31);
        result = g1.n_2.b(this.regular, result, 31);
        result = g1.n_2.b(this.small, result, 31);
        result = g1.n_2.b(this.thumb, result, 31);
        result = result + this.smallS3.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return l_2.a(c_2.a("Qualities(raw=").append(this.raw).append(", full=").append(this.full)
                .append(", regular=").append(this.regular).append(", small=").append(this.small)
                .append(", thumb=").append(this.thumb).append(", smallS3="), this.smallS3, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order is raw, full, regular, small, thumb, smallS3, and createFromParcel reads six
        // strings back in that order.
        h0_2.e(out, "out");
        out.writeString(this.raw);
        out.writeString(this.full);
        out.writeString(this.regular);
        out.writeString(this.small);
        out.writeString(this.thumb);
        out.writeString(this.smallS3);
    }

    public static final class QualitiesCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            h0_2.e(parcel, "parcel");
            // Java evaluates these six readString calls left to right, which is what lines each
            // value up with the write order.
            return new Qualities(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new Qualities[size];
        }
    }
}
