/*
 * Reads and writes Monthly as a JSON object that holds one required number, priceUsd. Other keys
 * are skipped, and the value is passed as the sole constructor argument.
 */
package com.lanrovo.videocore.premium

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MonthlyJsonAdapter(moshi: Moshi) : JsonAdapter<Monthly>() {

  private val options: JsonReader.Options = JsonReader.Options.of("priceUsd")

  /**
   * priceUsd is read as a Double through Moshi's primitive double adapter.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "priceUsd")

  override fun fromJson(reader: JsonReader): Monthly? {
    var priceUsd: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> priceUsd = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("priceUsd",
            "priceUsd", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no priceUsd key, such as {}, fails here, after the whole object has been
    // consumed.
    return if (priceUsd == null) {
      throw missingProperty("priceUsd", "priceUsd", reader)
    } else {
      Monthly(
          priceUsd
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Monthly?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Always writes exactly one key, so unknown keys dropped on read are not round-tripped.
    writer.name("priceUsd")
    doubleAdapter.toJson(writer, value_.priceUsd)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Monthly)"
}
