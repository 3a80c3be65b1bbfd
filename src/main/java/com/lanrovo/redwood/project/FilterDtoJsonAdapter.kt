/*
 * Maps a FilterDto to and from a JSON object with "type", "name", "intensity" and "path". fromJson
 * accepts the keys in any order, keeps the last value of a repeated key and skips unknown keys. It
 * builds the object only once all four are set. toJson writes the keys in that same fixed order.
 * Three properties share one string adapter, and intensity goes through a float adapter.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class FilterDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FilterDto>() {
  /**
   * selectName returns the index in this list, so the when branches 0 to 3 depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "intensity",
      "path")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
      emptySet(), "intensity")

  public override fun fromJson(reader: JsonReader): FilterDto {
    var type: String? = null
    var name: String? = null
    var intensity: Float? = null
    var path: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"path":"p","type":"t","name":"n","intensity":0.5,"x":1} matches branches 3,
      // 0, 1 and 2 in turn, then -1 skips "x".
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        2 -> intensity = floatAdapter.fromJson(reader) ?: throw unexpectedNull("intensity",
            "intensity", reader)
        3 -> path = stringAdapter.fromJson(reader) ?: throw unexpectedNull("path", "path", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys are checked in declaration order, so an object that lacks both name and path
    // reports name.
    reader.endObject()
    if (type == null) {
      throw missingProperty("type", "type", reader)
    }
    if (name == null) {
      throw missingProperty("name", "name", reader)
    }
    if (intensity == null) {
      throw missingProperty("intensity", "intensity", reader)
    }
    if (path == null) {
      throw missingProperty("path", "path", reader)
    }
    return FilterDto(
      type = type,
      name = name,
      intensity = intensity,
      path = path
    )
  }

  /**
   * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe() handles
   * null.
   */
  public override fun toJson(writer: JsonWriter, `value`: FilterDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("intensity")
    floatAdapter.toJson(writer, value.intensity)
    writer.name("path")
    stringAdapter.toJson(writer, value.path)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("FilterDto").append(')')
    }
}
