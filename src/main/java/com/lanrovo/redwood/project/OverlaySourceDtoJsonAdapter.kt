/*
 * Converts OverlaySourceDto to and from JSON for Moshi. fromJson accepts the type and url keys in
 * any order and skips any others. It fails if either value is null or never appears. toJson always
 * writes type, then url.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.common.text.HashUtil

public class OverlaySourceDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OverlaySourceDto>() {
  private val options: Options = Options.of("type", "url")

  /**
   * Both string fields go through this one adapter, requested under the name type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")

  @Override
  public override fun fromJson(reader: JsonReader): OverlaySourceDto {
    reader.beginObject()
    var type: String? = null
    var url: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
      }
    }
    reader.endObject()
    // When both keys are missing, the error names type, because it is checked first.
    return OverlaySourceDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
    )
  }

  @Override
  public override fun toJson(writer: JsonWriter, value: OverlaySourceDto?) {
    // Null fails fast, so use nullSafe() to write a nullable source.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  @Override
  public override fun toString(): String = HashUtil.buildString(38,
      "GeneratedJsonAdapter(OverlaySourceDto)")
}
