/*
 * Turns a JSON object into Renders and back using Moshi, with one shared MyVideosFree adapter
 * serving all five quality keys. fromJson maps each key to a slot through the options table and
 * leaves absent keys null, while toJson always emits the five keys in a fixed order.
 */
package com.lanrovo.core.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RendersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Renders>() {
  /**
   * The index order here must match the when branches in fromJson: free is 0 and hd2160 is 4.
   */
  private val options: Options = Options.of("free",
      "hd1080", "hd360", "hd720", "hd2160")

  private val myVideosFreeAdapter: JsonAdapter<MyVideosFree?> =
      moshi.adapter(MyVideosFree::class.java, emptySet(), "free")

  /**
   * No key is mandatory and an explicit JSON null is kept as null; if a key repeats, the last
   * value wins.
   */
  override fun fromJson(reader: JsonReader): Renders? {
    var free: MyVideosFree? = null
    var hd1080: MyVideosFree? = null
    var hd360: MyVideosFree? = null
    var hd720: MyVideosFree? = null
    var hd2160: MyVideosFree? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
           free = myVideosFreeAdapter.fromJson(reader)
        }
        1 -> {
           hd1080 = myVideosFreeAdapter.fromJson(reader)
        }
        2 -> {
           hd360 = myVideosFreeAdapter.fromJson(reader)
        }
        3 -> {
           hd720 = myVideosFreeAdapter.fromJson(reader)
        }
        4 -> {
           hd2160 = myVideosFreeAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Renders(
        free = free,
        hd1080 = hd1080,
        hd360 = hd360,
        hd720 = hd720,
        hd2160 = hd2160
    )
  }

  /**
   * A null field is handed to the shared adapter as is rather than being skipped.
   */
  override fun toJson(writer: JsonWriter, value_: Renders?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("free")
    myVideosFreeAdapter.toJson(writer, value_.free)
    writer.name("hd1080")
    myVideosFreeAdapter.toJson(writer, value_.hd1080)
    writer.name("hd360")
    myVideosFreeAdapter.toJson(writer, value_.hd360)
    writer.name("hd720")
    myVideosFreeAdapter.toJson(writer, value_.hd720)
    writer.name("hd2160")
    myVideosFreeAdapter.toJson(writer, value_.hd2160)
    writer.endObject()
  }

  /**
   * Capacity 29 is the exact length: 21 for the prefix, 7 for Renders and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Renders").append(')') }
}
