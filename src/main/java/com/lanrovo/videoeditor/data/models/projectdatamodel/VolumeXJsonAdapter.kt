/*
 * Reads and writes a VolumeX as a JSON object with two required integers, music and video.
 * fromJson matches keys through the options table and skips any other key and its value. It builds
 * VolumeX only after the object closes, so a missing key or a JSON null for either field fails the
 * read. toJson writes music, then video.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VolumeXJsonAdapter(moshi: Moshi) : JsonAdapter<VolumeX>() {
    private val options: JsonReader.Options =
      JsonReader.Options.of("music", "video")
    
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "music")
    
    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(VolumeX)") }
    
    override fun fromJson(reader: JsonReader): VolumeX {
        reader.beginObject()
        var music: Int? = null
        var video: Int? = null
        while (reader.hasNext()) {
            // selectName returns 0 for music and 1 for video, following the options list, and -1
            // for any other key.
            when (reader.selectName(options)) {
                0 -> music = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("music",
                    "music", reader)
                1 -> video = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video",
                    "video", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key repeated in the input keeps its last value. A missing key throws, with music
        // checked before video.
        return VolumeX(
            music = music ?: throw Util.missingProperty("music", "music", reader),
            video = video ?: throw Util.missingProperty("video", "video", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value: VolumeX?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("music")
        intAdapter.toJson(writer, value.music)
        writer.name("video")
        intAdapter.toJson(writer, value.video)
        writer.endObject()
    }
}
