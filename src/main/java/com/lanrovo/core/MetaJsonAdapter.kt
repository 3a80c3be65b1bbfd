/*
 * Reads and writes Meta as a JSON object with one optional type field. fromJson records which
 * fields appeared in a bit mask. It then picks either the plain constructor or Kotlin's
 * default-argument constructor, which is found by reflection and cached.
 */
package com.lanrovo.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MetaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Meta>() {
  /**
   * Looked up the first time it is needed; volatile so other threads see it, and a race only
   * repeats the lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<Meta>? = null

  private val options: Options = Options.of("type")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): Meta {
    reader.beginObject()
    var type: String? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
          // Clears bit 0 to mark type as supplied; a set bit tells the default-argument
          // constructor to use the declared default.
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
    // Every field was present, so no defaults are needed.
    if (mask0 == 0xfffffffe.toInt()) {
      return Meta(
          type = type as String
      )
    }
    val localConstructor = cachedConstructor
    val constructor = localConstructor ?: Meta::class.java.getDeclaredConstructor(
        String::class.java,
        Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java
    ).also {
      cachedConstructor = it
    }
    // For {} the mask stays -1 and type is null, and the set bit 0 makes Meta fall back to its
    // default type.
    return constructor.newInstance(
      type,
        mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: Meta?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(26) { append("GeneratedJsonAdapter(Meta)") }
  }
}
