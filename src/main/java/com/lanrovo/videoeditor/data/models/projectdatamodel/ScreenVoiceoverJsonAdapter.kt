package com.lanrovo.videoeditor.data.models.projectdatamodel

import app.bridge2.CompositeHandler
import app.serial.JsonAdapter
import app.serial.JsonReader
import app.serial.JsonWriter
import app.serial.Moshi
import app.serial.internal.Util
import app.common.text.HashUtil

/**
 * Every field is required. A JSON null throws unexpectedNull while reading, and an absent key
 * throws missingProperty once the object ends.
 */
class ScreenVoiceoverJsonAdapter(moshi: Moshi) : JsonAdapter<ScreenVoiceover>() {
    private val options = CompositeHandler.fromStrings(
        "mediaPath", "screenStart", "mediaStart",
        "mediaDuration"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation?>(), "mediaPath"
    )

    /**
     * One primitive double adapter serves screenStart, mediaStart and mediaDuration, so a JSON
     * null for any of them throws.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet<Annotation?>(), "screenStart"
    )

    override fun fromJson(reader: JsonReader): ScreenVoiceover {
        reader.d()
        var mediaPath: String? = null
        var screenStart: Double? = null
        var mediaStart: Double? = null
        var mediaDuration: Double? = null

        while (reader.n()) {
            // Case numbers are positions in options. A repeated key overwrites the earlier value.
            when (reader.G(options)) {

                -1 -> {
                    reader.Y()
                    reader.c0()
                }

                0 -> {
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
        reader.l()
        // Checked after the loop so keys may arrive in any order. The first absent field in
        // parameter order is the one reported.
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
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.m("mediaPath")
        stringAdapter.toJson(writer, value.mediaPath)
        writer.m("screenStart")
        doubleAdapter.toJson(writer, value.screenStart)
        writer.m("mediaStart")
        doubleAdapter.toJson(writer, value.mediaStart)
        writer.m("mediaDuration")
        doubleAdapter.toJson(writer, value.mediaDuration)
        writer.i()
    }

    override fun toString(): String {
        return HashUtil.describe(37, "GeneratedJsonAdapter(ScreenVoiceover)")
    }
}
