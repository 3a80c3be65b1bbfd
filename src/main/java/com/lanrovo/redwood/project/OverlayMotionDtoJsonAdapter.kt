/*
 * Converts OverlayMotionDto to and from JSON for Moshi, with all three motion items required.
 * fromJson reads keys in any order and skips unknown ones. Each known key is decoded through one
 * shared MotionItemDto adapter, and a null result fails at once. Once the object closes, any key
 * that never appeared also fails. toJson writes the three keys in a fixed order. The JSON keys and
 * the property names are identical here.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.common.text.HashUtil

public class OverlayMotionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OverlayMotionDto>() {
  /**
   * Branches 0, 1 and 2 in the when below follow this order: in, out, loop.
   */
  private val options: Options =
      Options.of("inMotionTypeDto", "outMotionTypeDto", "loopMotionTypeDto")

  /**
   * The in, out and loop items all share this one adapter, even though it was requested under the
   * name inMotionTypeDto.
   */
  private val motionItemDtoAdapter: JsonAdapter<MotionItemDto> =
      moshi.adapter(MotionItemDto::class.java, emptySet(), "inMotionTypeDto")

  @Override
  public override fun fromJson(reader: JsonReader): OverlayMotionDto {
    reader.beginObject()
    var inMotionTypeDto: MotionItemDto? = null
    var outMotionTypeDto: MotionItemDto? = null
    var loopMotionTypeDto: MotionItemDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          inMotionTypeDto = motionItemDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inMotionTypeDto",
              "inMotionTypeDto", reader)
        }
        1 -> {
          outMotionTypeDto = motionItemDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outMotionTypeDto",
              "outMotionTypeDto", reader)
        }
        2 -> {
          loopMotionTypeDto = motionItemDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loopMotionTypeDto",
              "loopMotionTypeDto", reader)
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in the order in, out, loop. An object holding only
    // loopMotionTypeDto therefore fails naming inMotionTypeDto.
    return OverlayMotionDto(
        inMotionTypeDto = inMotionTypeDto ?: throw Util.missingProperty("inMotionTypeDto",
            "inMotionTypeDto", reader),
        outMotionTypeDto = outMotionTypeDto ?: throw Util.missingProperty("outMotionTypeDto",
            "outMotionTypeDto", reader),
        loopMotionTypeDto = loopMotionTypeDto ?: throw Util.missingProperty("loopMotionTypeDto",
            "loopMotionTypeDto", reader),
    )
  }

  @Override
  public override fun toJson(writer: JsonWriter, value: OverlayMotionDto?) {
    // A null value throws here, so wrap this adapter with nullSafe() wherever a null must be
    // written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inMotionTypeDto")
    motionItemDtoAdapter.toJson(writer, value.inMotionTypeDto)
    writer.name("outMotionTypeDto")
    motionItemDtoAdapter.toJson(writer, value.outMotionTypeDto)
    writer.name("loopMotionTypeDto")
    motionItemDtoAdapter.toJson(writer, value.loopMotionTypeDto)
    writer.endObject()
  }

  @Override
  public override fun toString(): String = HashUtil.buildString(38,
      "GeneratedJsonAdapter(OverlayMotionDto)")
}
