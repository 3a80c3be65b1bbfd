/*
 * Converts SceneData to and from JSON through Moshi. fromJson reads keys in any order into
 * nullable locals, then builds the object once the whole JSON object has been consumed. toJson
 * writes the four keys in a fixed order. Field and element conversion is handled by adapters
 * looked up from the Moshi instance at construction. isSelected and selectedItemsCount are never
 * read or written here.
 */
package com.lanrovo.videoeditor.data.models.scenemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen

class SceneDataJsonAdapter(moshi: Moshi) : JsonAdapter<SceneData>() {
  /**
   * selectName returns the position in this list: id 0, name 1, order 2, screens 3, or -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "order", "screens")

  /**
   * One Int adapter serves both id and order.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val screensAdapter: JsonAdapter<List<Screen>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Screen::class.java),
      emptySet(), "screens")

  override fun fromJson(reader: JsonReader): SceneData {
    var sceneId: Int? = null
    var sceneName: String? = null
    var sceneOrder: Int? = null
    var screens: List<Screen>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once. If a key appears twice, the later value overwrites
        // the earlier one.
        0 -> sceneId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "id", reader)
        1 -> sceneName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
        2 -> sceneOrder = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("order", "order", reader)
        3 -> screens = screensAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("screens", "screens", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The build throws if any of the four keys is absent. For example,
    // {"id":1,"name":"A","order":0} fails on screens.
    return SceneData(
        id = sceneId ?: throw Util.missingProperty("id", "id", reader),
        name = sceneName ?: throw Util.missingProperty("name", "name", reader),
        order = sceneOrder ?: throw Util.missingProperty("order", "order", reader),
        screens = screens ?: throw Util.missingProperty("screens", "screens", reader)
    )
  }

  /**
   * Round-tripping drops UI state: a selected scene is written without isSelected and reads back
   * as false.
   */
  override fun toJson(writer: JsonWriter, value_: SceneData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("screens")
    screensAdapter.toJson(writer, value_.screens)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SceneData)"
}
