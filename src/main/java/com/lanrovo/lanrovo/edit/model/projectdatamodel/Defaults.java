/*
 * Holds two optional FontInfo values that map to the JSON keys "0" and "1". Equality, hashing and
 * the string form accept null in either field.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel;

import moshi.Json;
import moshi.JsonClass;

import jvm.Intrinsics;

@JsonClass(generateAdapter = true)
public final class Defaults {
  public final FontInfo primaryFontInfo;

  public final FontInfo secondaryFontInfo;

  /**
   * Both values may be null; the JSON names are the digits "0" and "1" rather than the field
   * names.
   */
  public Defaults(@Json(name = "0") FontInfo primaryFontInfo,
                  @Json(name = "1") FontInfo secondaryFontInfo) {
    this.primaryFontInfo = primaryFontInfo;
    this.secondaryFontInfo = secondaryFontInfo;
  }

  public final Defaults copy(@Json(name = "0") FontInfo primaryFontInfo,
                             @Json(name = "1") FontInfo secondaryFontInfo) {
    return new Defaults(primaryFontInfo, secondaryFontInfo);
  }

  @Override
  public  boolean equals(Object other) {
    if(this == other) {
      return true;
    } else if(!(other instanceof Defaults)) {
      return false;
    } else {
      Defaults defaults = (Defaults)other;
      if(!Intrinsics.areEqual(this.primaryFontInfo, defaults.primaryFontInfo)) {
        return false;
      } else if(!Intrinsics.areEqual(this.secondaryFontInfo, defaults.secondaryFontInfo)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public  int hashCode(){
    // A null field counts as 0 in the result primaryHash * 31 + secondaryHash, so two null fields
    // give a hash of 0.
    FontInfo info = this.primaryFontInfo;
    int secondaryHash = 0;
    int primaryHash;
    if(info != null) {
      primaryHash = info.hashCode();
    } else {
      primaryHash = 0;
    }

    info = this.secondaryFontInfo;
    if(info != null) {
      secondaryHash = info.hashCode();
    }

    return primaryHash * 31 + secondaryHash;
  }

  @Override
  public  String toString(){
    // Produces text such as "Defaults(primaryFontInfo=null, secondaryFontInfo=null)".
    StringBuilder builder = new StringBuilder("Defaults(");
    builder.append("primaryFontInfo=");
    builder.append(this.primaryFontInfo);
    builder.append(",");
    builder.append(" ");
    builder.append("secondaryFontInfo=");
    builder.append(this.secondaryFontInfo);
    builder.append(')');
    return builder.toString();
  }
}
