/*
 * Reads and writes UserInfoDto as a JSON object with the keys userId and userEmail. fromJson reads
 * every key first, skipping unknown ones, and checks for absent fields only after endObject;
 * toJson writes both keys in that order.
 */
package com.lanrovo.redwood.project

class UserInfoDtoJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.lanrovo.redwood.project.UserInfoDto>() {
    private val options = com.squareup.moshi.JsonReader.Options.of("userId","userEmail")
    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "userId")
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userEmail")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.lanrovo.redwood.project.UserInfoDto {
        reader.beginObject()
        var userId: Int? = null
        var userEmail: String? = null
        while (reader.hasNext()) {
            // Index 0 is userId and index 1 is userEmail, per options; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> userId = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("userId","userId", reader).also{throw it}
                // An explicit JSON null throws here, so userEmail can never reach the constructor
                // as null.
                1 -> userEmail = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("userEmail","userEmail", reader).also{throw it}
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // If either key never appeared, missingProperty throws, with userId checked first; for
        // example, {"userEmail":"a"} fails on userId.
        return com.lanrovo.redwood.project.UserInfoDto(
            userId = userId ?: throw com.squareup.moshi.internal.Util.missingProperty("userId","userId", reader).also{throw it},
            userEmail = userEmail ?: throw com.squareup.moshi.internal.Util.missingProperty("userEmail","userEmail", reader).also{throw it}
        )
    }
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: com.lanrovo.redwood.project.UserInfoDto?) {
        // A null DTO is refused instead of being written as JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("userId"); intAdapter.toJson(writer, value.userId)
        writer.name("userEmail"); stringAdapter.toJson(writer, value.userEmail)
        writer.endObject()
    }
    override fun toString() = "GeneratedJsonAdapter(UserInfoDto)"
}
