/*
 * Converts ScreenVoiceover to and from a four-key JSON object with Moshi. fromJson reads keys in
 * any order into nullable locals, skips unknown keys, and builds the object only after endObject.
 * Every property is required, so a JSON null throws unexpectedNull while reading and a missing key
 * throws missingProperty at construction. toJson writes the same four keys in the order of the
 * options table.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.common.text.HashUtil

class ScreenVoiceoverJsonAdapter(moshi: Moshi) : JsonAdapter<ScreenVoiceover>() {
    /**
     * selectName returns a key's index in this list, so "mediaStart" selects branch 2.
     */
    private val options = Options.of(
        "mediaPath", "screenStart", "mediaStart",
        "mediaDuration"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation?>(), "mediaPath"
    )

    /**
     * Primitive double adapter shared by screenStart, mediaStart and mediaDuration. The name
     * passed belongs to the first of them.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet<Annotation?>(), "screenStart"
    )

    override fun fromJson(reader: JsonReader): ScreenVoiceover {
        reader.beginObject()
        var mediaPath: String? = null
        var screenStart: Double? = null
        var mediaStart: Double? = null
        var mediaDuration: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                -1 -> {
                    // An unknown key has both its name and its value skipped, so the next key
                    // reads correctly.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null throws at once, naming the property and the reader's path.
                    mediaPath = stringAdapter.fromJson(reader) as String? ?: throw Util.unexpectedNull(
                        "mediaPath", "mediaPath",
                        reader
                    )
                }
                1 -> {
                    screenStart = doubleAdapter.fromJson(reader) as Double? ?: throw Util.unexpectedNull(
                        "screenStart", "screenStart",
                        reader
                    )
                }
                2 -> {
                    mediaStart = doubleAdapter.fromJson(reader) as Double? ?: throw Util.unexpectedNull(
                        "mediaStart", "mediaStart",
                        reader
                    )
                }
                3 -> {
                    mediaDuration = doubleAdapter.fromJson(reader) as Double? ?: throw Util.unexpectedNull(
                        "mediaDuration", "mediaDuration",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several keys are missing the error names the
        // first one: mediaPath before screenStart.
        return ScreenVoiceover(
            mediaPath = mediaPath ?: throw Util.missingProperty("mediaPath", "mediaPath", reader),
            screenStart = screenStart ?: throw Util.missingProperty("screenStart", "screenStart", reader),
            mediaStart = mediaStart ?: throw Util.missingProperty("mediaStart", "mediaStart", reader),
            mediaDuration = mediaDuration ?: throw Util.missingProperty(
                "mediaDuration", "mediaDuration",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ScreenVoiceover?) {
        // Null is rejected outright; callers with nullable values must wrap this adapter in
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mediaPath")
        stringAdapter.toJson(writer, value.mediaPath)
        writer.name("screenStart")
        doubleAdapter.toJson(writer, value.screenStart)
        writer.name("mediaStart")
        doubleAdapter.toJson(writer, value.mediaStart)
        writer.name("mediaDuration")
        doubleAdapter.toJson(writer, value.mediaDuration)
        writer.endObject()
    }

    override fun toString(): String {
        // The count 37 equals the length of the label text.
        return HashUtil.buildString(37, "GeneratedJsonAdapter(ScreenVoiceover)")
    }
}
