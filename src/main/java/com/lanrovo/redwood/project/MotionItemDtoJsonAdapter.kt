/*
 * Reads and writes MotionItemDto as a JSON object with a string motionType and a Long durationUs.
 * fromJson gathers both keys in any order, skips unknown keys with their values, and throws if
 * either key is null or absent. toJson writes motionType and then durationUs, and refuses a null
 * value.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class MotionItemDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MotionItemDto>() {
  /**
   * Index 0 maps to motionType and index 1 to durationUs in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("motionType", "durationUs")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "motionType")

  /**
   * The Long adapter keeps durationUs at full 64-bit range rather than narrowing it to Int.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "durationUs")

  /**
   * The capacity 35 matches the label's length exactly.
   */
  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(MotionItemDto)") }

  override fun fromJson(reader: JsonReader): MotionItemDto {
    var motionType: String? = null
    var durationUs: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> motionType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("motionType",
            "motionType", reader)
        // A repeated durationUs key overwrites the earlier value, so the last one in the object is
        // kept.
        1 -> durationUs = longAdapter.fromJson(reader) ?: throw unexpectedNull("durationUs",
            "durationUs", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs only after endObject, so a key that appears late in the object still counts; the first
    // absent key in argument order is the one reported.
    return MotionItemDto(
        motionType = motionType ?: throw missingProperty("motionType", "motionType", reader),
        durationUs = durationUs ?: throw missingProperty("durationUs", "durationUs", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MotionItemDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("motionType")
    stringAdapter.toJson(writer, value.motionType)
    writer.name("durationUs")
    // durationUs is written as a JSON number through the same Long adapter that reads it.
    longAdapter.toJson(writer, value.durationUs)
    writer.endObject()
  }
}
