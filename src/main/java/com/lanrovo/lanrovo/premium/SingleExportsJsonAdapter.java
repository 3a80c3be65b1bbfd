/*
 * Converts SingleExports to and from a JSON object with the single key "video". That key's value
 * is handed to a Video adapter looked up once in the constructor. fromJson skips any other key and
 * throws when "video" is null or absent, so every object it returns has a video. toJson writes
 * just that one key.
 */
package com.lanrovo.lanrovo.premium;

import de.JsonAdapter;
import de.JsonReader;
import de.JsonWriter;
import de.Moshi;

import ee.Util;

import java.io.IOException;
import java.util.Objects;

import ve.EmptySet;

/**
 * GeneratedJsonAdapter for {@link SingleExports}.
 */
public final class SingleExportsJsonAdapter extends JsonAdapter {
  public final JsonReader.Options options = JsonReader.Options.of("video");

  public final JsonAdapter<Video> videoAdapter;

  public SingleExportsJsonAdapter(Moshi moshi) {
    super();
    videoAdapter = moshi.adapter(Video.class, EmptySet.INSTANCE, "video");
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(SingleExports)";
  }

  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    Video video = null;
    while (reader.hasNext()) {
      // selectName yields 0 for "video" and -1 for any other key. If "video" appears twice, the
      // second value overwrites the first.
      switch (reader.selectName(options)) {
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          video = videoAdapter.fromJson(reader);
          // Fires for "video": null, and is kept apart from the missing-key error below.
          if (video == null) {
            throw Util.unexpectedNull("video", "video", reader);
          }
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // Reached when the object closed without any "video" key, for example {} or {"other":1}.
    if (video == null) {
      throw Util.missingProperty("video", "video", reader);
    }
    return new SingleExports(video);
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws IOException {
    SingleExports value_ = (SingleExports) value;
    // Rejects a null value with a NullPointerException before any output is written, so no
    // half-open object is left in the writer.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("video");
    videoAdapter.toJson(writer, value_.video);
    writer.endObject();
  }
}
