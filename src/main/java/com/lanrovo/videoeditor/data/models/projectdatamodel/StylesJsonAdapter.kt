/*
 * Converts a Styles value to and from a JSON object with the keys theme, transition and textStyle,
 * using one shared nullable string adapter for all three. fromJson fills local variables in
 * whatever key order the input uses and builds the object only after the whole object is read, so
 * a missing key simply leaves its field null. toJson always writes the three keys in a fixed
 * order.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JSON adapter for [Styles].
 */
public class StylesJsonAdapter(moshi: Moshi) : JsonAdapter<Styles>() {
  /**
   * The key order here fixes the indexes that selectName returns below: 0 is theme, 1 is
   * transition, 2 is textStyle.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("theme", "transition",
      "textStyle")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "theme")

  @Suppress("DEPRECATION")
  public override fun fromJson(reader: JsonReader): Styles {
    var theme: String? = null
    var transition: String? = null
    var textStyle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> theme = stringAdapter.fromJson(reader)
        1 -> transition = stringAdapter.fromJson(reader)
        2 -> textStyle = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Styles(
        theme = theme,
        transition = transition,
        textStyle = textStyle
    )
  }

  public override fun toJson(writer: JsonWriter, value: Styles?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("theme")
    stringAdapter.toJson(writer, value.theme)
    writer.name("transition")
    stringAdapter.toJson(writer, value.transition)
    writer.name("textStyle")
    stringAdapter.toJson(writer, value.textStyle)
    writer.endObject()
  }

  /**
   * The capacity of 28 is exactly the length of GeneratedJsonAdapter(Styles).
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Styles").append(')') }
}
