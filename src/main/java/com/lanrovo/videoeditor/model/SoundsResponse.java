package com.lanrovo.videoeditor.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
    generateAdapter = true
)
public final class SoundsResponse {

  public final int folderId;

  public final List<Sound> audios;

  public SoundsResponse(@Json(name = "folderId") int folderId, @Json(name = "audios") List<Sound> audios) {
    Intrinsics.checkNotNullParameter(audios, "audios");
    this.folderId = folderId;
    this.audios = audios;
  }

  /**
   * The new instance shares the given list, and nothing is copied.
   */
  public final SoundsResponse copy(@Json(name = "folderId") int folderId, @Json(name = "audios") List<Sound> audios) {
    Intrinsics.checkNotNullParameter(audios, "audios");
    return new SoundsResponse(folderId, audios);
  }

  public String toString() {
    return "SoundsResponse(folderId=" + this.folderId + ", audios=" + this.audios + ')';
  }

  /**
   * Uses the same fields as equals. Example: folderId 2 with an empty list gives 2 * 31 + 1 = 63,
   * since an empty list hashes to 1.
   */
  public int hashCode() {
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
        return Intrinsics.areEqual(this.audios, response.audios);
      }
    }
  }
}
