/*
 * Immutable colour record with a description, a hex code string, a numeric id, an index and a
 * title, whose equals, hashCode and toString cover all five fields. The three strings go through
 * h0_2.e in both the constructor and copy; id and index are plain ints.
 */
package com.lanrovo.videoeditor.model.color;

import cg.j_2;
import cg.n_2;

import ph.h0_2;

@n_2(
    generateAdapter = true
)
public final class CustomColorsData {

  public final String description;

  public final String hexCode;

  public final int id;

  public final int index;

  public final String title;

  public CustomColorsData(@j_2(name = "description") String description, @j_2(name = "hexCode") String hexCode, @j_2(name = "id") int id, @j_2(name = "index") int index, @j_2(name = "title") String title) {
    h0_2.e(description, "description");
    h0_2.e(hexCode, "hexCode");
    h0_2.e(title, "title");
    this.description = description;
    this.hexCode = hexCode;
    this.id = id;
    this.index = index;
    this.title = title;
  }

  /**
   * Returns a fresh instance built from the arguments, not from this object's fields.
   */
  public final CustomColorsData copy(@j_2(name = "description") String description, @j_2(name = "hexCode") String hexCode, @j_2(name = "id") int id, @j_2(name = "index") int index, @j_2(name = "title") String title) {
    h0_2.e(description, "description");
    h0_2.e(hexCode, "hexCode");
    h0_2.e(title, "title");
    return new CustomColorsData(description, hexCode, id, index, title);
  }

  public String toString() {
    return "CustomColorsData(description=" + this.description + ", hexCode=" + this.hexCode + ", id=" + this.id + ", index=" + this.index + ", title=" + this.title + ')';
  }

  /**
   * Folds the fields in declaration order with multiplier 31. Example: description hash 1, hexCode
   * hash 2, id 3, index 4 and title hash 5 give ((((1*31+2)*31+3)*31+4)*31+5) = 986115.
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
    // Compares the strings through h0_2.a and the ints directly, stopping at the first difference.
    if (this == other) {
      return true;
    } else if (!(other instanceof CustomColorsData)) {
      return false;
    } else {
      CustomColorsData data = (CustomColorsData) other;
      if (!h0_2.a(this.description, data.description)) {
        return false;
      } else if (!h0_2.a(this.hexCode, data.hexCode)) {
        return false;
      } else if (this.id != data.id) {
        return false;
      } else if (this.index != data.index) {
        return false;
      } else {
        return h0_2.a(this.title, data.title);
      }
    }
  }
}
