/*
 * Streams PreviewUrls to and from JSON by hand. fromJson matches each key against options, reads
 * each known value through one nullable String adapter and skips anything else. toJson writes all
 * four keys in a fixed order.
 */
package com.lanrovo.redwood.media.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for adapting [PreviewUrls]
 */
internal class PreviewUrlsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PreviewUrls>() {
  /**
   * selectName returns the index in this list, so the order must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_180p", "_360p", "_480p",
      "_720p")
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "p180")

  override fun fromJson(reader: JsonReader): PreviewUrls? {
    reader.beginObject()
    var t180p: String? = null
    var t360p: String? = null
    var t480p: String? = null
    var t720p: String? = null
    // Every field is optional: a missing key or a JSON null leaves the value null, and a repeated
    // key keeps the last value. For example, {"_360p":"a","x":1} gives p360 = a and leaves the
    // others null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> t180p = stringAdapter.fromJson(reader)
        1 -> t360p = stringAdapter.fromJson(reader)
        2 -> t480p = stringAdapter.fromJson(reader)
        3 -> t720p = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PreviewUrls(
        t180p,
        t360p,
        t480p,
        t720p
    )
  }

  override fun toJson(writer: JsonWriter, value_: PreviewUrls?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_180p")
    stringAdapter.toJson(writer, value_.p180)
    writer.name("_360p")
    stringAdapter.toJson(writer, value_.p360)
    writer.name("_480p")
    stringAdapter.toJson(writer, value_.p480)
    writer.name("_720p")
    stringAdapter.toJson(writer, value_.p720)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PreviewUrls)"
}
