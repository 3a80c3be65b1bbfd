/*
 * Holds six colour-adjustment amounts as mutable doubles and carries them through JSON, via
 * ColorFiltersJsonAdapter, and through Android Parcels. The constructor's parameter order is
 * brightness, contrast, saturate, grayscale, huerotate, sepia. copy, writeToParcel, the creator
 * and the JSON adapter all share that order, which differs from the order the fields are declared
 * in. Equality and hashing take in all six values.
 */
package com.lanrovo.videoeditor.model.projectdatamodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.c_2;

import moshi.Json;
import moshi.JsonClass;

import runtime.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ColorFilters implements Parcelable {
    /**
     * Android rebuilds instances from a Parcel through this creator, which must read values in the
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<ColorFilters> CREATOR = new ColorFiltersCreator();
    /**
     * Fields are public and non-final, so an instance can change after it has been hashed, put in
     * a set or parcelled.
     */
    public double brightness;
    public double contrast;
    public double grayscale;
    public double huerotate;
    public double saturate;
    public double sepia;

    public ColorFilters(@Json(name = "brightness") double brightness, @Json(name = "contrast") double contrast, @Json(name = "saturate") double saturate, @Json(name = "grayscale") double grayscale, @Json(name = "huerotate") double huerotate, @Json(name = "sepia") double sepia) {
        this.brightness = brightness;
        this.contrast = contrast;
        this.saturate = saturate;
        this.grayscale = grayscale;
        this.huerotate = huerotate;
        this.sepia = sepia;
    }

    /**
     * Returns a new instance built only from the arguments; nothing is carried over from this one.
     */
    public final ColorFilters copy(@Json(name = "brightness") double brightness, @Json(name = "contrast") double contrast, @Json(name = "saturate") double saturate, @Json(name = "grayscale") double grayscale, @Json(name = "huerotate") double huerotate, @Json(name = "sepia") double sepia) {
        return new ColorFilters(brightness, contrast, saturate, grayscale, huerotate, sepia);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero because only plain doubles are written, with no file descriptors or other special
        // objects.
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorFilters)) {
            return false;
        }
        ColorFilters colorFilters = (ColorFilters) obj;
        return Intrinsics.areEqual(this.brightness, colorFilters.brightness) && Intrinsics.areEqual(this.contrast, colorFilters.contrast) && Intrinsics.areEqual(this.saturate, colorFilters.saturate) && Intrinsics.areEqual(this.grayscale, colorFilters.grayscale) && Intrinsics.areEqual(this.huerotate, colorFilters.huerotate) && Intrinsics.areEqual(this.sepia, colorFilters.sepia);
    }

    public int hashCode() {
        // Each double's 64-bit pattern is folded to 32 bits by XOR of its two halves and then
        // combined by the multiply-by-31 chain. For brightness 1.0, the bits 0x3FF0000000000000
        // fold to 0x3FF00000. Because raw bits are used, 0.0 and -0.0 hash differently.
        long doubleToLongBits = Double.doubleToLongBits(this.brightness);
        long doubleToLongBits2 = Double.doubleToLongBits(this.contrast);
        long doubleToLongBits3 = Double.doubleToLongBits(this.saturate);
        long doubleToLongBits4 = Double.doubleToLongBits(this.grayscale);
        long doubleToLongBits5 = Double.doubleToLongBits(this.huerotate);
        long doubleToLongBits6 = Double.doubleToLongBits(this.sepia);
        return (((((((((((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31) + ((int) (doubleToLongBits3 ^ (doubleToLongBits3 >>> 32)))) * 31) + ((int) (doubleToLongBits4 ^ (doubleToLongBits4 >>> 32)))) * 31) + ((int) (doubleToLongBits5 ^ (doubleToLongBits5 >>> 32)))) * 31) + ((int) (doubleToLongBits6 ^ (doubleToLongBits6 >>> 32)));
    }

    public String toString() {
        StringBuilder builder = c_2.a("ColorFilters(brightness=");
        builder.append(this.brightness);
        builder.append(", contrast=");
        builder.append(this.contrast);
        builder.append(", saturate=");
        builder.append(this.saturate);
        builder.append(", grayscale=");
        builder.append(this.grayscale);
        builder.append(", huerotate=");
        builder.append(this.huerotate);
        builder.append(", sepia=");
        builder.append(this.sepia);
        builder.append(')');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // This order must match the argument order in createFromParcel; swapping two lines would
        // swap those two values when they are read back.
        parcel.writeDouble(this.brightness);
        parcel.writeDouble(this.contrast);
        parcel.writeDouble(this.saturate);
        parcel.writeDouble(this.grayscale);
        parcel.writeDouble(this.huerotate);
        parcel.writeDouble(this.sepia);
    }

    public static final class ColorFiltersCreator implements Parcelable.Creator<ColorFilters> {
        @Override // android.os.Parcelable.Creator
        public ColorFilters createFromParcel(Parcel parcel) {
            // Java evaluates the arguments left to right and each readDouble takes the next value,
            // so they land on brightness, contrast, saturate, grayscale, huerotate and sepia in
            // the order they were written.
            return new ColorFilters(parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble());
        }

        @Override // android.os.Parcelable.Creator
        public ColorFilters[] newArray(int i) {
            return new ColorFilters[i];
        }
    }
}
