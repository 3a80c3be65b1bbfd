/*
 * Reads and writes Feature as a JSON object with the keys feature and credits, and skips unknown
 * keys. fromJson fills nullable locals while scanning and calls the constructor only once both are
 * set. toJson writes both keys in that order.
 */
package com.lanrovo.videocore.premium

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FeatureJsonAdapter(moshi: Moshi) : JsonAdapter<Feature>() {

  private val options: JsonReader.Options = JsonReader.Options.of("feature", "credits")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "feature")

  /**
   * credits is read through Moshi's primitive int adapter, so it must be a JSON number that fits
   * in an Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "credits")

  override fun fromJson(reader: JsonReader): Feature? {
    var feature: String? = null
    var credits: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> feature = stringAdapter.fromJson(reader) ?: throw unexpectedNull("feature", "feature",
            reader)
        1 -> credits = intAdapter.fromJson(reader) ?: throw unexpectedNull("credits", "credits",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are reported one at a time, feature before credits. A key given twice keeps its
    // last value.
    return if (feature == null) {
      throw missingProperty("feature", "feature", reader)
    } else if (credits == null) {
      throw missingProperty("credits", "credits", reader)
    } else {
      Feature(
          feature = feature,
          credits = credits
      )
    }
  }

  /**
   * Writes exactly the two known keys, so unknown keys skipped on read are not carried back out.
   */
  override fun toJson(writer: JsonWriter, value_: Feature?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feature")
    stringAdapter.toJson(writer, value_.feature)
    writer.name("credits")
    intAdapter.toJson(writer, value_.credits)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Feature)"
}
