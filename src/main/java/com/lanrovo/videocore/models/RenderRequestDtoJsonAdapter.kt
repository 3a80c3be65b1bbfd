/*
 * Converts RenderRequestDto to and from JSON objects with Moshi. fromJson matches keys through the
 * options table, reads quality with a non-null int adapter and userTariffPlanId with a nullable
 * one, and builds the DTO once the object closes. toJson writes both keys in the same order.
 */
package com.lanrovo.videocore.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RenderRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RenderRequestDto>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("quality", "userTariffPlanId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "quality")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "userTariffPlanId")

  override fun fromJson(reader: JsonReader): RenderRequestDto {
    var quality: Int? = null
    var userTariffPlanId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for quality, 1 for userTariffPlanId and -1 for any other key,
      // following the order in options.
      when (reader.selectName(options)) {
        // An explicit JSON null for quality throws here, while a missing quality key throws after
        // the loop.
        0 -> quality = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quality", "quality",
            reader)
        // A missing key and an explicit null both leave userTariffPlanId null.
        1 -> userTariffPlanId = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RenderRequestDto(
        quality = quality ?: throw Util.missingProperty("quality", "quality", reader),
        userTariffPlanId = userTariffPlanId
    )
  }

  override fun toJson(writer: JsonWriter, value: RenderRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quality")
    intAdapter.toJson(writer, value.quality)
    writer.name("userTariffPlanId")
    nullableIntAdapter.toJson(writer, value.userTariffPlanId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RenderRequestDto)"
}
