/*
 * Converts between JSON objects and MyVideosFree, and both the "date" and "url" string fields are
 * required. fromJson reads each field into a nullable local as it scans the names. It builds the
 * object only after the closing brace, so the order of keys in the input does not matter. toJson
 * always writes date first, then url.
 */
package com.lanrovo.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class MyVideosFreeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MyVideosFree>() {
  /**
   * The position in this list is the index selectName returns, so 0 is date and 1 is url, matching
   * the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "date")

  override fun fromJson(reader: JsonReader): MyVideosFree {
    var date: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a field fails right here, while a key that is absent altogether is
        // caught after the loop as a missing property.
        0 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value has overwritten the earlier one by this point.
    return MyVideosFree(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MyVideosFree?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value.date)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MyVideosFree)"
}
