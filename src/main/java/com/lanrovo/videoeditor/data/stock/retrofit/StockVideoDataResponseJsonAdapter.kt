/*
 * Reads and writes StockVideoDataResponse through a list adapter that Moshi builds for
 * List<StockVideoData>. That list adapter hands each element to whatever adapter Moshi resolves
 * for StockVideoData. The read path scans the object for "info", skips any other key and fails if
 * "info" is absent or null.
 */
package com.lanrovo.videoeditor.data.stock.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for {@link StockVideoDataResponse}.
 */
class StockVideoDataResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<StockVideoDataResponse>() {
  /**
   * With only one known key, selectName returns 0 for "info" and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("info")

  /**
   * Built from a parameterized List<StockVideoData> type, because List::class.java alone would
   * lose the element type to erasure.
   */
  private val listStockVideoDataAdapter: JsonAdapter<List<StockVideoData>> =
      moshi.adapter<List<StockVideoData>>(Types.newParameterizedType(List::class.java,
      StockVideoData::class.java), emptySet(), "info")

  override fun fromJson(reader: JsonReader): StockVideoDataResponse {
    var info: List<StockVideoData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for info throws, while an empty array yields an empty list.
        0 -> info = listStockVideoDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info",
            "info", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If info never appeared, missingProperty throws. If the info key repeats, the last list wins.
    return StockVideoDataResponse(
        info = info ?: throw Util.missingProperty("info", "info", reader)
    )
  }

  /**
   * Like the StockVideoData adapter, this refuses a null value rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: StockVideoDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("info")
    listStockVideoDataAdapter.toJson(writer, value_.info)
    writer.endObject()
  }

  /**
   * Capacity 44 is 21 characters for "GeneratedJsonAdapter(", plus 22 for
   * "StockVideoDataResponse", plus 1 for ")".
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("StockVideoDataResponse").append(')')
  }
}
