/*
 * Holds a font's optional integer scale and type. It provides value equality, hashing and a string
 * form that all accept null. It also implements Parcelable, writing a presence flag before each
 * nullable value.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import android.os.Parcel;
import android.os.Parcelable;

import moshi.Json;
import moshi.JsonClass;

import jvm.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Font implements android.os.Parcelable {
  /**
   * Scale is mutable while type is final, so equals and hashCode can change if scale is
   * reassigned.
   */
  public Integer scale;

  public final Integer type;

  public static final Creator<Font> CREATOR;
  public Font(@Json(name = "scale") Integer scale, @Json(name = "type") Integer type) {
    this.scale = scale;
    this.type = type;
  }

  /**
   * Returns a new Font built only from the arguments.
   */
  public final Font copy(@Json(name = "scale") Integer scale,
                         @Json(name = "type") Integer type) {
    return new Font(scale, type);
  }

  @Override
  public  int describeContents(){
    return 0;
  }

  @Override
  public  boolean equals(Object other){
    if(this == other) {
      return true;
    } else if(!(other instanceof Font)) {
      return false;
    } else {
      Font font = (Font)other;
      if(!Intrinsics.areEqual(this.scale, font.scale)) {
        return false;
      } else if(!Intrinsics.areEqual(this.type, font.type)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public  int hashCode(){
    // A null field contributes 0. For example, scale 2 and type null give 2 * 31 + 0 = 62.
    Integer field = this.scale;
    int typeHash = 0;
    int scaleHash;
    if(field != null) {
      scaleHash = field.hashCode();
    } else {
      scaleHash = 0;
    }

    field = this.type;
    if(field != null) {
      typeHash = field.hashCode();
    }

    return scaleHash * 31 + typeHash;
  }

  @Override
  public  String toString(){
    StringBuilder builder = new StringBuilder("Font(");
    builder.append("scale=");
    builder.append(this.scale);
    builder.append(", ");
    builder.append("type=");
    builder.append(this.type);
    builder.append(')');
    return builder.toString();
  }

  @Override
  public  void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    // Each nullable value is preceded by a presence flag
    Integer field = this.scale;
    // Layout per field is a single 0 for null, or a 1 followed by the value. For example, scale 5
    // with type null writes 1, 5, 0.
    if(field == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(field.intValue());
    }

    field = this.type;
    if(field == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(field.intValue());
    }

  }

  static {
    final class FontCreator implements Parcelable.Creator {
      @Override
      public Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Arguments are evaluated left to right: read scale's flag and, if it is nonzero, its
        // value, then type's flag and value. The stream 1, 5, 0 gives scale 5 and type null.
        return new Font(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
            parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
      }

      @Override
      public Object[] newArray(int size) {
        return new Font[size];
      }
    }
    CREATOR = new FontCreator();
  }
}
