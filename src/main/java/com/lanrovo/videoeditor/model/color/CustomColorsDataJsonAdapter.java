/*
 * Converts CustomColorsData to and from an object with the entries description, hexCode, id, index
 * and title. One string adapter serves all three text fields and one int adapter serves id and
 * index; both are built once in the constructor. Reading stores each matched value, sends unknown
 * names to case -1, and after the loop requires all five, failing on the first missing one in
 * declaration order. Writing emits the five entries in that same order.
 */
package com.lanrovo.videoeditor.model.color;

import cg.b0_2;
import cg.m_2;
import cg.r_2;
import cg.x_2;

import eg.c_2;

import ph.h0_2;

/**
 * Adapter for class {@link CustomColorsData}
 *
 */
@SuppressWarnings("all")
public final class CustomColorsDataJsonAdapter extends m_2 {

  public final m_2<String> stringAdapter;

  public final m_2<Integer> intAdapter;

  public final r_2.a_2 options;

  public CustomColorsDataJsonAdapter(b0_2 moshi) {
    super();
    h0_2.e(moshi, "moshi");
    this.stringAdapter =
        moshi.c(String.class, vg.r_2.u, "description");
    this.intAdapter =
        moshi.c(Integer.TYPE, vg.r_2.u, "id");
    // A name's position in this list is its case number in a: description 0, hexCode 1, id 2,
    // index 3, title 4.
    this.options = r_2.a_2.a(("description"), ("hexCode"), ("id"), ("index"), ("title"));
  }

  @Override
  public Object a(r_2 reader) {
    h0_2.e(reader, "reader");
    reader.d();
    String description = null;
    String hexCode = null;
    Integer id = null;
    Integer index = null;
    String title = null;
    while (reader.B()) {
      switch (reader.X(this.options)) {
        // Names not in options land here and leave every field untouched.
        case -1:
          reader.f0();
          reader.g0();
          break;
        case 0:
          description = this.stringAdapter.a(reader);
          // A value that reads as null fails immediately, so an explicit null is rejected here,
          // while a missing name is only caught after the loop.
          if (description == null) {
            throw c_2.m(("description"), ("description"), reader);
          }
          break;
        case 1:
          hexCode = this.stringAdapter.a(reader);
          if (hexCode == null) {
            throw c_2.m(("hexCode"), ("hexCode"), reader);
          }
          break;
        case 2:
          id = this.intAdapter.a(reader);
          if (id == null) {
            throw c_2.m(("id"), ("id"), reader);
          }
          break;
        case 3:
          index = this.intAdapter.a(reader);
          if (index == null) {
            throw c_2.m(("index"), ("index"), reader);
          }
          break;
        case 4:
          title = this.stringAdapter.a(reader);
          if (title == null) {
            throw c_2.m(("title"), ("title"), reader);
          }
          break;
      }
    }

    reader.i();
    // Each value is unwrapped into a local only after its null check, so unboxing id and index
    // never meets a null.
    if (description == null) {
      throw c_2.f(("description"), ("description"), reader);
    } else {
      String description_ = description;
      if (hexCode == null) {
        throw c_2.f(("hexCode"), ("hexCode"), reader);
      } else {
        String hexCode_ = hexCode;
        if (id == null) {
          throw c_2.f(("id"), ("id"), reader);
        } else {
          int id_ = id;
          if (index == null) {
            throw c_2.f(("index"), ("index"), reader);
          } else {
            int index_ = index;
            if (title == null) {
              throw c_2.f(("title"), ("title"), reader);
            } else {
              return new CustomColorsData(description_, hexCode_, id_, index_, title);
            }
          }
        }
      }
    }
  }

  @Override
  public void g(x_2 writer, Object value) {
    CustomColorsData value_ = (CustomColorsData) value;
    h0_2.e(writer, "writer");
    // Only non-null instances are written, so a null has to be handled before this adapter.
    if (value_ == null) {
      throw new NullPointerException(("value_ was null! Wrap in .nullSafe() to write nullable values."));
    } else {
      writer.d();
      writer.C(("description"));
      this.stringAdapter.g(writer, value_.description);
      writer.C(("hexCode"));
      this.stringAdapter.g(writer, value_.hexCode);
      writer.C(("id"));
      this.intAdapter.g(writer, value_.id);
      writer.C(("index"));
      this.intAdapter.g(writer, value_.index);
      writer.C(("title"));
      this.stringAdapter.g(writer, value_.title);
      writer.o();
    }
  }

  public String toString() {
    String value = "GeneratedJsonAdapter(CustomColorsData)";
    return value;
  }
}
