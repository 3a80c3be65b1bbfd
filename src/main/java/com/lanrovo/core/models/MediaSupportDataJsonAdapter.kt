/*
 * Reads a JSON object with four string-array fields into MediaSupportData and writes it back. A
 * single List<String> adapter handles all four fields. Each field must be present and non-null,
 * unknown names are skipped, and the output uses a fixed order.
 */
package com.lanrovo.core.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class MediaSupportDataJsonAdapter(moshi: Moshi) : JsonAdapter<MediaSupportData>() {
    private val options: Options = Options.of(
        "audio", "font", "image", "video"
    )

    /**
     * "audio" is only the label passed with the lookup; the same adapter reads and writes font,
     * image and video.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "audio"
        )

    /**
     * An empty array is accepted and gives an empty list. Only an explicit null fails here, with
     * unexpectedNull; a field that is absent fails after the object closes, with missingProperty.
     * With duplicate keys, the last value wins.
     */
    override fun fromJson(reader: JsonReader): MediaSupportData {
        var audio: List<String>? = null
        var font: List<String>? = null
        var image: List<String>? = null
        var video: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    audio = listOfStringAdapter.fromJson(reader)
                    if (audio == null) {
                        throw Util.unexpectedNull("audio", "audio", reader)
                    }
                }
                1 -> {
                    font = listOfStringAdapter.fromJson(reader)
                    if (font == null) {
                        throw Util.unexpectedNull("font", "font", reader)
                    }
                }
                2 -> {
                    image = listOfStringAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
                    }
                }
                3 -> {
                    video = listOfStringAdapter.fromJson(reader)
                    if (video == null) {
                        throw Util.unexpectedNull("video", "video", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so when several fields are missing, only audio's error is
        // reported first. Passing them also smart-casts all four locals to non-null for the
        // constructor.
        if (audio == null) {
            throw Util.missingProperty("audio", "audio", reader)
        }
        if (font == null) {
            throw Util.missingProperty("font", "font", reader)
        }
        if (image == null) {
            throw Util.missingProperty("image", "image", reader)
        }
        if (video == null) {
            throw Util.missingProperty("video", "video", reader)
        }
        return MediaSupportData(audio, font, image, video)
    }

    /**
     * A null top-level value throws; nullSafe() must wrap this adapter for nullable use. Each list
     * goes through the shared adapter in the order audio, font, image, video.
     */
    override fun toJson(writer: JsonWriter, value: MediaSupportData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("audio")
        listOfStringAdapter.toJson(writer, value.audio)
        writer.name("font")
        listOfStringAdapter.toJson(writer, value.font)
        writer.name("image")
        listOfStringAdapter.toJson(writer, value.image)
        writer.name("video")
        listOfStringAdapter.toJson(writer, value.video)
        writer.endObject()
    }

    /**
     * 38 is the exact length of the label, so the builder never grows.
     */
    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(MediaSupportData)") }
    }
}
