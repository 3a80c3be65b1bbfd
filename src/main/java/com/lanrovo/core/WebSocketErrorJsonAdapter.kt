/*
 * Reads and writes WebSocketError as a JSON object with the keys status, code and message.
 * fromJson accepts keys in any order, skips unknown ones and records in a bitmask which keys it
 * saw. It then builds the value through the plain constructor or a cached reflective defaults
 * constructor. toJson writes all three keys every time.
 */
package com.lanrovo.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebSocketErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebSocketError>() {
    /**
     * selectName maps a key to its index here (0 status, 1 code, 2 message) and any other key to
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "code", "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<WebSocketError>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("WebSocketError").append(')') }

    override fun fromJson(reader: JsonReader): WebSocketError {
        var status: Int? = 0
        var code: String? = null
        var message: String? = null
        // All bits start set and reading a key clears its own bit (0x01, 0x02, 0x04), so bits
        // still set mark missing keys.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = intAdapter.fromJson(reader)
                    // An explicit JSON null throws here rather than counting as a missing key.
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                    mask0 = mask0 and 0x04.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three low bits were cleared. With only status and code present,
        // mask0 is 0xfffffffc, so the reflective branch runs.
        val status_ = if (mask0 == 0xfffffff8.toInt()) {
            WebSocketError(
                status = status as Int,
                code = code as String,
                message = message as String
            )
        } else {
            val localConstructor: Constructor<WebSocketError> = constructorRef ?:
                    WebSocketError::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Set bits in mask0 make Kotlin's defaults constructor use the declared defaults for
            // those parameters and ignore the 0 or null passed in. The trailing null fills the
            // marker slot.
            localConstructor.newInstance(status, code, message, mask0, null)
        }
        return status_
    }

    override fun toJson(writer: JsonWriter, value: WebSocketError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
