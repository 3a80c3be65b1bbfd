/*
 * Converts Svg to and from a JSON object with a single required pathname key, handing the string
 * to a Moshi adapter.
 */
package com.lanrovo.videoeditor.data.models.stylemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class SvgJsonAdapter(moshi: Moshi) : JsonAdapter<Svg>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pathname")

  private val pathnameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pathname")

  override fun fromJson(reader: JsonReader): Svg {
    var pathname: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for pathname throws immediately instead of leaving the field unset.
        0 -> pathname = pathnameAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pathname", "pathname", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without pathname, such as {}, throws here. Any other keys were already skipped
    // above.
    return Svg(
        pathname = pathname ?: throw Util.missingProperty("pathname", "pathname", reader)
    )
  }

  /**
   * A null Svg throws here, so callers that need null support must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Svg?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pathname")
    pathnameAdapter.toJson(writer, value_.pathname)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Svg)"
}
