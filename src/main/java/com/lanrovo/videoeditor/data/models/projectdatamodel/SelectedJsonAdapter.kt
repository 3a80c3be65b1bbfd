/*
 * Converts Selected to and from a JSON object whose keys "0" and "1" map to primaryFontInfo and
 * secondaryFontInfo. Both are optional: an absent key or a JSON null yields null, unknown keys are
 * skipped, and a repeated key keeps its last value. One FontInfo adapter serves both properties in
 * each direction.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.common.text.HashUtil

class SelectedJsonAdapter(moshi: Moshi) : JsonAdapter<Selected>() {
    private val options = Options.of("0", "1")
    /**
     * Typed FontInfo? so that a JSON null is accepted for either key.
     */
    private val fontInfoAdapter: JsonAdapter<FontInfo?> = moshi.adapter(
        FontInfo::class.java,
        emptySet<Annotation?>(), "primaryFontInfo"
    )

    override fun fromJson(reader: JsonReader): Selected {
        reader.beginObject()

        var primaryFontInfo: FontInfo? = null
        var secondaryFontInfo: FontInfo? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> primaryFontInfo = fontInfoAdapter.fromJson(reader)
                1 -> secondaryFontInfo = fontInfoAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return Selected(primaryFontInfo, secondaryFontInfo)
    }

    override fun toJson(writer: JsonWriter, value: Selected?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are written even when their values are null, leaving null handling to
        // fontInfoAdapter.
        writer.beginObject()
        writer.name("0")
        fontInfoAdapter.toJson(writer, value.primaryFontInfo)
        writer.name("1")
        fontInfoAdapter.toJson(writer, value.secondaryFontInfo)
        writer.endObject()
    }

    override fun toString(): String {
        // The count 30 equals the length of the label text.
        return HashUtil.buildString(30, "GeneratedJsonAdapter(Selected)")
    }
}
