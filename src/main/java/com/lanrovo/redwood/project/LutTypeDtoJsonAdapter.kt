/*
 * Reads and writes LutTypeDto as a JSON object with two required, non-null string keys. fromJson
 * accepts the keys in any order, lets a repeated key overwrite the earlier value, and skips
 * unknown keys with their values. The object is built only once the closing brace is consumed.
 * toJson writes type and then name.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class LutTypeDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LutTypeDto>() {
  /**
   * Index 0 is type and index 1 is name, in step with the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

  /**
   * The capacity 32 is the exact length of the label.
   */
  override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(LutTypeDto)") }

  override fun fromJson(reader: JsonReader): LutTypeDto {
    var type: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are absent, type is checked first and is the one reported.
    return LutTypeDto(
        type = type ?: throw missingProperty("type", "type", reader),
        name = name ?: throw missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LutTypeDto?) {
    // Null is refused here, so a nullable field of this type needs the adapter wrapped with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
