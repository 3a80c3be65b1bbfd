/*
 * Converts SoundsResponse to and from an object with the entries folderId and audios. Reading
 * matches names against options, sends folderId to an int adapter and audios to a list-of-Sound
 * adapter, and builds the result after the loop. Both entries are required: a null value or a
 * missing name ends with an exception made by c_2. Writing emits the two entries in that order.
 */
package com.lanrovo.videoeditor.model;

import cg.b0_2;
import cg.f0_2;
import cg.m_2;
import cg.r_2;
import cg.x_2;

import eg.c_2;

import java.util.List;

import ph.h0_2;

/**
 * Adapter for class {@link SoundsResponse}
 *
 */
@SuppressWarnings("all")
public final class SoundsResponseJsonAdapter extends m_2 {

  public final m_2<Integer> intAdapter;

  public final m_2<List<Sound>> soundListAdapter;

  public final r_2.a_2 options;

  public SoundsResponseJsonAdapter(b0_2 moshi) {
    super();
    h0_2.e(moshi, "moshi");
    this.intAdapter =
        moshi.c(Integer.TYPE, vg.r_2.u, "folderId");
    // Requested for the combined List/Sound type built by f0_2.e rather than for raw List.
    this.soundListAdapter =
        moshi.c(f0_2.e(List.class, Sound.class), vg.r_2.u, "audios");
    this.options = r_2.a_2.a(("folderId"), ("audios"));
  }

  @Override
  public Object a(r_2 reader) {
    h0_2.e(reader, "reader");
    reader.d();
    Integer folderId = null;
    List<Sound> audios = null;
    while (reader.B()) {
      switch (reader.X(this.options)) {
        case -1:
          reader.f0();
          reader.g0();
          break;
        case 0:
          folderId = this.intAdapter.a(reader);
          if (folderId == null) {
            throw c_2.m(("folderId"), ("folderId"), reader);
          }
          break;
        case 1:
          audios = this.soundListAdapter.a(reader);
          if (audios == null) {
            throw c_2.m(("audios"), ("audios"), reader);
          }
          break;
      }
    }

    reader.i();
    // Both checks run after the loop, so a missing folderId is reported before a missing audios
    // whatever order the input used.
    if (folderId == null) {
      throw c_2.f(("folderId"), ("folderId"), reader);
    } else {
      int folderId_ = folderId;
      if (audios == null) {
        throw c_2.f(("audios"), ("audios"), reader);
      } else {
        return new SoundsResponse(folderId_, audios);
      }
    }
  }

  @Override
  public void g(x_2 writer, Object value) {
    SoundsResponse value_ = (SoundsResponse) value;
    h0_2.e(writer, "writer");
    if (value_ == null) {
      throw new NullPointerException(("value_ was null! Wrap in .nullSafe() to write nullable values."));
    } else {
      writer.d();
      writer.C(("folderId"));
      this.intAdapter.g(writer, value_.folderId);
      writer.C(("audios"));
      this.soundListAdapter.g(writer, value_.audios);
      writer.o();
    }
  }

  public String toString() {
    String value = "GeneratedJsonAdapter(SoundsResponse)";
    return value;
  }
}
