/*
 * Converts between a JSON object and a TimelineDto through Moshi, getting each field's adapter
 * from the Moshi instance and requesting list fields as parameterized List types. fromJson
 * collects values by key into local variables and builds the TimelineDto only after the object is
 * closed. A missing required field is therefore reported only after the whole object has been
 * consumed. originalCanvas and templates are the only optional fields; every other field must be
 * present and non-null. toJson writes all eight keys in the declared order.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class TimelineDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineDto>() {

  /**
   * selectName returns the position of a name in this list, which the when branches in fromJson
   * rely on; for example, "overlays" is index 6.
   */
  private val options: Options = Options.of(
    "originalCanvas",
    "canvas",
    "templates",
    "media",
    "transitions",
    "text",
    "overlays",
    "audio"
  )

  private val originalCanvasAdapter: JsonAdapter<CanvasDto> =
    moshi.adapter(CanvasDto::class.java, emptySet(), "originalCanvas")

  private val canvasAdapter: JsonAdapter<CanvasDto> =
    moshi.adapter(CanvasDto::class.java, emptySet(), "canvas")

  /**
   * Types.newParameterizedType builds the List<TemplateItemDto> type at runtime, because
   * List::class.java alone carries no element type and Moshi would not know how to read the items.
   */
  private val templatesAdapter: JsonAdapter<List<TemplateItemDto>> =
    moshi.adapter(
        Types.newParameterizedType(List::class.java, TemplateItemDto::class.java),
        emptySet(),
        "templates"
    )

  private val mediaAdapter: JsonAdapter<MediaDto> =
    moshi.adapter(MediaDto::class.java, emptySet(), "media")

  private val transitionsAdapter: JsonAdapter<List<TransitionDto>> =
    moshi.adapter(
        Types.newParameterizedType(List::class.java, TransitionDto::class.java),
        emptySet(),
        "transitions"
    )

  private val textAdapter: JsonAdapter<List<TextDto>> =
    moshi.adapter(
        Types.newParameterizedType(List::class.java, TextDto::class.java),
        emptySet(),
        "text"
    )

  private val overlaysAdapter: JsonAdapter<List<OverlayDto>> =
    moshi.adapter(
        Types.newParameterizedType(List::class.java, OverlayDto::class.java),
        emptySet(),
        "overlays"
    )

  private val audioAdapter: JsonAdapter<List<AudioDto>> =
    moshi.adapter(
        Types.newParameterizedType(List::class.java, AudioDto::class.java),
        emptySet(),
        "audio"
    )

  override fun fromJson(reader: JsonReader): TimelineDto {
    var originalCanvas: CanvasDto? = null
    var canvas: CanvasDto? = null
    var templates: List<TemplateItemDto>? = null
    var media: MediaDto? = null
    var transitions: List<TransitionDto>? = null
    var text: List<TextDto>? = null
    var overlays: List<OverlayDto>? = null
    var audio: List<AudioDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // originalCanvas is optional: a JSON null and an absent key both leave it null.
        0 ->
          
          originalCanvas = originalCanvasAdapter.fromJson(reader)
        1 -> {
            canvas = canvasAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canvas", "canvas",
                    reader)
            
          }
        // templates is optional as well, so its result is stored without a null check.
        2 ->
          
          templates = templatesAdapter.fromJson(reader)
        3 -> {
            media = mediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media", reader)
            
          }
        4 -> {
            transitions = transitionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transitions",
                    "transitions", reader)
            
          }
        5 -> {
            text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
            
          }
        6 -> {
            overlays = overlaysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overlays",
                    "overlays", reader)
            
          }
        7 -> {
            audio = audioAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio", "audio", reader)
            
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader aligned on the next key, so unrecognised
          // keys are ignored rather than failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields throw missingProperty here if their key never appeared. Nothing checks list
    // sizes, so the lists may be empty.
    return TimelineDto(
        originalCanvas = originalCanvas,
        canvas = canvas ?: throw Util.missingProperty("canvas", "canvas", reader),
        templates = templates,
        media = media ?: throw Util.missingProperty("media", "media", reader),
        transitions = transitions ?: throw Util.missingProperty("transitions", "transitions", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        overlays = overlays ?: throw Util.missingProperty("overlays", "overlays", reader),
        audio = audio ?: throw Util.missingProperty("audio", "audio", reader)
    )
  }

  /**
   * No field is left out: originalCanvas and templates are written under their keys even when
   * null, and their adapters decide what a null becomes.
   */
  override fun toJson(writer: JsonWriter, value_: TimelineDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("originalCanvas")
    originalCanvasAdapter.toJson(writer, value_.originalCanvas)
    writer.name("canvas")
    canvasAdapter.toJson(writer, value_.canvas)
    writer.name("templates")
    templatesAdapter.toJson(writer, value_.templates)
    writer.name("media")
    mediaAdapter.toJson(writer, value_.media)
    writer.name("transitions")
    transitionsAdapter.toJson(writer, value_.transitions)
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("overlays")
    overlaysAdapter.toJson(writer, value_.overlays)
    writer.name("audio")
    audioAdapter.toJson(writer, value_.audio)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(TimelineDto)"
}
