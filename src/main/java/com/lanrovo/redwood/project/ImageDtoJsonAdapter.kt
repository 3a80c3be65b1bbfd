/*
 * Converts ImageDto objects to and from JSON objects, passing each property to an adapter that
 * Moshi resolves once in the constructor. Reading walks the object's keys in whatever order they
 * arrive and matches each one by its index in the options table. Each value goes into a local, and
 * the ImageDto is built only after the closing brace, so absent keys surface as errors at that
 * point. Writing emits all eleven keys in a fixed order. Only filter and aiContext may be null or
 * absent; every other property is required and non-null.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ImageDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageDto>() {
  /**
   * selectName returns a key's position in this list, so this order must match the when branches
   * in fromJson (zIndex is 0, aiContext is 10); reordering one without the other would store
   * values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("zIndex", "id", "end", "source", "transform", "start", "filter", "adjustments", "width", "height", "aiContext")

  /**
   * Shared by zIndex, id, width and height, since all four are plain Int with no qualifier
   * annotations.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "zIndex")

  /**
   * Shared by end and start.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "end")

  private val sourceAdapter: JsonAdapter<ImageSource> = moshi.adapter<ImageSource>(ImageSource::class.java, emptySet(), "source")

  private val transformAdapter: JsonAdapter<TransformDto> = moshi.adapter<TransformDto>(TransformDto::class.java, emptySet(), "transform")

  private val filterAdapter: JsonAdapter<FilterDto> = moshi.adapter<FilterDto>(FilterDto::class.java, emptySet(), "filter")

  private val adjustmentsAdapter: JsonAdapter<FrameAdjustmentsDto> = moshi.adapter<FrameAdjustmentsDto>(FrameAdjustmentsDto::class.java, emptySet(), "adjustments")

  private val aIContextDtoAdapter: JsonAdapter<AIContextDto> = moshi.adapter<AIContextDto>(AIContextDto::class.java, emptySet(), "aiContext")

  /**
   * The capacity 30 equals the length of the fixed label, so the builder never has to grow.
   */
  override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(ImageDto)") }

  override fun fromJson(reader: JsonReader): ImageDto {
    // Every slot starts null, so after the loop null means the key never appeared; a repeated key
    // overwrites its earlier value, so the last occurrence wins.
    var zIndex: Int? = null
    var id: Int? = null
    var end: Long? = null
    var source: ImageSource? = null
    var transform: TransformDto? = null
    var start: Long? = null
    var filter: FilterDto? = null
    var adjustments: FrameAdjustmentsDto? = null
    var width: Int? = null
    var height: Int? = null
    var aiContext: AIContextDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required property fails at once with its name and the reader path,
        // before the missing-key checks run.
        0 -> zIndex = intAdapter.fromJson(reader) ?: throw unexpectedNull("zIndex", "zIndex", reader)
        1 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        2 -> end = longAdapter.fromJson(reader) ?: throw unexpectedNull("end", "end", reader)
        3 -> source = sourceAdapter.fromJson(reader) ?: throw unexpectedNull("source", "source", reader)
        4 -> transform = transformAdapter.fromJson(reader) ?: throw unexpectedNull("transform", "transform", reader)
        5 -> start = longAdapter.fromJson(reader) ?: throw unexpectedNull("start", "start", reader)
        // There is no null check here: a JSON null and an absent key both leave filter null, and
        // ImageDto receives it as is.
        6 -> filter = filterAdapter.fromJson(reader)
        7 -> adjustments = adjustmentsAdapter.fromJson(reader) ?: throw unexpectedNull("adjustments", "adjustments", reader)
        8 -> width = intAdapter.fromJson(reader) ?: throw unexpectedNull("width", "width", reader)
        9 -> height = intAdapter.fromJson(reader) ?: throw unexpectedNull("height", "height", reader)
        // Like filter, aiContext accepts null.
        10 -> aiContext = aIContextDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has consumed the unmatched key; its value, which may be a nested object or
          // array, must be skipped too, or the next hasNext would see it.
          reader.skipValue()
        }
      }
    }
    // The required-property checks wait until every key has been read, because keys can arrive in
    // any order.
    reader.endObject()
    // Any required local still null here means its key was absent, and the first such one in
    // argument order throws; for example, an object lacking both start and width reports start.
    return ImageDto(
        zIndex = zIndex ?: throw missingProperty("zIndex", "zIndex", reader),
        id = id ?: throw missingProperty("id", "id", reader),
        end = end ?: throw missingProperty("end", "end", reader),
        source = source ?: throw missingProperty("source", "source", reader),
        transform = transform ?: throw missingProperty("transform", "transform", reader),
        start = start ?: throw missingProperty("start", "start", reader),
        filter = filter,
        adjustments = adjustments ?: throw missingProperty("adjustments", "adjustments", reader),
        width = width ?: throw missingProperty("width", "width", reader),
        height = height ?: throw missingProperty("height", "height", reader),
        aiContext = aiContext
    )
  }

  override fun toJson(writer: JsonWriter, value: ImageDto?) {
    if (value == null) {
      // This adapter rejects null itself; writing a null ImageDto needs a nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the options-table order, and filter and aiContext are handed to their
    // adapters even when null.
    writer.beginObject()
    writer.name("zIndex")
    intAdapter.toJson(writer, value.zIndex)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("end")
    longAdapter.toJson(writer, value.end)
    writer.name("source")
    sourceAdapter.toJson(writer, value.source)
    writer.name("transform")
    transformAdapter.toJson(writer, value.transform)
    writer.name("start")
    longAdapter.toJson(writer, value.start)
    writer.name("filter")
    filterAdapter.toJson(writer, value.filter)
    writer.name("adjustments")
    adjustmentsAdapter.toJson(writer, value.adjustments)
    writer.name("width")
    intAdapter.toJson(writer, value.width)
    writer.name("height")
    intAdapter.toJson(writer, value.height)
    writer.name("aiContext")
    aIContextDtoAdapter.toJson(writer, value.aiContext)
    writer.endObject()
  }
}
