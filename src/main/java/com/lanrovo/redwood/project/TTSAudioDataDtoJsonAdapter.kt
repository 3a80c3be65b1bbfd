/*
 * Converts TTSAudioDataDto to and from a JSON object with the keys speakerId, text, speed and
 * instruction. Reading matches each key by its index in options and stores the value in a nullable
 * local. The DTO is built only after the object closes, and it throws if any key is absent or set
 * to null. Writing always emits all four keys in a fixed order. The single string adapter serves
 * both text and instruction.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TTSAudioDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TTSAudioDataDto>() {
    /**
     * The order of these names gives the indexes 0 to 3 that the when branches in fromJson match,
     * so reordering them would put values into the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("speakerId", "text", "speed", "instruction")

    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "speakerId")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "speed")

    override fun fromJson(reader: JsonReader): TTSAudioDataDto {
        // The locals start as null so that a null after the loop means the key never appeared; for
        // example {"speakerId":1,"text":"a","speed":1.0} leaves instruction null and throws
        // missingProperty.
        var speakerId: Int? = null
        var text: String? = null
        var speed: Float? = null
        var instruction: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here with unexpectedNull, which is a separate
                // error from a key that is missing.
                0 -> speakerId = intAdapter.fromJson(reader)
                          ?: throw Util.unexpectedNull("speakerId", "speakerId", reader)
                1 -> text = stringAdapter.fromJson(reader)
                          ?: throw Util.unexpectedNull("text", "text", reader)
                2 -> speed = floatAdapter.fromJson(reader)
                          ?: throw Util.unexpectedNull("speed", "speed", reader)
                3 -> instruction = stringAdapter.fromJson(reader)
                          ?: throw Util.unexpectedNull("instruction", "instruction", reader)
                // Unknown property: skip both its name and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The DTO is built only after the whole object is read, so when a key appears twice, the
        // later value wins.
        return TTSAudioDataDto(speakerId ?: throw Util.missingProperty("speakerId", "speakerId", reader),
                               text ?: throw Util.missingProperty("text", "text", reader),
                               speed ?: throw Util.missingProperty("speed", "speed", reader),
                               instruction ?: throw Util.missingProperty("instruction", "instruction", reader))
    }

    override fun toJson(writer: JsonWriter, value_: TTSAudioDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("speakerId")
        intAdapter.toJson(writer, value_.speakerId)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("speed")
        floatAdapter.toJson(writer, value_.speed)
        writer.name("instruction")
        stringAdapter.toJson(writer, value_.instruction)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TTSAudioDataDto").append(')')
    }
}
