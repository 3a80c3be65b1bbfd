package com.lanrovo.videoeditor.model;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for class {@link SoundsResponse}
 *
 */
@SuppressWarnings("all")
public final class SoundsResponseJsonAdapter extends JsonAdapter {

  public final JsonAdapter<Integer> intAdapter;

  public final JsonAdapter<List<Sound>> soundListAdapter;

  public final JsonReader.Options options;

  public SoundsResponseJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    this.intAdapter =
        moshi.adapter(Integer.TYPE, kotlin.collections.EmptySet.INSTANCE, "folderId");
    this.soundListAdapter =
        moshi.adapter(Types.newParameterizedType(List.class, Sound.class), kotlin.collections.EmptySet.INSTANCE, "audios");
    // Case numbers in a() follow this order: 0 is folderId, 1 is audios.
    this.options = JsonReader.Options.of(("folderId"), ("audios"));
  }

  @Override
  public Object fromJson(JsonReader reader) {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    Integer folderId = null;
    List<Sound> audios = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        // Both fields are required. A null value fails at its key, and an absent key fails after
        // the loop.
        case 0:
          folderId = this.intAdapter.fromJson(reader);
          if (folderId == null) {
            throw Util.unexpectedNull(("folderId"), ("folderId"), reader);
          }
          break;
        case 1:
          audios = this.soundListAdapter.fromJson(reader);
          if (audios == null) {
            throw Util.unexpectedNull(("audios"), ("audios"), reader);
          }
          break;
      }
    }

    reader.endObject();
    // folderId is checked before audios, and it is unboxed only after its null check.
    if (folderId == null) {
      throw Util.missingProperty(("folderId"), ("folderId"), reader);
    } else {
      int folderId_ = folderId;
      if (audios == null) {
        throw Util.missingProperty(("audios"), ("audios"), reader);
      } else {
        return new SoundsResponse(folderId_, audios);
      }
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) {
    SoundsResponse value_ = (SoundsResponse) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ == null) {
      throw new NullPointerException(("value_ was null! Wrap in .nullSafe() to write nullable values."));
    } else {
      // A null value is refused above. Both fields are always written, folderId first.
      writer.beginObject();
      writer.name(("folderId"));
      this.intAdapter.toJson(writer, value_.folderId);
      writer.name(("audios"));
      this.soundListAdapter.toJson(writer, value_.audios);
      writer.endObject();
    }
  }

  public String toString() {
    String value = "GeneratedJsonAdapter(SoundsResponse)";
    return value;
  }
}
