/*
 * Converts between an AudioSourceDto and a JSON object with the string keys "type" and "url".
 * fromJson walks the object once, keeps the last value seen for each known key and skips any other
 * key. It then checks that both keys were present before building the object. toJson writes both
 * keys in a fixed order. A JSON null or an absent key raises an error instead of producing a
 * partial object.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class AudioSourceDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AudioSourceDto>() {
  /**
   * selectName returns a name's position in this list, so this order must match the 0 and 1
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  public override fun fromJson(reader: JsonReader): AudioSourceDto {
    var type: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (type == null) {
      throw missingProperty("type", "type", reader)
    }
    if (url == null) {
      throw missingProperty("url", "url", reader)
    }
    return AudioSourceDto(
      type = type,
      url = url
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: AudioSourceDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  /**
   * The capacity of 36 is the exact length of "GeneratedJsonAdapter(AudioSourceDto)": 21 + 14 + 1.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AudioSourceDto").append(')')
    }
}
