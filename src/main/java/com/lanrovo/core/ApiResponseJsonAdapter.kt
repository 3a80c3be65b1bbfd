/*
 * Reads and writes ApiResponse<T> as a JSON object with keys data, message and status, each
 * handled by a per-field Moshi adapter looked up in init. Exactly one type argument must be passed
 * in types, and it selects the payload adapter. Reading takes the keys in any order and skips
 * unknown ones. All three fields must be present and non-null, so, unlike the nullable envelope, a
 * null data fails. Writing emits the three keys in a fixed order and rejects a null value.
 */
package com.lanrovo.core

import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ApiResponse<T>>() {
    private val options: Options = Options.of("data", "message", "status")

    private val dataAdapter: JsonAdapter<T>

    private val messageAdapter: JsonAdapter<String>

    private val statusAdapter: JsonAdapter<Int>

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ApiResponse<T> {
        var dataProp: T? = null
        var messageProp: String? = null
        var statusProp: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null payload throws at once, naming the property data_ and the JSON key
                // data. For example, {"data":null,"message":"x","status":1} fails here, not at
                // construction.
                0 -> dataProp = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> messageProp = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> statusProp = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen leaves its variable null, which becomes a missing-property
        // error. For example, an object with only message and status fails on data.
        return ApiResponse<T>(
            data = dataProp ?: throw Util.missingProperty("data_", "data", reader),
            message = messageProp ?: throw Util.missingProperty("message", "message", reader),
            status = statusProp ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiResponse)"

    init {
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
        val dataType = types[0]
        val noAnnotations: Set<Annotation> = emptySet()
        dataAdapter = moshi.adapter(dataType, noAnnotations, "data")
        messageAdapter = moshi.adapter(String::class.java, noAnnotations, "message")
        statusAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, noAnnotations, "status")
    }
}
