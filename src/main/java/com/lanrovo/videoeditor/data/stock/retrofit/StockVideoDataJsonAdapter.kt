/*
 * Converts StockVideoData to and from JSON by hand, using Moshi's streaming reader and writer. The
 * constructor looks up one delegate adapter per value type from the given Moshi, and both
 * directions share those adapters and the key table. Reading collects each field into a nullable
 * local while scanning the object. It builds the data class only after the closing brace, failing
 * on a null value or a missing key. Writing emits all ten keys in a fixed order.
 */
package com.lanrovo.videoeditor.data.stock.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for {@link StockVideoData}.
 */
class StockVideoDataJsonAdapter(moshi: Moshi) :
  JsonAdapter<StockVideoData>() {
  /**
   * selectName matches names against this table, and a key's position here is the index the when
   * branch in fromJson tests. Reordering these names without renumbering the branches would put
   * values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "title", "thumbnail_url",
      "type", "is_new", "preview_urls",
      "duration", "durationMs", "preview_url",
      "preview_url_small")

  /**
   * Shared by id and durationMs, since both are Long.
   */
  private val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
      emptySet(), "id")

  /**
   * One String adapter serves all five String fields: title, thumbnail_url, type, preview_url and
   * preview_url_small.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isNew")

  private val previewUrlsAdapter: JsonAdapter<PreviewUrls> = moshi.adapter<PreviewUrls>(PreviewUrls::class.java,
      emptySet(), "previewUrls")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "duration")

  /**
   * Each local stays null until its key is seen, which is how the final check detects a missing
   * key. If a key repeats, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): StockVideoData {
    var id: Long? = null
    var title: String? = null
    var thumbnailUrl: String? = null
    var type: String? = null
    var isNew: Boolean? = null
    var previewUrls: PreviewUrls? = null
    var duration: Int? = null
    var durationMs: Long? = null
    var previewUrl: String? = null
    var previewUrlSmall: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options and consumes that name. For a
      // name not in the table it returns -1 and leaves the name unread.
      when (reader.selectName(options)) {
        // A JSON null for any field throws unexpectedNull, naming both the Kotlin property and the
        // JSON key, for example thumbnailUrl and thumbnail_url.
        0 -> id = nullableLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        2 -> thumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "thumbnailUrl", "thumbnail_url", reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        4 -> isNew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNew",
            "is_new", reader)
        5 -> previewUrls = previewUrlsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "previewUrls", "preview_urls", reader)
        6 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)
        // The JSON key here is literally durationMs, unlike the snake_case keys around it.
        7 -> durationMs = nullableLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "durationMs", "durationMs", reader)
        8 -> previewUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "previewUrl", "preview_url", reader)
        9 -> previewUrlSmall = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "previewUrlSmall", "preview_url_small", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well to keep the reader aligned. For
          // {"id":7,"extra":[1,2]}, the whole array after "extra" is discarded.
          reader.skipValue()
        }
      }
    }
    // endObject runs before validation, so a missing-key error is raised only after the whole
    // object has been consumed.
    reader.endObject()
    // Every field is required, and the first null local in declaration order throws
    // missingProperty. JSON lacking duration fails here even if the other nine keys are present.
    return StockVideoData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl",
            "thumbnail_url", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        isNew = isNew ?: throw Util.missingProperty("isNew", "is_new", reader),
        previewUrls = previewUrls ?: throw Util.missingProperty("previewUrls", "preview_urls", reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration",
            reader),
        durationMs = durationMs ?: throw Util.missingProperty("durationMs", "durationMs", reader),
        previewUrl = previewUrl ?: throw Util.missingProperty("previewUrl", "preview_url",
            reader),
        previewUrlSmall = previewUrlSmall ?: throw Util.missingProperty("previewUrlSmall",
            "preview_url_small", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StockVideoData?) {
    // A null value is refused with an exception instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, using the JSON names rather than
    // the Kotlin property names.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("thumbnail_url")
    stringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("is_new")
    booleanAdapter.toJson(writer, value_.isNew)
    writer.name("preview_urls")
    previewUrlsAdapter.toJson(writer, value_.previewUrls)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.name("durationMs")
    nullableLongAdapter.toJson(writer, value_.durationMs)
    writer.name("preview_url")
    stringAdapter.toJson(writer, value_.previewUrl)
    writer.name("preview_url_small")
    stringAdapter.toJson(writer, value_.previewUrlSmall)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length: 21 characters for "GeneratedJsonAdapter(", 14 for
   * "StockVideoData" and 1 for ")".
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("StockVideoData").append(')')
  }
}
