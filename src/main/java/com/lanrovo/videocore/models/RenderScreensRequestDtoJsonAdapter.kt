/*
 * Converts RenderScreensRequestDto to and from JSON objects with Moshi. fromJson reads screenIds
 * and quality and records in a bit mask whether quality appeared. If quality appeared, it calls
 * the constructor directly. If quality was absent, it calls the Kotlin defaults constructor by
 * reflection so the declared default applies. The reflected constructor is cached in
 * constructorRef for later calls.
 */
package com.lanrovo.videocore.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RenderScreensRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RenderScreensRequestDto>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("screenIds", "quality")

  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "screenIds")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "quality")

  @Volatile
  private var constructorRef: Constructor<RenderScreensRequestDto>? = null

  override fun fromJson(reader: JsonReader): RenderScreensRequestDto {
    var screenIds: List<Long>? = null
    var quality: Int? = null
    // All bits set means every parameter with a default still takes it; bit 1 (value 2) stands for
    // quality, the second constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> screenIds = listOfLongAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("screenIds", "screenIds", reader)
        1 -> {
          quality = nullableIntAdapter.fromJson(reader)
          // Clear the default bit of quality: it was present in the JSON
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"screenIds":[1],"quality":null} the mask is 0xfffffffd (-3), so this path runs with
    // quality null; for {"screenIds":[1]} the mask stays -1 and the reflective path runs.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RenderScreensRequestDto(
          screenIds = screenIds ?: throw Util.missingProperty("screenIds", "screenIds", reader),
          quality = quality
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<RenderScreensRequestDto> = this.constructorRef
        ?: RenderScreensRequestDto::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The arguments are the two properties, the mask telling which to default, and null for the
    // marker parameter; constructorRef is volatile so other threads see it once it is set.
    return localConstructor.newInstance(
        screenIds ?: throw Util.missingProperty("screenIds", "screenIds", reader),
        quality,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: RenderScreensRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("screenIds")
    listOfLongAdapter.toJson(writer, value.screenIds)
    writer.name("quality")
    nullableIntAdapter.toJson(writer, value.quality)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RenderScreensRequestDto)"
}
