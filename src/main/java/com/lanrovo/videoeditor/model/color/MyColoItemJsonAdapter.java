/*
 * Converts MyColoItem to and from an object with the entries colors, id and title, using one
 * adapter per field: list of String, int and String. Reading fills three locals by matched name
 * and builds the item only when all three were present and non-null; otherwise it throws an
 * exception made by c_2. Writing emits colors, id and title in that order.
 */
package com.lanrovo.videoeditor.model.color;

import cg.b0_2;
import cg.f0_2;
import cg.m_2;
import cg.r_2;
import cg.x_2;

import eg.c_2;

import java.util.List;

import ph.h0_2;

/**
 * Adapter for class {@link MyColoItem}
 *
 */
@SuppressWarnings("all")
public final class MyColoItemJsonAdapter extends m_2 {

  public final m_2<List<String>> colorsAdapter;

  public final m_2<Integer> idAdapter;

  public final m_2<String> titleAdapter;

  public final r_2.a_2 options;

  public MyColoItemJsonAdapter(b0_2 moshi) {
    super();
    h0_2.e(moshi, "moshi");
    // Requested for the combined List/String type built by f0_2.e.
    this.colorsAdapter =
        moshi.c(f0_2.e(List.class, String.class), vg.r_2.u, "colors");
    this.idAdapter =
        moshi.c(Integer.TYPE, vg.r_2.u, "id");
    this.titleAdapter =
        moshi.c(String.class, vg.r_2.u, "title");
    // This order fixes the switch numbering in a: colors 0, id 1, title 2.
    this.options = r_2.a_2.a(("colors"), ("id"), ("title"));
  }

  @Override
  public Object a(r_2 reader) {
    h0_2.e(reader, "reader");
    reader.d();
    List<String> colors = null;
    Integer id = null;
    String title = null;
    while (reader.B()) {
      switch (reader.X(this.options)) {
        case -1:
          reader.f0();
          reader.g0();
          break;
        case 0:
          colors = this.colorsAdapter.a(reader);
          // An explicit null for colors is rejected here, before any later names are read.
          if (colors == null) {
            throw c_2.m(("colors"), ("colors"), reader);
          }
          break;
        case 1:
          id = this.idAdapter.a(reader);
          if (id == null) {
            throw c_2.m(("id"), ("id"), reader);
          }
          break;
        case 2:
          title = this.titleAdapter.a(reader);
          if (title == null) {
            throw c_2.m(("title"), ("title"), reader);
          }
          break;
      }
    }

    reader.i();
    // A missing colors is reported first, then id, then title, whatever order the input used.
    if (colors == null) {
      throw c_2.f(("colors"), ("colors"), reader);
    } else {
      List<String> colors_ = colors;
      if (id == null) {
        throw c_2.f(("id"), ("id"), reader);
      } else {
        int id_ = id;
        if (title == null) {
          throw c_2.f(("title"), ("title"), reader);
        } else {
          return new MyColoItem(colors_, id_, title);
        }
      }
    }
  }

  @Override
  public void g(x_2 writer, Object value) {
    MyColoItem value_ = (MyColoItem) value;
    h0_2.e(writer, "writer");
    if (value_ == null) {
      throw new NullPointerException(("value_ was null! Wrap in .nullSafe() to write nullable values."));
    } else {
      writer.d();
      writer.C(("colors"));
      this.colorsAdapter.g(writer, value_.colors);
      writer.C(("id"));
      // The int id is boxed to Integer for idAdapter.
      this.idAdapter.g(writer, value_.id);
      writer.C(("title"));
      this.titleAdapter.g(writer, value_.title);
      writer.o();
    }
  }

  public String toString() {
    String value = "GeneratedJsonAdapter(MyColoItem)";
    return value;
  }
}
