/*
 * Reads and writes ImageSource as a JSON object with two string keys, both required and non-null.
 * fromJson collects the keys in any order into locals, skips every other key together with its
 * value, and builds the result after the closing brace. toJson writes type and then id.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ImageSourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageSource>() {
  /**
   * Index 0 is type and index 1 is id, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

  /**
   * One string adapter serves both type and id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

  override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(ImageSource)") }

  override fun fromJson(reader: JsonReader): ImageSource {
    var type: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {"type":"x"} fails here because id is missing, while {"type":null} has
    // already failed inside the loop.
    return ImageSource(
        type = type ?: throw missingProperty("type", "type", reader),
        id = id ?: throw missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ImageSource?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
