/*
 * Serializes AudioDto to and from a flat JSON object with twelve keys, using child adapters that
 * are resolved from Moshi once when this adapter is built. fromJson collects values into nullable
 * locals, keyed by their position in the options table. It constructs AudioDto after the object
 * closes, so the key order in the input does not matter. Ten properties are mandatory and raise an
 * error on an explicit null or when absent; the fade type and TTS data accept both. toJson emits
 * keys in the same order as the options table.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.editor2.AudioType
import app.editor2.FadeType

class AudioDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudioDto>() {
    /**
     * The position in this table is the branch index in fromJson, so the two must change together.
     * The fade key is fadeTypeDto even though the property holds a FadeType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("end", "source", "id", "start",
        "title", "trackStart", "volume", "type", "trackEnd", "maxDuration", "fadeTypeDto", "ttsDataDto")

    /**
     * Shared by all five Long properties: end, start, trackStart, trackEnd and maxDuration.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "end")

    private val audioSourceDtoAdapter: JsonAdapter<AudioSourceDto> =
        moshi.adapter(AudioSourceDto::class.java, emptySet(), "source")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "volume")

    private val audioTypeAdapter: JsonAdapter<AudioType> =
        moshi.adapter(AudioType::class.java, emptySet(), "type")

    private val nullableFadeTypeAdapter: JsonAdapter<FadeType?> =
        moshi.adapter(FadeType::class.java, emptySet(), "fadeTypeDto")

    private val nullableTTSAudioDataDtoAdapter: JsonAdapter<TTSAudioDataDto?> =
        moshi.adapter(TTSAudioDataDto::class.java, emptySet(), "ttsDataDto")

    override fun toString(): String = "GeneratedJsonAdapter(AudioDto)"

    override fun fromJson(reader: JsonReader): AudioDto {
        // A repeated key overwrites its local, so the last occurrence wins.
        var end: Long? = null
        var source: AudioSourceDto? = null
        var id: Int? = null
        var start: Long? = null
        var title: String? = null
        var trackStart: Long? = null
        var volume: Float? = null
        var type: AudioType? = null
        var trackEnd: Long? = null
        var maxDuration: Long? = null
        var fadeTypeDto: FadeType? = null
        var ttsDataDto: TTSAudioDataDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unrecognised keys are consumed and dropped without raising an error.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A required key given as JSON null fails here with unexpectedNull, which names
                // the key, before any remaining keys are read.
                0 -> end = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
                1 -> source = audioSourceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> start = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                5 -> trackStart = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackStart", "trackStart", reader)
                6 -> volume = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volume", "volume", reader)
                7 -> type = audioTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                8 -> trackEnd = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackEnd", "trackEnd", reader)
                9 -> maxDuration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxDuration", "maxDuration", reader)
                // A null value and an absent key both leave fadeTypeDto null, and neither raises
                // an error; ttsDataDto below is handled the same way.
                10 -> fadeTypeDto = nullableFadeTypeAdapter.fromJson(reader)
                11 -> ttsDataDto = nullableTTSAudioDataDtoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Absence is checked only now, after endObject, so a missing required key is reported as
        // missingProperty. If several are missing, the first one in this argument order is
        // reported, starting with end.
        return AudioDto(
            end = end ?: throw Util.missingProperty("end", "end", reader),
            source = source ?: throw Util.missingProperty("source", "source", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            start = start ?: throw Util.missingProperty("start", "start", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            trackStart = trackStart ?: throw Util.missingProperty("trackStart", "trackStart", reader),
            volume = volume ?: throw Util.missingProperty("volume", "volume", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            trackEnd = trackEnd ?: throw Util.missingProperty("trackEnd", "trackEnd", reader),
            maxDuration = maxDuration ?: throw Util.missingProperty("maxDuration", "maxDuration", reader),
            fadeTypeDto = fadeTypeDto,
            ttsDataDto = ttsDataDto
        )
    }

    override fun toJson(writer: JsonWriter, value_: AudioDto?) {
        // Callers that may pass null must wrap this adapter with nullSafe(); otherwise a null
        // value throws here.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("end"); longAdapter.toJson(writer, value_.end)
        writer.name("source"); audioSourceDtoAdapter.toJson(writer, value_.source)
        writer.name("id"); intAdapter.toJson(writer, value_.id)
        writer.name("start"); longAdapter.toJson(writer, value_.start)
        writer.name("title"); stringAdapter.toJson(writer, value_.title)
        writer.name("trackStart"); longAdapter.toJson(writer, value_.trackStart)
        writer.name("volume"); floatAdapter.toJson(writer, value_.volume)
        writer.name("type"); audioTypeAdapter.toJson(writer, value_.type)
        writer.name("trackEnd"); longAdapter.toJson(writer, value_.trackEnd)
        writer.name("maxDuration"); longAdapter.toJson(writer, value_.maxDuration)
        writer.name("fadeTypeDto"); nullableFadeTypeAdapter.toJson(writer, value_.fadeTypeDto)
        writer.name("ttsDataDto"); nullableTTSAudioDataDtoAdapter.toJson(writer, value_.ttsDataDto)
        writer.endObject()
    }
}
