/*
 * Reads and writes MediaDto as a JSON object holding an images array and a videos array. Each list
 * is handled by a collection adapter built for its element type, which in turn parses or writes
 * every element with whatever adapter Moshi resolves for ImageDto or VideoDto. Both keys are
 * required and must not be null. Unknown keys are skipped, and the MediaDto is built after the
 * closing brace.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class MediaDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("images", "videos")

  /**
   * Types.newParameterizedType builds List<ImageDto> at runtime, because List::class.java alone
   * carries no element type; without it Moshi could not choose an adapter for the elements.
   */
  private val listOfImageDtoAdapter: JsonAdapter<List<ImageDto>> =
      moshi.adapter<List<ImageDto>>(Types.newParameterizedType(List::class.java,
      ImageDto::class.java), emptySet(), "images")

  /**
   * Built the same way for videos, with VideoDto as the element type.
   */
  private val listOfVideoDtoAdapter: JsonAdapter<List<VideoDto>> =
      moshi.adapter<List<VideoDto>>(Types.newParameterizedType(List::class.java,
      VideoDto::class.java), emptySet(), "videos")

  override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(MediaDto)") }

  override fun fromJson(reader: JsonReader): MediaDto {
    var images: List<ImageDto>? = null
    var videos: List<VideoDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array yields an empty list and is accepted; only a JSON null or an absent key
        // is rejected.
        0 -> images = listOfImageDtoAdapter.fromJson(reader) ?: throw unexpectedNull("images",
            "images", reader)
        1 -> videos = listOfVideoDtoAdapter.fromJson(reader) ?: throw unexpectedNull("videos",
            "videos", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"images":[]} fails here because videos is missing, although images alone was
    // valid.
    return MediaDto(
        images = images ?: throw missingProperty("images", "images", reader),
        videos = videos ?: throw missingProperty("videos", "videos", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MediaDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Images are written before videos, each as a full array produced by its list adapter.
    writer.name("images")
    listOfImageDtoAdapter.toJson(writer, value.images)
    writer.name("videos")
    listOfVideoDtoAdapter.toJson(writer, value.videos)
    writer.endObject()
  }
}
