/*
 * Reads and writes RegisterDto as a JSON object by hand. fromJson matches each key against a fixed
 * name table and fills locals that become the constructor arguments, while toJson writes all five
 * names in a fixed order. One string adapter serves all four text fields, and a nullable Int
 * adapter serves userId.
 */
package com.lanrovo.core.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegisterDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterDto>() {
  /**
   * Order matters: selectName returns the index in this list, and the when branches 0 to 4 in
   * fromJson assume exactly this order.
   */
  private val options: Options = Options.of(
      "token",
      "userId",
      "firstName",
      "lastName",
      "email"
      )

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(),
      "token")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(),
      "userId")

  override fun fromJson(reader: JsonReader): RegisterDto {
    // Every local starts as null, so a key absent from the input gives a null field; if a key
    // repeats, the last value read wins.
    var token: String? = null
    var userId: Int? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> token = this.stringAdapter.fromJson(reader)
        1 -> userId = this.nullableIntAdapter.fromJson(reader)
        2 -> firstName = this.stringAdapter.fromJson(reader)
        3 -> lastName = this.stringAdapter.fromJson(reader)
        4 -> email = this.stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader on the next name; without it, the loop
          // would read the value as a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegisterDto(
        token = token,
        userId = userId,
        firstName = firstName,
        lastName = lastName,
        email = email
    )
  }

  override fun toJson(writer: JsonWriter, value: RegisterDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    this.stringAdapter.toJson(writer, value.token)
    writer.name("userId")
    this.nullableIntAdapter.toJson(writer, value.userId)
    writer.name("firstName")
    this.stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    this.stringAdapter.toJson(writer, value.lastName)
    writer.name("email")
    this.stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(RegisterDto)") }
}
