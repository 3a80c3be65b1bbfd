package com.lanrovo.videoeditor.data.models.projectdatamodel

import app.bridge2.CompositeHandler
import app.serial.JsonAdapter
import app.serial.JsonReader
import app.serial.JsonWriter
import app.serial.Moshi
import app.common.text.HashUtil

/**
 * Both keys are optional. An absent or null entry leaves that font null, and no missing-property
 * check follows.
 */
class SelectedJsonAdapter(moshi: Moshi) : JsonAdapter<Selected>() {
    private val options = CompositeHandler.fromStrings("0", "1")
    /**
     * One adapter serves both positions, so any change to it affects the primary and secondary
     * font alike.
     */
    private val fontInfoAdapter: JsonAdapter<FontInfo?> = moshi.adapter(
        FontInfo::class.java,
        emptySet<Annotation?>(), "primaryFontInfo"
    )

    override fun fromJson(reader: JsonReader): Selected {
        reader.d()

        var primaryFontInfo: FontInfo? = null
        var secondaryFontInfo: FontInfo? = null

        while (reader.n()) {
            when (reader.G(options)) {
                -1 -> {
                    reader.Y()
                    reader.c0()
                }
                0 -> primaryFontInfo = fontInfoAdapter.fromJson(reader)
                1 -> secondaryFontInfo = fontInfoAdapter.fromJson(reader)
            }
        }
        reader.l()

        return Selected(primaryFontInfo, secondaryFontInfo)
    }

    /**
     * Both keys are always written, even when a font is null.
     */
    override fun toJson(writer: JsonWriter, value: Selected?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.d()
        writer.m("0")
        fontInfoAdapter.toJson(writer, value.primaryFontInfo)
        writer.m("1")
        fontInfoAdapter.toJson(writer, value.secondaryFontInfo)
        writer.i()
    }

    override fun toString(): String {
        return HashUtil.describe(30, "GeneratedJsonAdapter(Selected)")
    }
}
