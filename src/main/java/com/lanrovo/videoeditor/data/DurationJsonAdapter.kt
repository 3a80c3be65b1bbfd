/*
 * Converts Duration to and from a JSON object with one required numeric duration key, decoded as a
 * primitive double. Because no parameter has a default, there is no mask and no reflected
 * constructor. An absent key throws a missing-property error, and a JSON null throws an
 * unexpected-null error.
 */
package com.lanrovo.videoeditor.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DurationJsonAdapter(moshi: Moshi) : JsonAdapter<Duration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("duration")

  private val durationAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "duration")

  override fun toString(): String = "GeneratedJsonAdapter(Duration)"

  override fun fromJson(reader: JsonReader): Duration {
    reader.beginObject()
    var duration: Double? = null
    while (reader.hasNext() !!) {
      when (reader.selectName(options)) {
        0 -> duration = durationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("duration", "duration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // duration can still be null here only if the key never appeared, because a present null has
    // already thrown inside the loop.
    return Duration(
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Duration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    durationAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }
}
