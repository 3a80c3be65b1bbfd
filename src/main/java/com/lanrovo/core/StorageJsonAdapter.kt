/*
 * Maps Storage to and from a JSON object with two required Long fields, count and size. fromJson
 * collects them by name in any order, rejects explicit nulls and absent names, and passes them to
 * the constructor by position. toJson writes count first, then size.
 */
package com.lanrovo.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class StorageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Storage>() {
  private val options: Options = Options.of("count", "size")

  /**
   * One Long adapter serves both fields, size as well as count.
   */
  private val countAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "count")

  override fun fromJson(reader: JsonReader): Storage {
    reader.beginObject()
    var count: Long? = null
    var size: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> count = countAdapter.fromJson(reader) ?: throw unexpectedNull("count", "count", reader)
        // Non-numeric values, or numbers outside Long range, fail inside the Long adapter.
        1 -> size = countAdapter.fromJson(reader) ?: throw unexpectedNull("size", "size", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent names throw here; for example, {"count":5} fails because size was never read.
    val result = Storage(
        count ?: throw missingProperty("count", "count", reader),
        size ?: throw missingProperty("size", "size", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: Storage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    countAdapter.toJson(writer, value.count)
    writer.name("size")
    countAdapter.toJson(writer, value.size)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(29) { append("GeneratedJsonAdapter(Storage)") }
  }
}
