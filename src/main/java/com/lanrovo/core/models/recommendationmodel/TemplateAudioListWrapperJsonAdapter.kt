/*
 * Converts TemplateAudioListWrapper to and from a JSON object with one required key, audios. Its
 * array is handled by a list adapter that Moshi builds for List<TemplateAudio>. fromJson skips any
 * other keys, and toJson writes only audios.
 */
package com.lanrovo.core.models.recommendationmodel

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TemplateAudioListWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TemplateAudioListWrapper>() {
    private val options: Options =
        Options.of("audios")
    /**
     * Each array element is read and written by whatever adapter this Moshi instance supplies for
     * TemplateAudio. An empty JSON array gives an empty list.
     */
    private val listOfTemplateAudioAdapter: JsonAdapter<List<TemplateAudio>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TemplateAudio::class.java),
        emptySet(), "audios"
    )

    override fun fromJson(reader: JsonReader): TemplateAudioListWrapper {
        var audios: List<TemplateAudio>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> audios = listOfTemplateAudioAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("audios", "audios", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit null for audios already threw unexpectedNull while reading. An absent key
        // reaches this point as null and throws missingProperty.
        return TemplateAudioListWrapper(
            audios
                ?: throw Util.missingProperty("audios", "audios", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TemplateAudioListWrapper?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("audios")
        listOfTemplateAudioAdapter.toJson(writer, value.audios)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TemplateAudioListWrapper)"
    }
}
