/*
 * Reads and writes RevisionsResponse through Moshi. availableRevisions is a required JSON object
 * of string keys to integers, handled by a parameterized map adapter.
 */
package com.lanrovo.core.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RevisionsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RevisionsResponse>() {
  private val options: Options = Options.of("availableRevisions")

  /**
   * Int::class.javaObjectType gives the boxed Integer type, because a Map type argument must be a
   * reference type.
   */
  private val availableRevisionsAdapter: JsonAdapter<Map<String, Int>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType),
      emptySet(), "availableRevisions")

  override fun fromJson(reader: JsonReader): RevisionsResponse? {
    var availableRevisions: Map<String, Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null map fails here; how the values inside the map are handled is left to the map
          // adapter.
          availableRevisions = availableRevisionsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("availableRevisions", "availableRevisions", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appears, the read throws, so every returned object holds a map.
    return RevisionsResponse(
        availableRevisions = availableRevisions ?: throw Util.missingProperty(
            "availableRevisions", "availableRevisions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RevisionsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableRevisions")
    availableRevisionsAdapter.toJson(writer, value_.availableRevisions)
    writer.endObject()
  }

  /**
   * 39 is 21 for the prefix, 17 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("RevisionsResponse").append(')') }
}
