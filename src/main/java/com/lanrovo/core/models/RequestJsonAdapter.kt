/*
 * Reads and writes Request through Moshi and requires the files key to be present and non-null.
 */
package com.lanrovo.core.models

import jsonoptions.Options
import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiinternal.Util

class RequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Request>() {
  private val options: Options = Options.of("files")

  private val filesAdapter: JsonAdapter<Files> = moshi.adapter(Files::class.java, emptySet(),
      "files")

  override fun fromJson(reader: JsonReader): Request? {
    var files: Files? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for files fails at once instead of waiting for the
          // missing-property check.
          files = filesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("files",
              "files", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no files key appeared before the object ended, this throws, so a Request never holds a
    // null Files.
    return Request(
        files = files ?: throw Util.missingProperty("files", "files", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Request?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("files")
    filesAdapter.toJson(writer, value_.files)
    writer.endObject()
  }

  /**
   * Capacity 29 covers the 21-character prefix, 7 for Request and the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Request").append(')') }
}
