/*
 * Converts TTSUploadRequestWrapper to and from a JSON object whose only field, sounds, is a
 * required array. Each element is handled by the adapter that the Moshi instance supplies for
 * List<TTSDoneRequest>, so every item follows the TTSDoneRequest rules. Reading rejects a null or
 * missing sounds, and writing rejects a null wrapper.
 */
package com.lanrovo.videoeditor.data.api

import com.lanrovo.videoeditor.data.TTSDoneRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TTSUploadRequestWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<TTSUploadRequestWrapper>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sounds")

    /**
     * The parameterized type keeps the element type, so each array entry is read as a
     * TTSDoneRequest.
     */
    private val soundsAdapter: JsonAdapter<List<TTSDoneRequest>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TTSDoneRequest::class.java),
        emptySet(),
        "sounds"
    )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): TTSUploadRequestWrapper {
        reader.beginObject()
        var sounds: List<TTSDoneRequest>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only JSON null throws here.
                0 -> sounds = soundsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sounds",
                    "sounds",
                    reader
                )
                else -> {
                    // Other keys are skipped, so {"sounds":[],"extra":true} parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TTSUploadRequestWrapper(
            sounds = sounds ?: throw Util.missingProperty("sounds", "sounds", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TTSUploadRequestWrapper?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sounds")
        soundsAdapter.toJson(writer, value_.sounds)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) { append("GeneratedJsonAdapter(TTSUploadRequestWrapper)") }
    }
}
