/*
 * Reads and writes Area as a JSON object through Moshi, handing each field to a child adapter that
 * is resolved once in the constructor. fromJson collects fields into nullable locals, checks the
 * required ones only after the whole object is read, and then builds the Area. toJson writes all
 * seventeen fields in a fixed order. localUri is never read or written, so a round trip always
 * drops it.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AreaJsonAdapter(moshi: Moshi) : JsonAdapter<Area>() {
  /**
   * selectName returns a name's index in this list, and fromJson's when branches rely on those
   * indexes. Reordering or inserting names here without renumbering those branches would assign
   * values to the wrong fields.
   */
  private val options: Options = Options.of(
      "id", "cords", "font", "height", "order", "originalHeight", "originalWidth", "title", "type",
      "value", "width", "wordCount", "fileName", "thumbnailPath", "videoCropParams",
      "imageCropParams", "colorFilters")

  /**
   * This adapter is shared by the three required integers: id, height and width.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  private val cordsAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "cords")

  private val fontAdapter: JsonAdapter<Font?> = moshi.adapter(Font::class.java, emptySet(), "font")

  /**
   * Uses the boxed Int class, so a JSON null reads as null. It is shared by order, originalHeight,
   * originalWidth and wordCount.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "order")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Built from the same String class as stringAdapter, but typed non-null for the required type
   * field.
   */
  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val videoCropParamsAdapter: JsonAdapter<VideoCropParams?> =
      moshi.adapter(VideoCropParams::class.java, emptySet(), "videoCropParams")

  private val imageCropParamsAdapter: JsonAdapter<ImageCropParams?> =
      moshi.adapter(ImageCropParams::class.java, emptySet(), "imageCropParams")

  private val colorFiltersAdapter: JsonAdapter<ColorFilters?> =
      moshi.adapter(ColorFilters::class.java, emptySet(), "colorFilters")

  /**
   * Every local starts as null so that a field missing from the input can be detected after the
   * loop. If a key appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): Area {
    var id: Int? = null
    var cords: List<Int>? = null
    var font: Font? = null
    var height: Int? = null
    var order: Int? = null
    var originalHeight: Int? = null
    var originalWidth: Int? = null
    var title: String? = null
    var type: String? = null
    var value: String? = null
    var width: Int? = null
    var wordCount: Int? = null
    var fileName: String? = null
    var thumbnailPath: String? = null
    var videoCropParams: VideoCropParams? = null
    var imageCropParams: ImageCropParams? = null
    var colorFilters: ColorFilters? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here with unexpectedNull. A field that
        // is absent entirely is caught later, when the Area is built.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> cords = cordsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cords", "cords",
            reader)
        // Optional fields simply take whatever their adapter returns, null included.
        2 -> font = fontAdapter.fromJson(reader)
        3 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
            reader)
        4 -> order = integerAdapter.fromJson(reader)
        5 -> originalHeight = integerAdapter.fromJson(reader)
        6 -> originalWidth = integerAdapter.fromJson(reader)
        7 -> title = stringAdapter.fromJson(reader)
        8 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        9 -> value = stringAdapter.fromJson(reader)
        10 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
            reader)
        11 -> wordCount = integerAdapter.fromJson(reader)
        12 -> fileName = stringAdapter.fromJson(reader)
        13 -> thumbnailPath = stringAdapter.fromJson(reader)
        14 -> videoCropParams = videoCropParamsAdapter.fromJson(reader)
        15 -> imageCropParams = imageCropParamsAdapter.fromJson(reader)
        16 -> colorFilters = colorFiltersAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are skipped, so unknown keys are tolerated and do not
          // break parsing of the fields that follow.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The five required fields id, cords, height, type and width throw missingProperty if they
    // never appeared. localUri is left out, so it takes its default of null.
    return Area(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        cords = cords ?: throw Util.missingProperty("cords", "cords", reader),
        font = font,
        height = height ?: throw Util.missingProperty("height", "height", reader),
        order = order,
        originalHeight = originalHeight,
        originalWidth = originalWidth,
        title = title,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        value = value,
        width = width ?: throw Util.missingProperty("width", "width", reader),
        wordCount = wordCount,
        fileName = fileName,
        thumbnailPath = thumbnailPath,
        videoCropParams = videoCropParams,
        imageCropParams = imageCropParams,
        colorFilters = colorFilters
    )
  }

  /**
   * A null Area is rejected here. Callers that need to write null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Area?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null optional fields are passed to their nullable adapters. Whether they then appear as null
    // or are dropped depends on the writer's null-serialization setting.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("cords")
    cordsAdapter.toJson(writer, value_.cords)
    writer.name("font")
    fontAdapter.toJson(writer, value_.font)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("order")
    integerAdapter.toJson(writer, value_.order)
    writer.name("originalHeight")
    integerAdapter.toJson(writer, value_.originalHeight)
    writer.name("originalWidth")
    integerAdapter.toJson(writer, value_.originalWidth)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("wordCount")
    integerAdapter.toJson(writer, value_.wordCount)
    writer.name("fileName")
    stringAdapter.toJson(writer, value_.fileName)
    writer.name("thumbnailPath")
    stringAdapter.toJson(writer, value_.thumbnailPath)
    writer.name("videoCropParams")
    videoCropParamsAdapter.toJson(writer, value_.videoCropParams)
    writer.name("imageCropParams")
    imageCropParamsAdapter.toJson(writer, value_.imageCropParams)
    writer.name("colorFilters")
    colorFiltersAdapter.toJson(writer, value_.colorFilters)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Area)"
}
