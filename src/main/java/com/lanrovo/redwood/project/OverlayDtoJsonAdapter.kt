/*
 * Converts OverlayDto to and from JSON for Moshi. fromJson reads the object's keys in any order
 * and matches each against the options table. It decodes each value with a field adapter built
 * once in the constructor and holds it in a nullable local. Only after the object closes does it
 * check that every required field was seen, and then it builds the data class. toJson writes all
 * thirteen keys in one fixed order, and nested objects such as source, transform and overlayMotion
 * go to whatever adapters this Moshi instance supplies for their types.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonReader.Options
import app.editor2.MediaType2
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.common.text.HashUtil

public class OverlayDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OverlayDto>() {
  /**
   * selectName returns a key's position in this list, so the when branches 0 to 12 below depend on
   * this exact order. Reordering or inserting a name without renumbering the branches sends values
   * into the wrong fields. The last entry is the JSON key overlayMotion, not the property name.
   */
  private val options: Options = Options.of("height", "end",
      "source", "id", "start", "width", "zIndex", "type", "opacity", "transform", "adjustments",
      "filter", "overlayMotion")

  /**
   * This one Int adapter is reused for height, id, width and zIndex, even though it was requested
   * under the name height.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "height")

  /**
   * Shared the same way by end and start.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "end")

  /**
   * Despite its name, a null read through this adapter for source is rejected below, so source is
   * always required and non-null.
   */
  private val nullableOverlaySourceDtoAdapter: JsonAdapter<OverlaySourceDto> =
      moshi.adapter(OverlaySourceDto::class.java, emptySet(), "source")

  private val mediaTypeAdapter: JsonAdapter<MediaType2> =
      moshi.adapter(MediaType2::class.java, emptySet(), "type")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "opacity")

  private val transformDtoAdapter: JsonAdapter<TransformDto> =
      moshi.adapter(TransformDto::class.java, emptySet(), "transform")

  private val frameAdjustmentsDtoAdapter: JsonAdapter<FrameAdjustmentsDto> =
      moshi.adapter(FrameAdjustmentsDto::class.java, emptySet(), "adjustments")

  private val filterDtoAdapter: JsonAdapter<FilterDto> =
      moshi.adapter(FilterDto::class.java, emptySet(), "filter")

  /**
   * Requested under the property name overlayMotionDto, while the key it reads and writes is
   * overlayMotion.
   */
  private val overlayMotionDtoAdapter: JsonAdapter<OverlayMotionDto> =
      moshi.adapter(OverlayMotionDto::class.java, emptySet(),
      "overlayMotionDto")

  @Override
  public override fun fromJson(reader: JsonReader): OverlayDto {
    reader.beginObject()
    // Each local stays null until its key is read. A null after the loop means the key never
    // appeared, which the constructor call below turns into an error for required fields.
    var height: Int? = null
    var end: Long? = null
    var source: OverlaySourceDto? = null
    var id: Int? = null
    var start: Long? = null
    var width: Int? = null
    var zIndex: Int? = null
    var type: MediaType2? = null
    var opacity: Float? = null
    var transform: TransformDto? = null
    var adjustments: FrameAdjustmentsDto? = null
    var filter: FilterDto? = null
    var overlayMotionDto: OverlayMotionDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values, nested objects included, are skipped, so extra fields
          // in the JSON don't cause a failure.
          reader.skipValue()
        }
        0 -> {
          // A required field read as null fails at once with unexpectedNull. If a key repeats,
          // this assignment keeps the last value.
          height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
        }
        1 -> {
          end = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
        }
        2 -> {
          source = nullableOverlaySourceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
              "source", reader)
        }
        3 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        4 -> {
          start = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
        }
        5 -> {
          width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
        }
        6 -> {
          zIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zIndex", "zIndex", reader)
        }
        7 -> {
          type = mediaTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        8 -> {
          opacity = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("opacity", "opacity", reader)
        }
        9 -> {
          transform = transformDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transform", "transform",
              reader)
        }
        10 -> {
          // No null check is made for adjustments or filter, so a null from the adapter is stored
          // as is. An absent key also leaves them null, which makes both optional.
          adjustments = frameAdjustmentsDtoAdapter.fromJson(reader)
        }
        11 -> {
          filter = filterDtoAdapter.fromJson(reader)
        }
        12 -> {
          // Errors for this field name the property overlayMotionDto first and the JSON key
          // overlayMotion second. It is the only field whose two names differ.
          overlayMotionDto = overlayMotionDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overlayMotionDto", "overlayMotion", reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Required fields are checked in this argument order after endObject, so the first missing one
    // is reported. For example, JSON holding only id and type fails naming height.
    return OverlayDto(
        height = height ?: throw Util.missingProperty("height", "height", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader),
        source = source ?: throw Util.missingProperty("source", "source", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        start = start ?: throw Util.missingProperty("start", "start", reader),
        width = width ?: throw Util.missingProperty("width", "width", reader),
        zIndex = zIndex ?: throw Util.missingProperty("zIndex", "zIndex", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        opacity = opacity ?: throw Util.missingProperty("opacity", "opacity", reader),
        transform = transform ?: throw Util.missingProperty("transform", "transform", reader),
        adjustments = adjustments,
        filter = filter,
        overlayMotionDto = overlayMotionDto ?: throw Util.missingProperty("overlayMotionDto",
            "overlayMotion", reader),
    )
  }

  @Override
  public override fun toJson(writer: JsonWriter, value: OverlayDto?) {
    // Passing null fails fast, so callers that may hold a null OverlayDto must wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys go out in a fixed order. fromJson does not depend on key order, so this sequence
    // can change without breaking reads.
    writer.beginObject()
    writer.name("height")
    intAdapter.toJson(writer, value.height)
    writer.name("end")
    longAdapter.toJson(writer, value.end)
    writer.name("source")
    nullableOverlaySourceDtoAdapter.toJson(writer, value.source)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("start")
    longAdapter.toJson(writer, value.start)
    writer.name("width")
    intAdapter.toJson(writer, value.width)
    writer.name("zIndex")
    intAdapter.toJson(writer, value.zIndex)
    writer.name("type")
    mediaTypeAdapter.toJson(writer, value.type)
    writer.name("opacity")
    floatAdapter.toJson(writer, value.opacity)
    writer.name("transform")
    transformDtoAdapter.toJson(writer, value.transform)
    writer.name("adjustments")
    frameAdjustmentsDtoAdapter.toJson(writer, value.adjustments)
    writer.name("filter")
    filterDtoAdapter.toJson(writer, value.filter)
    // Written under overlayMotion, the same key fromJson reads, so this field survives a round
    // trip.
    writer.name("overlayMotion")
    overlayMotionDtoAdapter.toJson(writer, value.overlayMotionDto)
    writer.endObject()
  }

  @Override
  public override fun toString(): String = HashUtil.buildString(32, "GeneratedJsonAdapter(OverlayDto)")
}
