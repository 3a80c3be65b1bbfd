package com.lanrovo.redwood.project

/**
 * A missing key or an explicit null throws instead of producing a partial UserInfoDto.
 */
class UserInfoDtoJsonAdapter(moshi: app.serial.Moshi) : app.serial.JsonAdapter<com.lanrovo.redwood.project.UserInfoDto>() {
    /**
     * selectName returns 0 and 1 in this order.
     */
    private val options = app.bridge2.Options.of("userId","userEmail")
    private val intAdapter: app.serial.JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "userId")
    private val stringAdapter: app.serial.JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userEmail")

    override fun fromJson(reader: app.serial.JsonReader): com.lanrovo.redwood.project.UserInfoDto {
        reader.beginObject()
        var userId: Int? = null
        var userEmail: String? = null
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped. For a duplicated key, the last value wins.
            when (reader.selectName(options)) {
                0 -> userId = intAdapter.fromJson(reader) ?: throw app.serial.internal.Util.unexpectedNull("userId","userId", reader).also{throw it}
                1 -> userEmail = stringAdapter.fromJson(reader) ?: throw app.serial.internal.Util.unexpectedNull("userEmail","userEmail", reader).also{throw it}
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return com.lanrovo.redwood.project.UserInfoDto(
            userId = userId ?: throw app.serial.internal.Util.missingProperty("userId","userId", reader).also{throw it},
            userEmail = userEmail ?: throw app.serial.internal.Util.missingProperty("userEmail","userEmail", reader).also{throw it}
        )
    }
    override fun toJson(writer: app.serial.JsonWriter, value: com.lanrovo.redwood.project.UserInfoDto?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("userId"); intAdapter.toJson(writer, value.userId)
        writer.name("userEmail"); stringAdapter.toJson(writer, value.userEmail)
        writer.endObject()
    }
    override fun toString() = "GeneratedJsonAdapter(UserInfoDto)"
}
