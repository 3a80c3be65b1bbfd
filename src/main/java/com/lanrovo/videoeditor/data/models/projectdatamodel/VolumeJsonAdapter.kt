/*
 * Reads and writes a Volume as a JSON object with two required integers, music and voiceOver,
 * using one shared Int adapter. fromJson collects values by key index and skips unknown keys along
 * with their values. It fails when either key is missing or holds JSON null. toJson always writes
 * both keys in the same order.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VolumeJsonAdapter(moshi: Moshi) : JsonAdapter<Volume>() {
    private val options: JsonReader.Options =
      JsonReader.Options.of("music", "voiceOver")
    
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "music")
    
    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Volume)") }
    
    override fun fromJson(reader: JsonReader): Volume {
        reader.beginObject()
        var music: Int? = null
        var voiceOver: Int? = null
        while (reader.hasNext()) {
            // Index 0 is music and index 1 is voiceOver, following the order of the options list.
            when (reader.selectName(options)) {
                0 -> music = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("music",
                    "music", reader)
                1 -> voiceOver = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voiceOver",
                    "voiceOver", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are passed by position, so music must stay first and voiceOver second to match
        // Volume's constructor. If both keys are missing, the error names music because it is
        // checked first.
        return Volume(
            music ?: throw Util.missingProperty("music", "music", reader),
            voiceOver ?: throw Util.missingProperty("voiceOver", "voiceOver", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value: Volume?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("music")
        intAdapter.toJson(writer, value.music)
        writer.name("voiceOver")
        intAdapter.toJson(writer, value.voiceOver)
        writer.endObject()
    }
}
