/*
 * Reads and writes a CanvasDto as a JSON object with "ratio", "width" and "height". fromJson keeps
 * the last value for each known key, skips other keys, and throws if any of the three is absent.
 * toJson writes the three keys in that order. One int adapter serves both width and height.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CanvasDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CanvasDto>() {
  /**
   * selectName returns the position in this list, so this order must match the 0, 1 and 2
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ratio", "width", "height")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "ratio")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "width")

  public override fun fromJson(reader: JsonReader): CanvasDto {
    var ratio: String? = null
    var width: Int? = null
    var height: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a key that is present throws here; a key that is absent is only caught
        // after endObject.
        0 -> ratio = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ratio", "ratio",
            reader)
        1 -> width = intAdapter.fromJson(reader) ?: throw unexpectedNull("width", "width",
            reader)
        2 -> height = intAdapter.fromJson(reader) ?: throw unexpectedNull("height", "height",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // These checks run after the whole object has been consumed, so a missing key is reported only
    // if parsing succeeded. When several keys are missing, the first in ratio, width, height order
    // is reported.
    reader.endObject()
    if (ratio == null) {
      throw missingProperty("ratio", "ratio", reader)
    }
    if (width == null) {
      throw missingProperty("width", "width", reader)
    }
    if (height == null) {
      throw missingProperty("height", "height", reader)
    }
    return CanvasDto(
      ratio = ratio,
      width = width,
      height = height
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: CanvasDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ratio")
    stringAdapter.toJson(writer, value.ratio)
    writer.name("width")
    intAdapter.toJson(writer, value.width)
    writer.name("height")
    intAdapter.toJson(writer, value.height)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("CanvasDto").append(')')
    }
}
