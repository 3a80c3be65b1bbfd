/*
 * Maps MediaLibraryDataSubListItem to and from JSON with Moshi, sharing one delegate per value
 * type instead of one per field. fromJson decodes each known key into a nullable local and throws
 * when a required field is JSON null or absent. It also tracks in a mask whether stockFootageId,
 * the only defaulted field, was seen. If it was, the constructor is called directly; otherwise a
 * cached, reflected defaults constructor receives the mask, so stockFootageId takes its default.
 * toJson writes all ten keys.
 */
package com.lanrovo.videoeditor.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaLibraryDataSubListItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<MediaLibraryDataSubListItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fileName", "filePath",
      "height", "id", "mime", "thumbnailPath", "thumbnailVideo", "width", "duration",
      "stockFootageId")

  /**
   * Shared by fileName, filePath and mime, all required strings, so a JSON null for any of them
   * throws in fromJson.
   */
  private val fileNameAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "fileName")

  /**
   * Shared by height, id and width; a JSON null decoded through it makes fromJson throw an
   * unexpected-null error.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "height")

  /**
   * Shared by thumbnailPath and thumbnailVideo, which both accept JSON null without error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "thumbnailPath")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "duration")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "stockFootageId")

  @Volatile
  private var constructor: Constructor<MediaLibraryDataSubListItem>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MediaLibraryDataSubListItem)"

  override fun fromJson(reader: JsonReader): MediaLibraryDataSubListItem {
    // Bit 9 tracks stockFootageId, the tenth constructor parameter and the only one with a
    // default; every other bit stays set throughout.
    var mask0 = -1
    reader.beginObject()
    var fileName: String? = null
    var filePath: String? = null
    var height: Int? = null
    var id: Int? = null
    var mime: String? = null
    var thumbnailPath: String? = null
    var thumbnailVideo: String? = null
    var width: Int? = null
    var duration: Double? = null
    var stockFootageId: Long? = null
    while (reader.hasNext() !!) {
      when (reader.selectName(options)) {
        0 -> fileName = fileNameAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fileName", "fileName", reader)
        1 -> filePath = fileNameAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("filePath", "filePath", reader)
        2 -> height = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("height", "height", reader)
        3 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        4 -> mime = fileNameAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("mime", "mime", reader)
        // Nullable fields without defaults need no mask bit, because an absent key and a JSON null
        // both leave the local null.
        5 -> thumbnailPath = nullableStringAdapter.fromJson(reader)
        6 -> thumbnailVideo = nullableStringAdapter.fromJson(reader)
        7 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
            reader)
        8 -> duration = nullableDoubleAdapter.fromJson(reader)
        9 -> {
          stockFootageId = nullableLongAdapter.fromJson(reader)
          // 0xfffffdff clears bit 9 (0x200), which marks stockFootageId as supplied even when its
          // JSON value is null.
          mask0 = mask0.and(0xfffffdff.toInt())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this only when bit 9 was cleared, meaning stockFootageId appeared; each
    // required field is still checked for absence below.
    if (mask0 == 0xfffffdff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return MediaLibraryDataSubListItem(
          fileName = fileName ?: throw Util.missingProperty("fileName", "fileName", reader),
          filePath = filePath ?: throw Util.missingProperty("filePath", "filePath", reader),
          height = height ?: throw Util.missingProperty("height", "height", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          mime = mime ?: throw Util.missingProperty("mime", "mime", reader),
          thumbnailPath = thumbnailPath,
          thumbnailVideo = thumbnailVideo,
          width = width ?: throw Util.missingProperty("width", "width", reader),
          duration = duration,
          stockFootageId = stockFootageId
      )
    } else {
      // The parameter list mirrors the ten properties in order, followed by the int mask and the
      // defaults marker; primitive int matches the non-null height, id and width.
      val localConstructor: Constructor<MediaLibraryDataSubListItem> = this.constructor ?:
          MediaLibraryDataSubListItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Double::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
      // If stockFootageId was absent, its null local is passed and the set bit 9 makes the
      // constructor use the declared default; missing required fields throw missingProperty before
      // the call.
      return localConstructor.newInstance(
          fileName ?: throw Util.missingProperty("fileName", "fileName", reader),
          filePath ?: throw Util.missingProperty("filePath", "filePath", reader),
          height ?: throw Util.missingProperty("height", "height", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          mime ?: throw Util.missingProperty("mime", "mime", reader),
          thumbnailPath,
          thumbnailVideo,
          width ?: throw Util.missingProperty("width", "width", reader),
          duration,
          stockFootageId,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every key in declaration order, and null optional values go through the nullable
   * delegates.
   */
  override fun toJson(writer: JsonWriter, value_: MediaLibraryDataSubListItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fileName")
    fileNameAdapter.toJson(writer, value_.fileName)
    writer.name("filePath")
    fileNameAdapter.toJson(writer, value_.filePath)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("mime")
    fileNameAdapter.toJson(writer, value_.mime)
    writer.name("thumbnailPath")
    nullableStringAdapter.toJson(writer, value_.thumbnailPath)
    writer.name("thumbnailVideo")
    nullableStringAdapter.toJson(writer, value_.thumbnailVideo)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("duration")
    nullableDoubleAdapter.toJson(writer, value_.duration)
    writer.name("stockFootageId")
    nullableLongAdapter.toJson(writer, value_.stockFootageId)
    writer.endObject()
  }
}
