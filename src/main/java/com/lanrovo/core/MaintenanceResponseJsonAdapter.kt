/*
 * Converts MaintenanceResponse objects to and from JSON objects with an integer id and a string
 * text, both required. fromJson reads the names in any order into nullable locals, then builds the
 * object once the JSON object closes. toJson writes both fields in a fixed order.
 */
package com.lanrovo.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MaintenanceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MaintenanceResponse>() {
  /**
   * selectName returns the index in this list, so 0 means id and 1 means text; any other name
   * gives -1.
   */
  private val options: Options = Options.of("id", "text")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

  override fun fromJson(reader: JsonReader): MaintenanceResponse {
    reader.beginObject()
    var id: Int? = null
    var text: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once; a repeated name overwrites the earlier value.
        0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> text = textAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A name that never appeared leaves its local null, which throws here; for example, {"id":3}
    // fails on text.
    val result = MaintenanceResponse(
        id = id ?: throw missingProperty("id", "id", reader),
        text = text ?: throw missingProperty("text", "text", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: MaintenanceResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(41) { append("GeneratedJsonAdapter(MaintenanceResponse)") }
  }
}
