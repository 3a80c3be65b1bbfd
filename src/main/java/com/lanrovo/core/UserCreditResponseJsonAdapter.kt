/*
 * Reads and writes UserCreditResponse as a JSON object with one required integer,
 * availableCredits. Unlike ErrorMeta there is no default value, so there is no bit mask and no
 * reflective constructor. A missing key and a null value each fail with their own Moshi error.
 */
package com.lanrovo.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserCreditResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserCreditResponse>() {
  /**
   * selectName returns 0 for availableCredits and -1 for every other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("availableCredits")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "availableCredits")

  override fun fromJson(reader: JsonReader): UserCreditResponse {
    var availableCredits: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws unexpectedNull right away. A repeated key keeps only its last value.
        0 -> availableCredits = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableCredits",
            "availableCredits", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, availableCredits is still null here, and missingProperty throws
    // instead of building the object.
    return UserCreditResponse(
        availableCredits = availableCredits ?: throw Util.missingProperty("availableCredits",
            "availableCredits", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserCreditResponse?) {
    if (value == null) {
      // Callers must wrap with nullSafe() to write a null response.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableCredits")
    intAdapter.toJson(writer, value.availableCredits)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UserCreditResponse").append(')') }
}
