/*
 * Converts between JSON and PrivacyData through a single required integer field, "userId".
 * fromJson skips any unrecognized keys. It builds PrivacyData only after the object closes, and it
 * throws if userId was null or never appeared. toJson writes that one field alone.
 */
package com.lanrovo.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class PrivacyDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrivacyData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "userId")

  override fun fromJson(reader: JsonReader): PrivacyData {
    var userId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Rejecting null here keeps it separate from the missing-key error raised after the loop,
        // so each failure names its own cause.
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value is passed by position, so it must stay the first constructor argument of
    // PrivacyData.
    return PrivacyData(
        userId ?: throw Util.missingProperty("userId", "userId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PrivacyData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value.userId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PrivacyData)"
}
