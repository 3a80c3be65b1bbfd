/*
 * Immutable value holding a folder id and its list of Sound entries, with value equality: two
 * instances are equal when folderId matches and the lists compare equal through h0_2.a.
 */
package com.lanrovo.videoeditor.model;

import cg.j_2;
import cg.n_2;

import java.util.List;

import ph.h0_2;

@n_2(
    generateAdapter = true
)
public final class SoundsResponse {

  public final int folderId;

  public final List<Sound> audios;

  public SoundsResponse(@j_2(name = "folderId") int folderId, @j_2(name = "audios") List<Sound> audios) {
    h0_2.e(audios, "audios");
    this.folderId = folderId;
    this.audios = audios;
  }

  /**
   * Builds a new instance from the arguments alone and leaves this one unchanged.
   */
  public final SoundsResponse copy(@j_2(name = "folderId") int folderId, @j_2(name = "audios") List<Sound> audios) {
    h0_2.e(audios, "audios");
    return new SoundsResponse(folderId, audios);
  }

  public String toString() {
    return "SoundsResponse(folderId=" + this.folderId + ", audios=" + this.audios + ')';
  }

  public int hashCode() {
    // Example: folderId 3 and a list hashing to 10 give 3 * 31 + 10 = 103.
    return this.folderId * 31 + this.audios.hashCode();
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SoundsResponse)) {
      return false;
    } else {
      SoundsResponse response = (SoundsResponse) other;
      if (this.folderId != response.folderId) {
        return false;
      } else {
        return h0_2.a(this.audios, response.audios);
      }
    }
  }
}
