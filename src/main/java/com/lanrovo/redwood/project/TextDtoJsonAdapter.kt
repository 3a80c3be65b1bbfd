/*
 * Converts between a JSON object and a TextDto through Moshi. fromJson reads the keys in one pass
 * and stores each decoded value in a local variable. Once the object is closed, it checks that
 * every required field arrived and then builds the TextDto. fontPath and fontName are the only
 * fields allowed to stay null. toJson writes the fields back in one fixed order, naming some
 * through writer.name and passing the rest as the last argument of the HashUtil helpers. The
 * adapter fields are shared by value type, so one adapter serves several keys.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonReader.Options
import app.editor2.Alignment
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.common.text.HashUtil

class TextDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TextDto>() {

  /**
   * selectName returns the index of a name in this list, and the when branches in fromJson are
   * numbered to match. For example, "fontPath" is index 10 and is handled by branch 10. Inserting
   * or reordering a name means renumbering the branches.
   */
  private val options: Options = Options.of(
    "id",
    "start",
    "width",
    "transform",
    "color",
    "value",
    "alignment",
    "opacity",
    "height",
    "fontSize",
    "fontPath",
    "end",
    "fontName",
    "zIndex",
    "motion"
  )

  /**
   * Serves every Int field, not just id: width, height, fontSize and zIndex are read and written
   * through it too.
   */
  private val idAdapter: JsonAdapter<Int> =
    moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Also reads and writes end, since start and end are both Long.
   */
  private val startAdapter: JsonAdapter<Long> =
    moshi.adapter(Long::class.java, emptySet(), "start")

  private val transformAdapter: JsonAdapter<TransformDto> =
    moshi.adapter(TransformDto::class.java, emptySet(), "transform")

  /**
   * Also used for the value key, since color and value are both Strings.
   */
  private val colorAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "color")

  private val alignmentAdapter: JsonAdapter<Alignment> =
    moshi.adapter(Alignment::class.java, emptySet(), "alignment")

  private val opacityAdapter: JsonAdapter<Float> =
    moshi.adapter(Float::class.java, emptySet(), "opacity")

  /**
   * Also used for fontName; fromJson keeps whatever these two reads return, including null.
   */
  private val fontPathAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "fontPath")

  /**
   * The JSON key is "motion" while the TextDto property is overlayMotionDto, and the error
   * messages in fromJson name both.
   */
  private val overlayMotionAdapter: JsonAdapter<OverlayMotionDto> =
    moshi.adapter(OverlayMotionDto::class.java, emptySet(), "overlayMotionDto")

  /**
   * A repeated key overwrites the earlier value, since each branch simply reassigns its variable.
   * A JSON null for any field except fontPath and fontName throws at once through unexpectedNull.
   * An absent field is only detected after the loop, through missingProperty.
   */
  override fun fromJson(reader: JsonReader): TextDto {
    var id: Int? = null
    var start: Long? = null
    var width: Int? = null
    var transform: TransformDto? = null
    var color: String? = null
    var value_: String? = null
    var alignment: Alignment? = null
    var opacity: Float? = null
    var height: Int? = null
    var fontSize: Int? = null
    var fontPath: String? = null
    var end: Long? = null
    var fontName: String? = null
    var zIndex: Int? = null
    var motion: OverlayMotionDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            
          }
        1 -> {
            start = startAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
                    reader)
            
          }
        2 -> {
            width = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
            
          }
        3 -> {
            transform = transformAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transform",
                    "transform", reader)
            
          }
        4 -> {
            color = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
            
          }
        5 -> {
            value_ = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
                    reader)
            
          }
        6 -> {
            alignment = alignmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alignment",
                    "alignment", reader)
            
          }
        7 -> {
            opacity = opacityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("opacity", "opacity",
                    reader)
            
          }
        8 -> {
            height = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
            
          }
        9 -> {
            fontSize = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fontSize", "fontSize",
                    reader)
            
          }
        // fontPath has no null check because it is optional in TextDto.
        10 ->
          
          fontPath = fontPathAdapter.fromJson(reader)
        11 -> {
            end = startAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
            
          }
        // fontName is read with the String adapter shared with fontPath and is likewise optional.
        12 ->
          
          fontName = fontPathAdapter.fromJson(reader)
        13 -> {
            zIndex = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zIndex", "zIndex", reader)
            
          }
        14 -> {
            motion = overlayMotionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overlayMotionDto",
                    "motion", reader)
          
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the unmatched key and skipValue discards its
          // whole value, nested objects and arrays included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are named, so their order here does not matter; fontPath and fontName pass
    // through as read, possibly null.
    return TextDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        start = start ?: throw Util.missingProperty("start", "start", reader),
        width = width ?: throw Util.missingProperty("width", "width", reader),
        transform = transform ?: throw Util.missingProperty("transform", "transform", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        alignment = alignment ?: throw Util.missingProperty("alignment", "alignment", reader),
        opacity = opacity ?: throw Util.missingProperty("opacity", "opacity", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader),
        fontSize = fontSize ?: throw Util.missingProperty("fontSize", "fontSize", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader),
        zIndex = zIndex ?: throw Util.missingProperty("zIndex", "zIndex", reader),
        overlayMotionDto = motion ?: throw Util.missingProperty("overlayMotionDto", "motion", reader),
        fontPath = fontPath,
        fontName = fontName
    )
  }

  /**
   * Where writer.name is not called before a value, the key of the field written next is the last
   * argument of the preceding HashUtil call. For example, "transform" is passed along with width,
   * and transformAdapter then writes without its own writer.name call.
   */
  override fun toJson(writer: JsonWriter, value_: TextDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    HashUtil.writeIntValue(value_.id, idAdapter, writer, "start")
    HashUtil.writeLongValue(value_.start, startAdapter, writer, "width")
    HashUtil.writeIntValue(value_.width, idAdapter, writer, "transform")
    transformAdapter.toJson(writer, value_.transform)
    writer.name("color")
    colorAdapter.toJson(writer, value_.color)
    writer.name("value")
    colorAdapter.toJson(writer, value_.value)
    writer.name("alignment")
    alignmentAdapter.toJson(writer, value_.alignment)
    writer.name("opacity")
    opacityAdapter.toJson(writer, value_.opacity)
    writer.name("height")
    HashUtil.writeIntValue(value_.height, idAdapter, writer, "fontSize")
    HashUtil.writeIntValue(value_.fontSize, idAdapter, writer, "fontPath")
    fontPathAdapter.toJson(writer, value_.fontPath)
    writer.name("end")
    HashUtil.writeLongValue(value_.end, startAdapter, writer, "fontName")
    fontPathAdapter.toJson(writer, value_.fontName)
    writer.name("zIndex")
    HashUtil.writeIntValue(value_.zIndex, idAdapter, writer, "motion")
    // motion is the last key; its name is the final argument of the zIndex HashUtil call above.
    overlayMotionAdapter.toJson(writer, value_.overlayMotionDto)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(TextDto)"
}
