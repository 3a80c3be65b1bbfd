/*
 * Holds six double filter settings, each mapped to a JSON key of the same name. Equality, hashing
 * and the string form use all six fields in declaration order. It implements Parcelable by writing
 * the six doubles in one fixed order and reading them back in that same order through CREATOR.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import android.os.Parcel;
import android.os.Parcelable;

import moshi.Json;
import moshi.JsonClass;

import jvm.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ColorFilters implements android.os.Parcelable {
  /**
   * The fields are public and mutable, so equals and hashCode reflect whatever values the fields
   * hold when they are called.
   */
  public double brightness;

  public double contrast;

  public double saturate;

  public double grayscale;

  public double huerotate;

  public double sepia;

  /**
   * Assigned in the static block below; Android looks up this field to rebuild instances from a
   * Parcel.
   */
  public static final Creator<ColorFilters> CREATOR;
  public ColorFilters(@Json(name = "brightness") double brightness, @Json(name = "contrast") double contrast,
                      @Json(name = "saturate") double saturate, @Json(name = "grayscale") double grayscale,
                      @Json(name = "huerotate") double huerotate, @Json(name = "sepia") double sepia) {
    this.brightness = brightness;
    this.contrast = contrast;
    this.saturate = saturate;
    this.grayscale = grayscale;
    this.huerotate = huerotate;
    this.sepia = sepia;
  }

  /**
   * Returns a new instance with all six values supplied by the caller. No value is taken from this
   * object.
   */
  public final ColorFilters copy(@Json(name = "brightness") double brightness,
                                 @Json(name = "contrast") double contrast,
                                 @Json(name = "saturate") double saturate,
                                 @Json(name = "grayscale") double grayscale,
                                 @Json(name = "huerotate") double huerotate,
                                 @Json(name = "sepia") double sepia) {
    return new ColorFilters(brightness, contrast, saturate, grayscale, huerotate, sepia);
  }

  @Override
  public  int describeContents(){
    // Zero means the parcel written by writeToParcel carries no special objects such as file
    // descriptors.
    return 0;
  }

  @Override
  public  boolean equals(Object other) {
    if(this == other) {
      return true;
    } else if(!(other instanceof ColorFilters)) {
      return false;
    } else {
      ColorFilters filters = (ColorFilters)other;
      // Compares the fields in declaration order and returns false at the first one that differs.
      if(!Intrinsics.areEqual(this.brightness, filters.brightness)) {
        return false;
      } else if(!Intrinsics.areEqual(this.contrast, filters.contrast)) {
        return false;
      } else if(!Intrinsics.areEqual(this.saturate, filters.saturate)) {
        return false;
      } else if(!Intrinsics.areEqual(this.grayscale, filters.grayscale)) {
        return false;
      } else if(!Intrinsics.areEqual(this.huerotate, filters.huerotate)) {
        return false;
      } else if(!Intrinsics.areEqual(this.sepia, filters.sepia)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public  int hashCode(){
    // Each field is hashed the same way as Double.hashCode, by XOR-ing the high and low 32 bits of
    // its raw bits. The hashes are then combined with the multiplier 31. When all six fields are
    // 0.0, every raw bit pattern is 0, so the hash is 0.
    long bits = Double.doubleToLongBits(this.brightness);
    int brightnessHash = (int)(bits ^ bits >>> 32);
    bits = Double.doubleToLongBits(this.contrast);
    int contrastHash = (int)(bits ^ bits >>> 32);
    bits = Double.doubleToLongBits(this.saturate);
    int saturateHash = (int)(bits ^ bits >>> 32);
    bits = Double.doubleToLongBits(this.grayscale);
    int grayscaleHash = (int)(bits ^ bits >>> 32);
    bits = Double.doubleToLongBits(this.huerotate);
    int huerotateHash = (int)(bits ^ bits >>> 32);
    bits = Double.doubleToLongBits(this.sepia);
    int sepiaHash = (int)(bits ^ bits >>> 32);
    return ((((brightnessHash * 31 + contrastHash) * 31 + saturateHash) * 31 + grayscaleHash) * 31 + huerotateHash) * 31 + sepiaHash;
  }

  @Override
  public  String toString(){
    // Produces text such as "ColorFilters(brightness=1.0, contrast=1.0, ...)", with the fields in
    // declaration order.
    StringBuilder builder = new StringBuilder("ColorFilters(");
    builder.append("brightness=");
    builder.append(this.brightness);
    builder.append(", ");
    builder.append("contrast=");
    builder.append(this.contrast);
    builder.append(", ");
    builder.append("saturate=");
    builder.append(this.saturate);
    builder.append(", ");
    builder.append("grayscale=");
    builder.append(this.grayscale);
    builder.append(", ");
    builder.append("huerotate=");
    builder.append(this.huerotate);
    builder.append(", ");
    builder.append("sepia=");
    builder.append(this.sepia);
    builder.append(')');
    return builder.toString();
  }

  @Override
  public  void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    // This write order must match the read order in createFromParcel, because a Parcel holds no
    // field names.
    out.writeDouble(this.brightness);
    out.writeDouble(this.contrast);
    out.writeDouble(this.saturate);
    out.writeDouble(this.grayscale);
    out.writeDouble(this.huerotate);
    out.writeDouble(this.sepia);
  }

  static {
    final class ColorFiltersCreator implements Parcelable.Creator {
      @Override
      public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Java evaluates arguments left to right, so the six readDouble calls fill brightness
        // through sepia in the order writeToParcel wrote them.
        return new ColorFilters(parcel.readDouble(), parcel.readDouble(), parcel.readDouble(),
            parcel.readDouble(), parcel.readDouble(), parcel.readDouble());
      }

      @Override
      public Object[] newArray(int size) {
        // Allocates an array of nulls of the requested size, as Parcelable.Creator requires.
        return new ColorFilters[size];
      }
    }
    CREATOR = new ColorFiltersCreator();
  }
}
