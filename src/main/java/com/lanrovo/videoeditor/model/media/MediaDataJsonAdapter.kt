/*
 * Converts MediaData to and from JSON, delegating each field to an adapter from the given Moshi.
 * Reading tracks in a bit mask which defaulted fields appeared, then calls the constructor
 * directly or through a cached reflective defaults constructor; writing emits all three keys.
 */
package com.lanrovo.videoeditor.model.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MediaDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MediaData>() {
  /**
   * Indices into this list, 0 to 2, are what selectName returns below; -1 means an unmatched key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("folderId", "images", "videos")

  private val folderIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "folderId")

  private val imagesAdapter: JsonAdapter<List<MediaImage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MediaImage::class.java), emptySet(),
      "images")

  private val videosAdapter: JsonAdapter<List<MediaVideo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MediaVideo::class.java), emptySet(),
      "videos")

  @Volatile
  private var constructorRef: Constructor<MediaData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"MediaData"})"

  override fun fromJson(reader: JsonReader): MediaData {
    var folderId: Int? = null
    var images: List<MediaImage>? = null
    var videos: List<MediaVideo>? = null
    // Bits start set; reading images clears bit 1 and videos bit 2, and a bit left set makes the
    // defaults constructor use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // folderId
          folderId = folderIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("folderId",
              "folderId", reader)
        }
        1 -> {
          // images
          images = imagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // videos
          videos = videosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videos", "videos",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both lists were read: -1 minus bits 1 and 2 is 0xfffffff9, so the casts hold. With only
    // images present the mask is 0xfffffffd and the reflective path gives videos an empty list.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MediaData(
          folderId = folderId ?: throw Util.missingProperty("folderId", "folderId", reader),
          images = images as List<MediaImage>,
          videos = videos as List<MediaVideo>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MediaData> = this.constructorRef ?:
          MediaData::class.java.getDeclaredConstructor(Int::class.java, List::class.java,
          List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // A missing folderId throws here as well, since it has no default; the trailing null fills
      // the marker parameter.
      return localConstructor.newInstance(
          folderId ?: throw Util.missingProperty("folderId", "folderId", reader),
          images,
          videos,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MediaData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("folderId")
    folderIdAdapter.toJson(writer, value_.folderId)
    writer.name("images")
    imagesAdapter.toJson(writer, value_.images)
    writer.name("videos")
    videosAdapter.toJson(writer, value_.videos)
    writer.endObject()
  }
}
