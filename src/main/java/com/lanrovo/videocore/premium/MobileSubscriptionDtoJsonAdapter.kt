/*
 * Maps MobileSubscriptionDto to and from a JSON object with nine known keys and skips any others.
 * The nine fields share five Moshi adapters by type. packageName reuses the orderId adapter and
 * purchaseToken reuses the productId adapter; the two Int fields share one adapter, as do the two
 * booleans. fromJson rejects an explicit null on a required key as soon as it is read, and checks
 * for absent required keys only after the object closes. toJson writes all nine keys in
 * declaration order.
 */
package com.lanrovo.videocore.premium

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MobileSubscriptionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MobileSubscriptionDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "packageName", "productId", "purchaseTime", "purchaseState", "purchaseToken", "quantity", "autoRenewing", "acknowledged")

  /**
   * Typed String?, so orderId and packageName may be null or left out, and neither is checked
   * after parsing.
   */
  private val orderIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "orderId")

  /**
   * Non-null String adapter shared by productId and purchaseToken; each use turns a null result
   * into an error.
   */
  private val productIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "productId")

  /**
   * purchaseTime is read as a 64-bit Long, so a value beyond the Int range, such as 5000000000, is
   * kept whole.
   */
  private val purchaseTimeAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "purchaseTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "purchaseState")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "autoRenewing")

  override fun fromJson(reader: JsonReader): MobileSubscriptionDto? {
    var orderId: String? = null
    var packageName: String? = null
    var productId: String? = null
    var purchaseTime: Long ?= null
    var purchaseState: Int ?= null
    var purchaseToken: String? = null
    var quantity: Int ?= null
    var autoRenewing: Boolean ?= null
    var acknowledged: Boolean ?= null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderId = orderIdAdapter.fromJson(reader)
        1 -> packageName = orderIdAdapter.fromJson(reader)
        // A repeated key keeps its last value. An explicit null fails here with unexpectedNull,
        // not later with missingProperty.
        2 -> productId = productIdAdapter.fromJson(reader) ?: throw unexpectedNull("productId", "productId", reader)
        3 -> purchaseTime = purchaseTimeAdapter.fromJson(reader) ?: throw unexpectedNull("purchaseTime", "purchaseTime", reader)
        4 -> purchaseState = intAdapter.fromJson(reader) ?: throw unexpectedNull("purchaseState", "purchaseState", reader)
        5 -> purchaseToken = productIdAdapter.fromJson(reader) ?: throw unexpectedNull("purchaseToken", "purchaseToken", reader)
        6 -> quantity = intAdapter.fromJson(reader) ?: throw unexpectedNull("quantity", "quantity", reader)
        7 -> autoRenewing = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("autoRenewing", "autoRenewing", reader)
        8 -> acknowledged = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("acknowledged", "acknowledged", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked in declaration order and only the first absent one is reported.
    // For example, an object holding only orderId and productId fails on purchaseTime.
    return if (productId == null) {
      throw missingProperty("productId", "productId", reader)
    } else if (purchaseTime == null) {
      throw missingProperty("purchaseTime", "purchaseTime",reader)
    } else if (purchaseState == null) {
      throw missingProperty("purchaseState", "purchaseState",reader)
    } else if (purchaseToken == null) {
      throw missingProperty("purchaseToken", "purchaseToken",reader)
    } else if (quantity == null) {
      throw missingProperty("quantity", "quantity",reader)
    } else if (autoRenewing == null) {
      throw missingProperty("autoRenewing", "autoRenewing",reader)
    } else if (acknowledged == null) {
      throw missingProperty("acknowledged", "acknowledged",reader)
    } else {
      // No parameter has a default, so every field is passed directly and no reflective
      // constructor is needed.
      MobileSubscriptionDto(
          orderId = orderId,
          packageName = packageName,
          productId = productId,
          purchaseTime = purchaseTime,
          purchaseState = purchaseState,
          purchaseToken = purchaseToken,
          quantity = quantity,
          autoRenewing = autoRenewing,
          acknowledged = acknowledged
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MobileSubscriptionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    // A null orderId or packageName goes to the nullable adapter; whether the key then appears
    // depends on the writer's serializeNulls setting.
    orderIdAdapter.toJson(writer, value_.orderId)
    writer.name("packageName")
    orderIdAdapter.toJson(writer, value_.packageName)
    writer.name("productId")
    productIdAdapter.toJson(writer, value_.productId)
    writer.name("purchaseTime")
    purchaseTimeAdapter.toJson(writer, value_.purchaseTime)
    writer.name("purchaseState")
    intAdapter.toJson(writer, value_.purchaseState)
    writer.name("purchaseToken")
    productIdAdapter.toJson(writer, value_.purchaseToken)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.name("autoRenewing")
    booleanAdapter.toJson(writer, value_.autoRenewing)
    writer.name("acknowledged")
    booleanAdapter.toJson(writer, value_.acknowledged)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MobileSubscriptionDto)"
}
