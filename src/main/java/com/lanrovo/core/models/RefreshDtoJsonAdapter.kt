/*
 * Maps a JSON object with a required "refreshToken" string to RefreshDto and back. fromJson reads
 * that key through the String adapter from Moshi and skips every other key. It builds the DTO only
 * after the object closes. toJson emits exactly that one field.
 */
package com.lanrovo.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class RefreshDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefreshDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "refreshToken")

  override fun fromJson(reader: JsonReader): RefreshDto {
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws unexpectedNull here, while an absent key is reported after the loop
        // as missingProperty.
        0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
            "refreshToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws if the key never appeared, for example for the input {} or for an object holding only
    // unrelated keys.
    return RefreshDto(
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RefreshDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RefreshDto)"
}
