/*
 * Converts AppReviewRequest to and from a JSON object with Moshi. fromJson matches each key by its
 * position in options, decodes it with a per-field delegate adapter and records in a bit mask
 * which defaulted parameters arrived. When both defaulted fields are present it calls the
 * constructor directly. Otherwise it calls the Kotlin defaults constructor through reflection, so
 * the data class's own defaults fill the gaps. toJson writes all three keys in declaration order.
 */
package com.lanrovo.videocore.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppReviewRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AppReviewRequest>() {
  /**
   * Index order here is the value selectName returns, so it must match the 0, 1 and 2 branches in
   * fromJson; -1 means a key not in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appVersionCode",
      "requestDateTimeStamp", "result")

  private val appVersionCodeAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "appVersionCode")

  private val requestDateTimeStampAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "requestDateTimeStamp")

  private val resultAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "result")

  @Volatile
  private var constructor: Constructor<AppReviewRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AppReviewRequest)"

  override fun fromJson(reader: JsonReader): AppReviewRequest {
    // Every bit starts set, and a bit is cleared when its defaulted parameter is read: bit 0 for
    // appVersionCode and bit 1 for requestDateTimeStamp.
    var mask0 = -1
    reader.beginObject()
    var appVersionCode: Int? = 0
    var requestDateTimeStamp: Long? = 0L
    var result: Int? = null
    while (reader.hasNext() !!) {
      when (reader.selectName(options)) {
        0 -> {
          appVersionCode = appVersionCodeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("appVersionCode", "appVersionCode", reader)
          mask0 = mask0.and(0xfffffffe.toInt())
        }
        1 -> {
          requestDateTimeStamp = requestDateTimeStampAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("requestDateTimeStamp", "requestDateTimeStamp", reader)
          mask0 = mask0.and(0xfffffffd.toInt())
        }
        // result has no default, so it takes no mask bit; a JSON null and an absent key both leave
        // it null.
        2 -> result = resultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading both defaulted fields clears bits 0 and 1 of -1, which gives 0xfffffffc.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return AppReviewRequest(
          appVersionCode = appVersionCode !!,
          requestDateTimeStamp = requestDateTimeStamp !!,
          result = result
      )
    } else {
      // Resolved once by reflection and cached in the volatile field; the trailing int and marker
      // parameters belong to the Kotlin defaults constructor.
      val localConstructor: Constructor<AppReviewRequest> = this.constructor ?:
          AppReviewRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor =
          it }
      // Set mask bits make that constructor ignore the placeholder locals. For example, if only
      // appVersionCode arrives, the mask is 0xfffffffe, bit 1 stays set, and requestDateTimeStamp
      // gets its declared default of 7 instead of the 0L placeholder.
      return localConstructor.newInstance(appVersionCode, requestDateTimeStamp, result, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AppReviewRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appVersionCode")
    appVersionCodeAdapter.toJson(writer, value_.appVersionCode)
    writer.name("requestDateTimeStamp")
    requestDateTimeStampAdapter.toJson(writer, value_.requestDateTimeStamp)
    writer.name("result")
    resultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
