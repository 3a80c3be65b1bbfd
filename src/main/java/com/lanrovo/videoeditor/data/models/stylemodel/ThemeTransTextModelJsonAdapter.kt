/*
 * Converts ThemeTransTextModel to and from JSON with two required string keys, preview and value.
 * fromJson gathers them in any order and throws if either is null or missing. toJson writes
 * preview and then value.
 */
package com.lanrovo.videoeditor.data.models.stylemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ThemeTransTextModelJsonAdapter(moshi: Moshi) : JsonAdapter<ThemeTransTextModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("preview", "value")

  /**
   * This single String adapter handles both preview and value.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "preview")

  override fun fromJson(reader: JsonReader): ThemeTransTextModel {
    var preview: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> preview = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("preview", "preview", reader)
        // The error reports the property as value__, with value as the JSON key.
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"preview":"p"} throws because value is missing, while
    // {"value":"v","preview":"p"} succeeds since key order doesn't matter.
    return ThemeTransTextModel(
        preview = preview ?: throw Util.missingProperty("preview", "preview", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ThemeTransTextModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("preview")
    stringAdapter.toJson(writer, value_.preview)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ThemeTransTextModel)"
}
