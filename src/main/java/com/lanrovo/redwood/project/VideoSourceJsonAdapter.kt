/*
 * Reads and writes a VideoSource as a JSON object with two string keys, type and id, and uses one
 * String adapter for both. fromJson collects each key into a nullable local. It throws on an
 * explicit null at once, and on a missing key after the object ends. Unknown keys are skipped
 * along with their values. toJson always writes type, then id.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

internal class VideoSourceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoSource>() {
  /**
   * Index 0 is type and 1 is id, which matches the branches in fromJson.
   */
  private val options: Options = Options.of("type", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  public override fun fromJson(reader: JsonReader): VideoSource {
    var type: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)

        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VideoSource(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VideoSource?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * 33 is the exact length of "GeneratedJsonAdapter(VideoSource)".
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("VideoSource").append(')') }
}
