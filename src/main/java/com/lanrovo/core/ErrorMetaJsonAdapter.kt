/*
 * Converts ErrorMeta to and from a JSON object through Moshi. fromJson reads the keys, records in
 * a bit mask which defaulted parameters arrived, and then picks a constructor. toJson always
 * writes the type field. The reflective constructor is looked up once and then cached in a field
 * that all calls share.
 */
package com.lanrovo.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorMetaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorMeta>() {
  /**
   * Index 0 of these options is the only known key, and selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Volatile lets other threads see the stored reference, so the reflective lookup is not repeated
   * once it has run.
   */
  @Volatile
  private var cachedConstructor: Constructor<ErrorMeta>? = null

  override fun fromJson(reader: JsonReader): ErrorMeta {
    var type: String? = null
    reader.beginObject()
    // All bits start set, meaning "use default". Bit 0 stands for type.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to the "" default. With a
          // duplicate key, the last value wins.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"type":"x"} clears bit 0, so mask0 is 0xfffffffe and the plain constructor runs.
    // For {}, mask0 stays -1.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ErrorMeta(
          type = type as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val constructor = this.cachedConstructor ?: ErrorMeta::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // Passing the mask makes the constructor substitute the declared default "" for type when
      // bit 0 is still set.
      constructor.newInstance(type, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ErrorMeta?) {
    if (value == null) {
      // A null value is rejected instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ErrorMeta").append(')') }
}
