package com.lanrovo.videoeditor.model.color;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
    generateAdapter = true
)
public final class CustomColorsData {

  public final String description;

  public final String hexCode;

  public final int id;

  public final int index;

  public final String title;

  public CustomColorsData(@Json(name = "description") String description, @Json(name = "hexCode") String hexCode, @Json(name = "id") int id, @Json(name = "index") int index, @Json(name = "title") String title) {
    Intrinsics.checkNotNullParameter(description, "description");
    Intrinsics.checkNotNullParameter(hexCode, "hexCode");
    Intrinsics.checkNotNullParameter(title, "title");
    this.description = description;
    this.hexCode = hexCode;
    this.id = id;
    this.index = index;
    this.title = title;
  }

  /**
   * All five values must be passed, since copy has no defaults. It always builds a new instance.
   */
  public final CustomColorsData copy(@Json(name = "description") String description, @Json(name = "hexCode") String hexCode, @Json(name = "id") int id, @Json(name = "index") int index, @Json(name = "title") String title) {
    Intrinsics.checkNotNullParameter(description, "description");
    Intrinsics.checkNotNullParameter(hexCode, "hexCode");
    Intrinsics.checkNotNullParameter(title, "title");
    return new CustomColorsData(description, hexCode, id, index, title);
  }

  public String toString() {
    return "CustomColorsData(description=" + this.description + ", hexCode=" + this.hexCode + ", id=" + this.id + ", index=" + this.index + ", title=" + this.title + ')';
  }

  /**
   * Folds the same five fields equals compares, in declaration order, with multiplier 31. id and
   * index contribute id * 31 + index before the title step: id 1 with index 2 gives 33, while id 2
   * with index 1 gives 63.
   */
  public int hashCode() {
    String code = this.description;
    int result = code.hashCode();
    result = result * 31 + this.hexCode.hashCode();
    result = result * 31 + this.id;
    result = result * 31 + this.index;
    result = result * 31 + this.title.hashCode();
    return result;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof CustomColorsData)) {
      return false;
    } else {
      CustomColorsData data = (CustomColorsData) other;
      if (!Intrinsics.areEqual(this.description, data.description)) {
        return false;
      } else if (!Intrinsics.areEqual(this.hexCode, data.hexCode)) {
        return false;
      } else if (this.id != data.id) {
        return false;
      } else if (this.index != data.index) {
        return false;
      } else {
        return Intrinsics.areEqual(this.title, data.title);
      }
    }
  }
}
