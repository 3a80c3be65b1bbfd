/*
 * Reads and writes TemplateItemDto as a JSON object with 23 named fields, passing each value to a
 * sub-adapter taken from the Moshi instance at construction. fromJson matches keys against a fixed
 * Options table and collects the values into local nullable variables. It then builds the object
 * directly, or, when "quality" is absent, through a reflective defaults constructor cached in
 * constructorRef. A required field that is JSON null or missing raises an error, while nullable
 * fields stay null. toJson writes all 23 keys in the Options order.
 */
package com.lanrovo.redwood.project

import app.editor2.ProcessState
import app.editor2.SceneSection
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

/**
 * Every sub-adapter is looked up from moshi once during construction, so their configuration is
 * fixed for the adapter's lifetime.
 */
class TemplateItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TemplateItemDto>() {
  /**
   * Each key's position here is the index that selectName returns, so the when branches 0 to 22 in
   * fromJson depend on this order; inserting a key shifts every later branch.
   */
  private val options: Options = Options.of(
      *arrayOf("id", "start", "end", "trackStart", "trackEnd", "videoSource", "imageSource",
      "width", "height", "transform", "audio", "zIndex", "filter", "adjustments", "maxDuration",
      "templateType", "templateId", "templateProjectId", "screenId", "lastKnownState",
      "renderingProgress", "thumbnailUrl", "quality"))

  /**
   * Shared by every non-null Int field (id, width, height, zIndex, templateId and
   * renderingProgress); the "id" argument is only a label.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
          emptySet(), "id")

  /**
   * Shared by start, end, trackStart, trackEnd, maxDuration and templateProjectId; screenId uses
   * the boxed adapter further down instead, so it may be null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
          emptySet(), "start")

  private val videoSourceAdapter: JsonAdapter<VideoSource?> =
          moshi.adapter(VideoSource::class.java, emptySet(), "videoSource")

  private val imageSourceAdapter: JsonAdapter<ImageSource?> =
          moshi.adapter(ImageSource::class.java, emptySet(), "imageSource")

  private val transformAdapter: JsonAdapter<TransformDto> =
          moshi.adapter(TransformDto::class.java, emptySet(), "transform")

  private val audioAdapter: JsonAdapter<VideoAudio?> = moshi.adapter(VideoAudio::class.java,
          emptySet(), "audio")

  private val filterAdapter: JsonAdapter<FilterDto?> = moshi.adapter(FilterDto::class.java,
          emptySet(), "filter")

  private val adjustmentsAdapter: JsonAdapter<FrameAdjustmentsDto> =
          moshi.adapter(FrameAdjustmentsDto::class.java, emptySet(), "adjustments")

  private val templateTypeAdapter: JsonAdapter<SceneSection> =
          moshi.adapter(SceneSection::class.java, emptySet(), "templateType")

  /**
   * Caches the defaults constructor after its first reflective lookup; volatile makes a stored
   * value visible to other threads, and if two threads race, each one repeats the same lookup and
   * stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<TemplateItemDto>? = null

  /**
   * Expects the reader to be at the start of an object; it consumes the whole object, unknown keys
   * included, and leaves the reader just past its end.
   */
  override fun fromJson(reader: JsonReader): TemplateItemDto {
    var result: TemplateItemDto
    reader.beginObject()
    // Each cleared bit marks a defaulted constructor parameter that was present in the JSON.
    var mask0 = -1
    // A null here means the key has not been seen; if a key repeats, the last value wins because
    // each branch overwrites its variable.
    var id: Int? = null
    var start: Long? = null
    var end: Long? = null
    var trackStart: Long? = null
    var trackEnd: Long? = null
    var videoSource: VideoSource? = null
    var imageSource: ImageSource? = null
    var width: Int? = null
    var height: Int? = null
    var transform: TransformDto? = null
    var audio: VideoAudio? = null
    var zIndex: Int? = null
    var filter: FilterDto? = null
    var adjustments: FrameAdjustmentsDto? = null
    var maxDuration: Long? = null
    var templateType: SceneSection? = null
    var templateId: Int? = null
    var templateProjectId: Long? = null
    var screenId: Long? = null
    var lastKnownState: ProcessState? = null
    var renderingProgress: Int? = null
    var thumbnailUrl: String? = null
    var quality: Int? = null
    // The loop does not depend on key order in the JSON; selectName maps each key to its Options
    // index, or to -1 when the key is unknown.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field fails at once with unexpectedNull, which is distinct
        // from the missingProperty error raised after the loop when the key never appeared.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        1 -> start = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
               reader)

        2 -> end = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)

        3 -> trackStart = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackStart",
                "trackStart", reader)

        4 -> trackEnd = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackEnd",
                "trackEnd", reader)

        // Nullable fields take the adapter's result as is, so a JSON null and an absent key both
        // leave null.
        5 -> {
          videoSource = videoSourceAdapter.fromJson(reader)
        }
        6 -> {
          imageSource = imageSourceAdapter.fromJson(reader)
        }
        7 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)

        8 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
               reader)

        9 -> transform = transformAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transform",
                "transform", reader)

        10 -> {
          audio = audioAdapter.fromJson(reader)
        }
        11 -> zIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zIndex", "zIndex",
               reader)

        12 -> {
          filter = filterAdapter.fromJson(reader)
        }
        13 -> adjustments = adjustmentsAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("adjustments", "adjustments", reader)

        14 -> maxDuration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxDuration",
                "maxDuration", reader)

        15 -> templateType = templateTypeAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("templateType", "templateType", reader)

        16 -> templateId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("templateId",
                "templateId", reader)

        17 -> templateProjectId = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("templateProjectId", "templateProjectId", reader)

        18 -> {
          screenId = screenIdAdapter.fromJson(reader)
        }
        19 -> {
          lastKnownState = lastKnownStateAdapter.fromJson(reader)
        }
        20 -> renderingProgress = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("renderingProgress", "renderingProgress", reader)

        21 -> thumbnailUrl = thumbnailUrlAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)

        22 -> {
          // quality is the only parameter with a default; its parameter index is 22 (id is bit 0),
          // and the constant is -1 with just bit 22 cleared.
          quality = qualityAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the key and skipValue drops the whole value,
          // nested objects included, so the next hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with "quality": 3 in the input, the mask equals 0xffbfffff and the constructor is
    // called directly with quality 3; without that key the mask stays -1 and the else branch runs.
    if (mask0 == 0xffbfffff.toInt()) {
      // Every defaulted parameter was read, so the constructor is called directly.
      result = TemplateItemDto(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          start = start ?: throw Util.missingProperty("start", "start", reader),
          end = end ?: throw Util.missingProperty("end", "end", reader),
          trackStart = trackStart ?: throw Util.missingProperty("trackStart", "trackStart", reader),
          trackEnd = trackEnd ?: throw Util.missingProperty("trackEnd", "trackEnd", reader),
          videoSource = videoSource,
          imageSource = imageSource,
          width = width ?: throw Util.missingProperty("width", "width", reader),
          height = height ?: throw Util.missingProperty("height", "height", reader),
          transform = transform ?: throw Util.missingProperty("transform", "transform", reader),
          audio = audio,
          zIndex = zIndex ?: throw Util.missingProperty("zIndex", "zIndex", reader),
          filter = filter,
          adjustments = adjustments ?: throw Util.missingProperty("adjustments", "adjustments",
                  reader),
          maxDuration = maxDuration ?: throw Util.missingProperty("maxDuration", "maxDuration",
                  reader),
          templateType = templateType ?: throw Util.missingProperty("templateType", "templateType",
                  reader),
          templateId = templateId ?: throw Util.missingProperty("templateId", "templateId", reader),
          templateProjectId = templateProjectId ?: throw
                  Util.missingProperty("templateProjectId", "templateProjectId", reader),
          screenId = screenId,
          lastKnownState = lastKnownState,
          renderingProgress = renderingProgress ?: throw
                  Util.missingProperty("renderingProgress", "renderingProgress", reader),
          thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl",
                  reader),
          quality = quality
      )
    } else {
      // Some defaulted parameters are missing: the synthetic defaults constructor is invoked
      // reflectively with the mask so that their default values apply.
      val localConstructor: Constructor<TemplateItemDto> = this.constructorRef ?:
          TemplateItemDto::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, VideoSource::class.java,
              ImageSource::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              TransformDto::class.java, VideoAudio::class.java, Int::class.javaPrimitiveType,
              FilterDto::class.java, FrameAdjustmentsDto::class.java,
              Long::class.javaPrimitiveType, SceneSection::class.java,
              Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
              Long::class.javaObjectType, ProcessState::class.java, Int::class.javaPrimitiveType,
              String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments must follow the parameter types listed in the lookup: the 23 values, then mask0,
      // whose set bit 22 tells the constructor to use quality's default, then null for the marker
      // parameter. Required fields are still checked here, so a missing "id" throws before
      // anything is constructed.
      result = localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          start ?: throw Util.missingProperty("start", "start", reader),
          end ?: throw Util.missingProperty("end", "end", reader),
          trackStart ?: throw Util.missingProperty("trackStart", "trackStart", reader),
          trackEnd ?: throw Util.missingProperty("trackEnd", "trackEnd", reader),
          videoSource,
          imageSource,
          width ?: throw Util.missingProperty("width", "width", reader),
          height ?: throw Util.missingProperty("height", "height", reader),
          transform ?: throw Util.missingProperty("transform", "transform", reader),
          audio,
          zIndex ?: throw Util.missingProperty("zIndex", "zIndex", reader),
          filter,
          adjustments ?: throw Util.missingProperty("adjustments", "adjustments", reader),
          maxDuration ?: throw Util.missingProperty("maxDuration", "maxDuration", reader),
          templateType ?: throw Util.missingProperty("templateType", "templateType", reader),
          templateId ?: throw Util.missingProperty("templateId", "templateId", reader),
          templateProjectId ?: throw Util.missingProperty("templateProjectId", "templateProjectId",
                  reader),
          screenId,
          lastKnownState,
          renderingProgress ?: throw Util.missingProperty("renderingProgress", "renderingProgress",
                  reader),
          thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader),
          quality,
          mask0,
          null
      )
    }
    return result
  }

  /**
   * Rejects a null top-level value; otherwise it writes every key in Options order whatever the
   * value. Nullable fields pass null to their adapters, and the writer's null handling decides
   * whether such a key appears.
   */
  override fun toJson(writer: JsonWriter, value_: TemplateItemDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("start")
    longAdapter.toJson(writer, value_.start)
    writer.name("end")
    longAdapter.toJson(writer, value_.end)
    writer.name("trackStart")
    longAdapter.toJson(writer, value_.trackStart)
    writer.name("trackEnd")
    longAdapter.toJson(writer, value_.trackEnd)
    writer.name("videoSource")
    videoSourceAdapter.toJson(writer, value_.videoSource)
    writer.name("imageSource")
    imageSourceAdapter.toJson(writer, value_.imageSource)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("transform")
    transformAdapter.toJson(writer, value_.transform)
    writer.name("audio")
    audioAdapter.toJson(writer, value_.audio)
    writer.name("zIndex")
    intAdapter.toJson(writer, value_.zIndex)
    writer.name("filter")
    filterAdapter.toJson(writer, value_.filter)
    writer.name("adjustments")
    adjustmentsAdapter.toJson(writer, value_.adjustments)
    writer.name("maxDuration")
    longAdapter.toJson(writer, value_.maxDuration)
    writer.name("templateType")
    templateTypeAdapter.toJson(writer, value_.templateType)
    writer.name("templateId")
    intAdapter.toJson(writer, value_.templateId)
    writer.name("templateProjectId")
    longAdapter.toJson(writer, value_.templateProjectId)
    writer.name("screenId")
    screenIdAdapter.toJson(writer, value_.screenId)
    writer.name("lastKnownState")
    lastKnownStateAdapter.toJson(writer, value_.lastKnownState)
    writer.name("renderingProgress")
    intAdapter.toJson(writer, value_.renderingProgress)
    writer.name("thumbnailUrl")
    thumbnailUrlAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("quality")
    qualityAdapter.toJson(writer, value_.quality)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"TemplateItemDto"})"

  /**
   * Although declared after the methods, this is initialized during construction, before fromJson
   * or toJson can use it; the boxed Long lets screenId be read and written as null.
   */
  private val screenIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "screenId")

  private val lastKnownStateAdapter: JsonAdapter<ProcessState?> =
          moshi.adapter(ProcessState::class.java, emptySet(), "lastKnownState")

  /**
   * A non-null String adapter; fromJson pairs it with unexpectedNull, so thumbnailUrl is never
   * built as null.
   */
  private val thumbnailUrlAdapter: JsonAdapter<String> =
          moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")

  /**
   * Boxed Int so that quality may be null; unlike the other nullable fields, it also has a
   * constructor default, which mask0 tracks.
   */
  private val qualityAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "quality")
}
