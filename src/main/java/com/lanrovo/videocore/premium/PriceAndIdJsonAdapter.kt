/*
 * Converts PriceAndId to and from a JSON object with a required number, price, and a required
 * string, appleProductId; other keys are skipped. fromJson gathers both into nullable locals and
 * builds the object only when both were found. toJson writes them back in that order.
 */
package com.lanrovo.videocore.premium

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PriceAndIdJsonAdapter(moshi: Moshi) : JsonAdapter<PriceAndId>() {

  private val options: JsonReader.Options = JsonReader.Options.of("price", "appleProductId")

  /**
   * price is read as a Double, so an integral JSON value such as 5 becomes 5.0.
   */
  private val priceAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "price")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "appleProductId")

  override fun fromJson(reader: JsonReader): PriceAndId? {
    var price: Double? = null
    var appleProductId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails at once, and a repeated key keeps its last value.
        0 -> price = priceAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price", reader)
        1 -> appleProductId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("appleProductId", "appleProductId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // price is checked first, so an empty object reports price as the missing property.
    return if (price == null) {
      throw missingProperty("price", "price", reader)
    } else if (appleProductId == null) {
      throw missingProperty("appleProductId", "appleProductId", reader)
    } else {
      PriceAndId(
          price = price,
          appleProductId = appleProductId
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PriceAndId?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    priceAdapter.toJson(writer, value_.price)
    writer.name("appleProductId")
    stringAdapter.toJson(writer, value_.appleProductId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PriceAndId)"
}
