/*
 * Maps JSON objects with the required string fields "id", "quality" and "url" to Progressive and
 * back. One shared String adapter reads all three values. Each value lands in a nullable local,
 * and building the object after endObject fails if any of them is still unset. Keys other than
 * these three are skipped, and when a key repeats, the later value wins.
 */
package com.lanrovo.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class ProgressiveJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Progressive>() {
  /**
   * selectName returns the position in this list, 0 to 2, which the when branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "quality", "url")

  /**
   * The "id" label goes only to this lookup, and the same adapter serves quality and url as well.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): Progressive {
    var id: String? = null
    var quality: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> quality = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quality",
            "quality", reader)
        2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in field order, so if several keys are missing, for example id and url, the
    // error names id.
    return Progressive(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        quality = quality ?: throw Util.missingProperty("quality", "quality", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Progressive?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("quality")
    stringAdapter.toJson(writer, value.quality)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Progressive)"
}
