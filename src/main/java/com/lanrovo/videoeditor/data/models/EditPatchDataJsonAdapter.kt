/*
 * Converts EditPatchData to and from a JSON object holding duration as a double and projectId as
 * an int, both required. fromJson collects each field into a nullable local, then passes both to
 * the constructor, throwing if either is null or missing. toJson writes duration first, then
 * projectId.
 */
package com.lanrovo.videoeditor.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditPatchDataJsonAdapter(moshi: Moshi) : JsonAdapter<EditPatchData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("duration", "projectId")

    /**
     * The primitive type selects the double adapter, which accepts any JSON number, so 12 becomes
     * 12.0.
     */
    private val durationAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "duration")

    /**
     * The int adapter rejects numbers that do not fit an Int exactly, such as 3000000000 or 1.5.
     */
    private val projectIdAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "projectId")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): EditPatchData {
        reader.beginObject()
        var duration: Double? = null
        var projectId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> duration = durationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("duration", "duration", reader)
                1 -> projectId = projectIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("projectId", "projectId", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so their order must match the EditPatchData constructor:
        // duration first, then projectId.
        return EditPatchData(
            duration ?: throw Util.missingProperty("duration", "duration", reader),
            projectId ?: throw Util.missingProperty("projectId", "projectId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EditPatchData?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("duration")
        durationAdapter.toJson(writer, value_.duration)

        writer.name("projectId")
        projectIdAdapter.toJson(writer, value_.projectId)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(35) { append("GeneratedJsonAdapter(EditPatchData)") }
    }
}
