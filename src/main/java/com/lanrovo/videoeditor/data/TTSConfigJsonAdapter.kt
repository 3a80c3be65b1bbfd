/*
 * Maps TTSConfig to and from a JSON object with the keys "characters", "speed" and "voices". Each
 * value goes to an adapter for its own type from Moshi. Those adapters parse the nested objects
 * and the voice array, while this one tracks which keys were seen. Unknown keys are skipped. A
 * null or missing key throws.
 */
package com.lanrovo.videoeditor.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TTSConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TTSConfig>() {
    /**
     * 31 is the exact label length: 21 prefix characters, 9 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TTSConfig").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("characters", "speed", "voices")

    private val charactersAdapter: JsonAdapter<Characters> = moshi.adapter(Characters::class.java,
        emptySet(), "characters")

    private val speedAdapter: JsonAdapter<Speed> = moshi.adapter(Speed::class.java, emptySet(),
        "speed")

    /**
     * Types.newParameterizedType builds List<Voice> at runtime, because a plain class literal
     * cannot carry the element type.
     */
    private val voicesAdapter: JsonAdapter<List<Voice>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, Voice::class.java), emptySet(), "voices")

    override fun fromJson(reader: JsonReader): TTSConfig {
        var characters: Characters? = null
        var speed: Speed? = null
        var voices: List<Voice>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> characters = charactersAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("characters", "characters", reader)
                1 -> speed = speedAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("speed", "speed", reader)
                // A null voices value throws, but an empty array is accepted and gives an empty
                // list.
                2 -> voices = voicesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("voices", "voices", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TTSConfig(
                characters = characters ?: throw Util.missingProperty("characters", "characters",
                        reader),
                speed = speed ?: throw Util.missingProperty("speed", "speed", reader),
                voices = voices ?: throw Util.missingProperty("voices", "voices", reader)
                )
    }

    /**
     * Writes the three keys in a fixed order, handing each value to the same adapter used for
     * reading.
     */
    override fun toJson(writer: JsonWriter, value: TTSConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("characters")
        charactersAdapter.toJson(writer, value.characters)
        writer.name("speed")
        speedAdapter.toJson(writer, value.speed)
        writer.name("voices")
        voicesAdapter.toJson(writer, value.voices)
        writer.endObject()
    }
}
