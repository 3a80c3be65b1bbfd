/*
 * Converts between a JSON object and a TransformDto through Moshi. One Double adapter serves
 * rotate, scale and both margins, and one Boolean adapter serves the two flip flags. fromJson
 * requires all six keys with non-null values and ignores unknown ones. toJson writes them back in
 * a fixed order.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.common.text.HashUtil

class TransformDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TransformDto>() {

  /**
   * This order fixes the selectName indices used by the branches in fromJson; for example, "scale"
   * is index 3.
   */
  private val options: Options = Options.of(
    "rotate",
    "flipHorizontal",
    "flipVertical",
    "scale",
    "marginLeft",
    "marginTop"
  )

  private val doubleAdapter: JsonAdapter<Double> =
    moshi.adapter(Double::class.java, emptySet(), "rotate")

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.java, emptySet(), "flipHorizontal")

  /**
   * A repeated key keeps its last value. A JSON null throws immediately, while a key that never
   * appears throws only after endObject.
   */
  override fun fromJson(reader: JsonReader): TransformDto {
    var rotate: Double? = null
    var flipHorizontal: Boolean? = null
    var flipVertical: Boolean? = null
    var scale: Double? = null
    var marginLeft: Double? = null
    var marginTop: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            rotate = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rotate", "rotate",
                    reader)
            
          }
        1 -> {
            flipHorizontal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flipHorizontal",
                    "flipHorizontal", reader)
            
          }
        2 -> {
            flipVertical = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flipVertical",
                    "flipVertical", reader)
            
          }
        3 -> {
            scale = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scale", "scale", reader)
            
          }
        4 -> {
            marginLeft = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marginLeft",
                    "marginLeft", reader)
            
          }
        5 -> {
            marginTop = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("marginTop",
                    "marginTop", reader)
            
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments go by position, so they must stay in the order of TransformDto's constructor.
    // Swapping two Double fields, such as rotate and scale, would still compile but would store
    // the values under the wrong properties.
    return TransformDto(
        rotate ?: throw Util.missingProperty("rotate", "rotate", reader),
        flipHorizontal ?: throw Util.missingProperty("flipHorizontal",
            "flipHorizontal", reader),
        flipVertical ?: throw Util.missingProperty("flipVertical", "flipVertical",
            reader),
        scale ?: throw Util.missingProperty("scale", "scale", reader),
        marginLeft ?: throw Util.missingProperty("marginLeft", "marginLeft", reader),
        marginTop ?: throw Util.missingProperty("marginTop", "marginTop", reader)
    )
  }

  /**
   * Keys come out in the same order as the options list. After rotate, scale and marginLeft, the
   * next key is passed as the last argument of the HashUtil call instead of through writer.name.
   * For example, "marginTop" is passed with marginLeft, just before marginTop's value is written.
   */
  override fun toJson(writer: JsonWriter, value_: TransformDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rotate")
    HashUtil.writeDoubleValue(value_.rotate, doubleAdapter, writer, "flipHorizontal")
    booleanAdapter.toJson(writer, value_.flipHorizontal)
    writer.name("flipVertical")
    booleanAdapter.toJson(writer, value_.flipVertical)
    writer.name("scale")
    HashUtil.writeDoubleValue(value_.scale, doubleAdapter, writer, "marginLeft")
    HashUtil.writeDoubleValue(value_.marginLeft, doubleAdapter, writer, "marginTop")
    doubleAdapter.toJson(writer, value_.marginTop)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(TransformDto)"
}
