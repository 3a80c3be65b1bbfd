/*
 * Immutable item pairing a list of colour strings with an id and a title, with equals, hashCode
 * and toString covering all three fields.
 */
package com.lanrovo.videoeditor.model.color;

import cg.n_2;

import java.util.List;

import ph.h0_2;

@n_2(
    generateAdapter = true
)
public final class MyColoItem {

  public final List<String> colors;

  public final int id;

  public final String title;

  /**
   * Unlike the other models here, the constructor stores its arguments without any h0_2.e calls.
   */
  public MyColoItem(List<String> colors, int id, String title) {
    this.colors = colors;
    this.id = id;
    this.title = title;
  }

  public String toString() {
    return "MyColoItem(colors=" + this.colors + ", id=" + this.id + ", title=" + this.title + ')';
  }

  public int hashCode() {
    // Example: colors hash 2, id 7 and title hash 1 give (2*31+7)*31+1 = 2140.
    int result = this.colors.hashCode();
    result = result * 31 + this.id;
    result = result * 31 + this.title.hashCode();
    return result;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof MyColoItem)) {
      return false;
    } else {
      MyColoItem item = (MyColoItem) other;
      if (!h0_2.a(this.colors, item.colors)) {
        return false;
      } else if (this.id != item.id) {
        return false;
      } else {
        return h0_2.a(this.title, item.title);
      }
    }
  }
}
