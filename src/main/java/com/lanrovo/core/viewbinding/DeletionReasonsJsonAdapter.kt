/*
 * Reads and writes DeletionReasons as a JSON object keyed id, title and hasTextField, using Int,
 * String and Boolean adapters that are resolved once at construction. fromJson matches each key
 * against the options table and stores the value in a nullable local. It skips unknown keys
 * together with their values and builds the object after the closing brace. toJson refuses a null
 * value and writes all three keys in declaration order.
 */
package com.lanrovo.core.viewbinding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class DeletionReasonsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeletionReasons>() {
  /**
   * These positions must line up with the selectName branches below: 0 is id, 1 is title, 2 is
   * hasTextField.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "hasTextField")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasTextField")

  override fun fromJson(reader: JsonReader): DeletionReasons {
    var id: Int? = null
    var title: String? = null
    var hasTextField: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        2 -> hasTextField = booleanAdapter.fromJson(reader) ?:
            throw unexpectedNull("hasTextField", "hasTextField", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also discards a nested object or array, so extra fields of any shape do not
          // break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that appeared twice keeps its last value, and a key that never appeared throws here.
    return DeletionReasons(
        id = id ?: throw missingProperty("id", "id", reader),
        title = title ?: throw missingProperty("title", "title", reader),
        hasTextField = hasTextField ?: throw missingProperty("hasTextField", "hasTextField", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: DeletionReasons?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("hasTextField")
    booleanAdapter.toJson(writer, value_.hasTextField)
    writer.endObject()
  }

  /**
   * The capacity 37 is the exact length of the result: 21 characters of prefix, 15 of the class
   * name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("DeletionReasons").append(')')
  }
}
