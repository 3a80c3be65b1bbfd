/*
 * Reads and writes StyleData JSON through Moshi. Unlike the scene adapters, no key is required:
 * fromJson stores whatever each delegate returns and builds the object even when keys are missing.
 * One list adapter serves theme, transition and textStyle because they share a type.
 */
package com.lanrovo.videoeditor.data.models.stylemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class StyleDataJsonAdapter(moshi: Moshi) : JsonAdapter<StyleData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("svg", "theme", "transition",
      "textStyle")

  private val svgAdapter: JsonAdapter<Svg> = moshi.adapter(Svg::class.java, emptySet(), "svg")

  /**
   * This adapter is reused for three keys, so changing one of those field types needs an adapter
   * of its own.
   */
  private
      val themeListAdapter: JsonAdapter<List<ThemeTransTextModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ThemeTransTextModel::class.java),
      emptySet(), "theme")

  /**
   * For example, {"theme":[]} yields an empty theme list, with svg, transition and textStyle left
   * null.
   */
  override fun fromJson(reader: JsonReader): StyleData {
    var svg: Svg? = null
    var theme: List<ThemeTransTextModel>? = null
    var transition: List<ThemeTransTextModel>? = null
    var textStyle: List<ThemeTransTextModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // There is no null check here, so a value the delegate returns as null is kept as null.
      when (reader.selectName(options)) {
        0 -> svg = svgAdapter.fromJson(reader)
        1 -> theme = themeListAdapter.fromJson(reader)
        2 -> transition = themeListAdapter.fromJson(reader)
        3 -> textStyle = themeListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StyleData(
        svg = svg,
        theme = theme,
        transition = transition,
        textStyle = textStyle
    )
  }

  /**
   * Writes all four keys in a fixed order, passing each nullable value straight to its delegate
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: StyleData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("svg")
    svgAdapter.toJson(writer, value_.svg)
    writer.name("theme")
    themeListAdapter.toJson(writer, value_.theme)
    writer.name("transition")
    themeListAdapter.toJson(writer, value_.transition)
    writer.name("textStyle")
    themeListAdapter.toJson(writer, value_.textStyle)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(StyleData)"
}
