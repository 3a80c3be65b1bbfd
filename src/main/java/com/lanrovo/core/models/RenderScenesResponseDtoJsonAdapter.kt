/*
 * Converts RenderScenesResponseDto to and from a JSON object. fromJson matches keys against a
 * fixed name table, collects the values in locals and then builds the DTO, and toJson writes the
 * fields back in the same order. screenId is the only required field, so reading fails when it is
 * null or absent; every other field falls back to null.
 */
package com.lanrovo.core.models

import jsonoptions.Options
import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiinternal.Util
import app.common.text.HashUtil

class RenderScenesResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RenderScenesResponseDto>() {
  /**
   * The when branches 0 to 4 in fromJson follow this list's order, so reordering the names here
   * breaks the mapping.
   */
  private val options: Options = Options.of(
      "screenId",
      "queueId",
      "previewVideoUrl",
      "previewThumbUrl",
      "state"
      )

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(),
      "screenId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(),
      "queueId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(),
      "previewVideoUrl")

  override fun fromJson(reader: JsonReader): RenderScenesResponseDto {
    // screenId is held as Long? so a missing key can be told apart from a value read; the non-null
    // check happens after the loop.
    var screenId: Long? = null
    var previewVideoUrl: String? = null
    var queueId: Long? = null
    var previewThumbUrl: String? = null
    var state: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit null, as in {"screenId": null}, fails here with unexpectedNull, while an
        // object with no screenId key fails after the loop with missingProperty.
        0 -> screenId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenId",
            "screenId", reader)
        1 -> queueId = this.nullableLongAdapter.fromJson(reader)
        2 -> previewVideoUrl = this.stringAdapter.fromJson(reader)
        3 -> previewThumbUrl = this.stringAdapter.fromJson(reader)
        4 -> state = this.stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RenderScenesResponseDto(
        screenId = screenId ?: throw Util.missingProperty("screenId", "screenId", reader),
        previewVideoUrl = previewVideoUrl,
        queueId = queueId,
        previewThumbUrl = previewThumbUrl,
        state = state
    )
  }

  override fun toJson(writer: JsonWriter, value: RenderScenesResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("screenId")
    // The next line writes the queueId value with no name call of its own, so this call must leave
    // the queueId name written after the screenId value.
    HashUtil.writeValueThenName(value.screenId, this.longAdapter, writer, "queueId")
    this.nullableLongAdapter.toJson(writer, value.queueId)
    writer.name("previewVideoUrl")
    this.stringAdapter.toJson(writer, value.previewVideoUrl)
    writer.name("previewThumbUrl")
    this.stringAdapter.toJson(writer, value.previewThumbUrl)
    writer.name("state")
    this.stringAdapter.toJson(writer, value.state)
    writer.endObject()
  }

  public override fun toString(): String = HashUtil.text(45,
      "GeneratedJsonAdapter(RenderScenesResponseDto)")
}
