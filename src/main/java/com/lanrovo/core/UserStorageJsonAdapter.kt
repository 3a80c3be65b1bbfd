/*
 * Converts UserStorage to and from a JSON object that holds two nested Storage objects under limit
 * and usage. fromJson hands each nested object to a Storage adapter obtained from Moshi and
 * collects both in any order, then requires both. toJson writes limit first, then usage, through
 * the same adapter.
 */
package com.lanrovo.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UserStorageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserStorage>() {
  private val options: Options = Options.of("limit", "usage")

  /**
   * One adapter handles both nested objects; Moshi supplies whatever adapter it has registered for
   * Storage.
   */
  private val storageAdapter: JsonAdapter<Storage> = moshi.adapter(Storage::class.java,
      emptySet(), "limit")

  override fun fromJson(reader: JsonReader): UserStorage {
    reader.beginObject()
    var limit: Storage? = null
    var usage: Storage? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nested adapter consumes the whole inner object, leaving the reader at the next name.
        0 -> limit = storageAdapter.fromJson(reader) ?: throw unexpectedNull("limit", "limit", reader)
        1 -> usage = storageAdapter.fromJson(reader) ?: throw unexpectedNull("usage", "usage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing limit or usage throws here, even when the other one is present.
    val result = UserStorage(
        limit = limit ?: throw missingProperty("limit", "limit", reader),
        usage = usage ?: throw missingProperty("usage", "usage", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: UserStorage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("limit")
    storageAdapter.toJson(writer, value.limit)
    writer.name("usage")
    storageAdapter.toJson(writer, value.usage)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(33) { append("GeneratedJsonAdapter(UserStorage)") }
  }
}
