/*
 * Reads and writes TokenPair as a JSON object whose keys are token and refreshToken. fromJson
 * gathers both strings by key in any order and builds the pair only after the object ends. toJson
 * writes token first, then refreshToken.
 */
package com.lanrovo.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TokenPairJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenPair>() {
  /**
   * Holds JSON names, not property names: index 0 is token, which fills accessToken.
   */
  private val options: Options = Options.of("token", "refreshToken")

  /**
   * This one String adapter reads and writes both tokens.
   */
  private val accessTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  override fun fromJson(reader: JsonReader): TokenPair {
    reader.beginObject()
    var accessToken: String? = null
    var refreshToken: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages give the property name first and the JSON name second, so a null token
        // reports accessToken and token.
        0 -> accessToken = accessTokenAdapter.fromJson(reader) ?: throw unexpectedNull("accessToken",
            "token", reader)
        1 -> refreshToken = accessTokenAdapter.fromJson(reader) ?: throw unexpectedNull("refreshToken",
            "refreshToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both tokens are required; for {"token":"a"}, refreshToken stays null and this throws.
    val result = TokenPair(
        accessToken = accessToken ?: throw missingProperty("accessToken", "token", reader),
        refreshToken = refreshToken ?: throw missingProperty("refreshToken", "refreshToken", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: TokenPair?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    accessTokenAdapter.toJson(writer, value.accessToken)
    writer.name("refreshToken")
    accessTokenAdapter.toJson(writer, value.refreshToken)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(31) { append("GeneratedJsonAdapter(TokenPair)") }
  }
}
