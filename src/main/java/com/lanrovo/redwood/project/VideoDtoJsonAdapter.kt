/*
 * Reads and writes a VideoDto as a JSON object through Moshi, with one field for each of fifteen
 * fixed key names. fromJson matches each key against the options table to get an index, stores the
 * value in a nullable local for that field, and once the object closes checks the locals and
 * passes them to the VideoDto constructor. Nested values go through adapters fetched from the
 * Moshi instance once, at construction, and the Long and Int adapters are each shared by several
 * fields. toJson writes the same fifteen names in the same order, so its output read back by
 * fromJson fills the same fields.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

internal class VideoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoDto>() {
  /**
   * selectName returns a key's position in this list, so the numbers in fromJson's when branches
   * depend on this exact order; adding or reordering a name here without renumbering those
   * branches sends values into the wrong fields.
   */
  private val options: Options = Options.of(
      "end",
      "source",
      "id",
      "trackStart",
      "start",
      "zIndex",
      "filter",
      "adjustments",
      "trackEnd",
      "transform",
      "audio",
      "maxDuration",
      "width",
      "height",
      "aiContext"
      )

  /**
   * One Long adapter serves end, trackStart, start, trackEnd and maxDuration; "end" is only the
   * name passed to the lookup.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "end")

  private val videoSourceAdapter: JsonAdapter<VideoSource> =
      moshi.adapter(VideoSource::class.java, emptySet(), "source")

  /**
   * Shared in the same way by id, zIndex, width and height.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val filterDtoAdapter: JsonAdapter<FilterDto?> =
      moshi.adapter(FilterDto::class.java, emptySet(), "filter")

  private val frameAdjustmentsDtoAdapter: JsonAdapter<FrameAdjustmentsDto> =
      moshi.adapter(FrameAdjustmentsDto::class.java, emptySet(), "adjustments")

  private val transformDtoAdapter: JsonAdapter<TransformDto> =
      moshi.adapter(TransformDto::class.java, emptySet(), "transform")

  private val videoAudioAdapter: JsonAdapter<VideoAudio?> =
      moshi.adapter(VideoAudio::class.java, emptySet(), "audio")

  private val aiContextDtoAdapter: JsonAdapter<AIContextDto?> =
      moshi.adapter(AIContextDto::class.java, emptySet(), "aiContext")

  public override fun fromJson(reader: JsonReader): VideoDto {
    // Each local starts as null, so a null after the loop means the key never appeared.
    var end: Long? = null
    var source: VideoSource? = null
    var id: Int? = null
    var trackStart: Long? = null
    var start: Long? = null
    var zIndex: Int? = null
    var filter: FilterDto? = null
    var adjustments: FrameAdjustmentsDto? = null
    var trackEnd: Long? = null
    var transform: TransformDto? = null
    var audio: VideoAudio? = null
    var maxDuration: Long? = null
    var width: Int? = null
    var height: Int? = null
    var aiContext: AIContextDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for a required field throws at once through unexpectedNull, while
      // filter, audio and aiContext keep the null. If a key appears twice, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> end = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end",
            "end", reader)

        1 -> source = videoSourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
            "source", reader)

        2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)

        3 -> trackStart = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackStart",
            "trackStart", reader)

        4 -> start = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
            reader)

        5 -> zIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zIndex",
            "zIndex", reader)

        6 -> filter = filterDtoAdapter.fromJson(reader)
        7 -> adjustments = frameAdjustmentsDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("adjustments", "adjustments", reader)

        8 -> trackEnd = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackEnd",
            "trackEnd", reader)

        9 -> transform = transformDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transform",
            "transform", reader)

        10 -> audio = videoAudioAdapter.fromJson(reader)
        11 -> maxDuration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxDuration",
            "maxDuration", reader)

        12 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
            reader)

        13 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
            reader)

        14 -> aiContext = aiContextDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order and the first absent one is reported: for
    // {"id":3} the error names "end", not "source". Absent filter, audio and aiContext become
    // null.
    return VideoDto(
        end = end ?: throw Util.missingProperty("end", "end", reader),
        source = source ?: throw Util.missingProperty("source", "source", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        trackStart = trackStart ?: throw Util.missingProperty("trackStart", "trackStart", reader),
        start = start ?: throw Util.missingProperty("start", "start", reader),
        zIndex = zIndex ?: throw Util.missingProperty("zIndex", "zIndex", reader),
        filter = filter,
        adjustments = adjustments ?: throw Util.missingProperty("adjustments", "adjustments", reader),
        trackEnd = trackEnd ?: throw Util.missingProperty("trackEnd", "trackEnd", reader),
        transform = transform ?: throw Util.missingProperty("transform", "transform", reader),
        audio = audio,
        maxDuration = maxDuration ?: throw Util.missingProperty("maxDuration", "maxDuration", reader),
        width = width ?: throw Util.missingProperty("width", "width", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader),
        aiContext = aiContext
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VideoDto?) {
    // A null VideoDto is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All fifteen names are written every time, the nullable ones included, in the same order as
    // the options table.
    writer.beginObject()
    writer.name("end")
    longAdapter.toJson(writer, value_.end)
    writer.name("source")
    videoSourceAdapter.toJson(writer, value_.source)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("trackStart")
    longAdapter.toJson(writer, value_.trackStart)
    writer.name("start")
    longAdapter.toJson(writer, value_.start)
    writer.name("zIndex")
    intAdapter.toJson(writer, value_.zIndex)
    writer.name("filter")
    filterDtoAdapter.toJson(writer, value_.filter)
    writer.name("adjustments")
    frameAdjustmentsDtoAdapter.toJson(writer, value_.adjustments)
    writer.name("trackEnd")
    longAdapter.toJson(writer, value_.trackEnd)
    writer.name("transform")
    transformDtoAdapter.toJson(writer, value_.transform)
    writer.name("audio")
    videoAudioAdapter.toJson(writer, value_.audio)
    writer.name("maxDuration")
    longAdapter.toJson(writer, value_.maxDuration)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("aiContext")
    aiContextDtoAdapter.toJson(writer, value_.aiContext)
    writer.endObject()
  }

  /**
   * The capacity 30 is the exact length of "GeneratedJsonAdapter(VideoDto)": 21 + 8 + 1
   * characters.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("VideoDto").append(')') }
}
