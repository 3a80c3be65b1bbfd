/*
 * Converts StockVideoUrlResponse to and from a JSON object with one "url" key, handing the string
 * itself to Moshi's String adapter. Reading collects the value while scanning names and skipping
 * unknown ones, and builds the object only after the object closes.
 */
package com.lanrovo.redwood.media.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StockVideoUrlResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StockVideoUrlResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun fromJson(reader: JsonReader): StockVideoUrlResponse {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "url" and -1 for any other name; an explicit JSON null for url
      // throws at once, and a repeated url key keeps the last value.
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
            "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // url is still null only if the key never appeared, so {"id":1} fails here with
    // missingProperty.
    return StockVideoUrlResponse(
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StockVideoUrlResponse?) {
    // Null is refused here; wrapping the adapter with nullSafe() is what lets null be written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("StockVideoUrlResponse").append(')') }
}
