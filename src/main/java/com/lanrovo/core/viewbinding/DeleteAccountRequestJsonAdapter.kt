/*
 * Converts DeleteAccountRequest to and from a JSON object with the keys token, reasonId and
 * message, passing each value to adapters taken from the given Moshi instance. Reading accepts the
 * keys in any order and stores them in nullable locals. It builds the object only after the
 * closing brace, and only if all three keys were seen. Writing always emits the three keys in the
 * same fixed order.
 */
package com.lanrovo.core.viewbinding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class DeleteAccountRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeleteAccountRequest>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is token, 1 is reasonId, 2 is
   * message. Reordering one without the other assigns values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "reasonId", "message")

  /**
   * One adapter serves both token and message, since both are strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "reasonId")

  override fun fromJson(reader: JsonReader): DeleteAccountRequest {
    var token: String? = null
    var reasonId: Int? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here at once, rather than being left for the
        // missing-property check after the loop.
        0 -> token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("token", "token", reader)
        1 -> reasonId = intAdapter.fromJson(reader) ?: throw unexpectedNull("reasonId", "reasonId", reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so an object holding only token and message
    // fails here on reasonId.
    return DeleteAccountRequest(
        token = token ?: throw missingProperty("token", "token", reader),
        reasonId = reasonId ?: throw missingProperty("reasonId", "reasonId", reader),
        message = message ?: throw missingProperty("message", "message", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteAccountRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("reasonId")
    intAdapter.toJson(writer, value_.reasonId)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * The capacity 42 is the exact length of the result: 21 characters of prefix, 20 of the class
   * name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("DeleteAccountRequest").append(')')
  }
}
