/*
 * Reads and writes a VideoCrops as a JSON object with Moshi, holding six integers: height, width,
 * left, top, originalWidth and originalHeight. fromJson matches each key against the options table
 * and gathers values into nullable locals. It builds VideoCrops only after the object closes.
 * toJson writes the same six keys in a fixed order. Every field is required, so both a missing key
 * and a JSON null fail the read.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VideoCropsJsonAdapter(moshi: Moshi) : JsonAdapter<VideoCrops>() {
    /**
     * Key order here is the contract with the when branches in fromJson. selectName returns the
     * index of the matched key, so height is 0 and originalHeight is 5. Reordering this list
     * without the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
      JsonReader.Options.of("height", "width", "left", "top", "originalWidth", "originalHeight")
    
    /**
     * One Int adapter is shared by all six fields, for both reading and writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "height")
    
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(VideoCrops)") }
    
    override fun fromJson(reader: JsonReader): VideoCrops {
        reader.beginObject()
        var height: Int? = null
        var width: Int? = null
        var left: Int? = null
        var top: Int? = null
        var originalWidth: Int? = null
        var originalHeight: Int? = null
        // A key seen twice keeps its last value, since each branch overwrites its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                    "height", reader)
                1 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width",
                    "width", reader)
                2 -> left = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("left",
                    "left", reader)
                3 -> top = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("top", "top",
                    reader)
                4 -> originalWidth = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("originalWidth", "originalWidth", reader)
                5 -> originalHeight = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("originalHeight", "originalHeight", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared, so missingProperty is
        // thrown for the first absent field, checked in height, width, left, top, originalWidth,
        // originalHeight order.
        return VideoCrops(
            height = height ?: throw Util.missingProperty("height", "height", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader),
            left = left ?: throw Util.missingProperty("left", "left", reader),
            top = top ?: throw Util.missingProperty("top", "top", reader),
            originalWidth = originalWidth ?: throw Util.missingProperty("originalWidth",
                "originalWidth", reader),
            originalHeight = originalHeight ?: throw Util.missingProperty("originalHeight",
                "originalHeight", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value: VideoCrops?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("left")
        intAdapter.toJson(writer, value.left)
        writer.name("top")
        intAdapter.toJson(writer, value.top)
        writer.name("originalWidth")
        intAdapter.toJson(writer, value.originalWidth)
        writer.name("originalHeight")
        intAdapter.toJson(writer, value.originalHeight)
        writer.endObject()
    }
}
