/*
 * Reads and writes SceneParent JSON with Moshi. fromJson collects the three keys into nullable
 * locals and builds the object only after the closing brace. Each SceneData in data is parsed by
 * the list adapter obtained from Moshi. toJson writes data, message and status in that order.
 */
package com.lanrovo.videoeditor.data.models.scenemodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SceneParentJsonAdapter(moshi: Moshi) : JsonAdapter<SceneParent>() {
  /**
   * The index order here must match the when branches: data 0, message 1, status 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message", "status")

  private val dataAdapter: JsonAdapter<List<SceneData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SceneData::class.java),
      emptySet(), "data")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val statusAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "status")

  override fun fromJson(reader: JsonReader): SceneParent {
    var data: List<SceneData>? = null
    var message: String? = null
    var status: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages name the Kotlin property as data_ alongside the JSON key data.
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        1 -> message = messageAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("message", "message", reader)
        2 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned, so extra keys don't
          // break the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys are required. For example, {"data":[],"status":200} throws because message is
    // missing.
    return SceneParent(
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SceneParent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SceneParent)"
}
