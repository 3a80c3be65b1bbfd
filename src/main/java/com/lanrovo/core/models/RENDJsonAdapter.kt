/*
 * Reads and writes the three nullable Boolean flags of REND. Unlike the adapters for required
 * fields, fromJson never throws for a missing key or a JSON null, and the flag simply stays null.
 * toJson always writes all three keys in a fixed order, passing nulls through to the nullable
 * adapter.
 */
package com.lanrovo.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RENDJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<REND>() {
  private val options: JsonReader.Options = JsonReader.Options.of("BROWSER_PUSH", "EMAIL",
      "MOBILE_PUSH")

  /**
   * The boxed Boolean type lets this adapter return null for a JSON null instead of failing.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "browserPush")

  override fun fromJson(reader: JsonReader): REND {
    var browserPush: Boolean? = null
    var email: Boolean? = null
    var mobilePush: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, so a JSON null or an absent key both leave the flag null.
        0 -> browserPush = booleanAdapter.fromJson(reader)
        1 -> email = booleanAdapter.fromJson(reader)
        2 -> mobilePush = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return REND(
        browserPush = browserPush,
        email = email,
        mobilePush = mobilePush
    )
  }

  override fun toJson(writer: JsonWriter, value: REND?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("BROWSER_PUSH")
    booleanAdapter.toJson(writer, value.browserPush)
    writer.name("EMAIL")
    booleanAdapter.toJson(writer, value.email)
    writer.name("MOBILE_PUSH")
    booleanAdapter.toJson(writer, value.mobilePush)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(REND)"
}
