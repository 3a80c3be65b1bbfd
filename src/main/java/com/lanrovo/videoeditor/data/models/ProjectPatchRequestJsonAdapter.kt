/*
 * Reads and writes ProjectPatchRequest as a JSON object with one required key, "data". The Patch
 * body is handled by whatever adapter Moshi provides for Patch. A null or missing "data" is
 * rejected, and other keys are ignored.
 */
package com.lanrovo.videoeditor.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProjectPatchRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProjectPatchRequest>() {
    private val options = JsonReader.Options.of(
        "data"
    )


    /**
     * This adapter is non-null, so a JSON null for "data" reaches the elvis throw below rather
     * than being stored.
     */
    private val dataAdapter: JsonAdapter<Patch> = moshi.adapter(
        Patch::class.java,
        emptySet(),
        "data"
    )

    override fun fromJson(reader: JsonReader): ProjectPatchRequest {
        var data_: Patch? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages name the property "data_" and the JSON key "data".
                0 -> data_ = dataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                -1 -> {
                    // Keys other than "data" are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "data" never appeared, missingProperty is thrown after the object has been fully
        // read.
        return ProjectPatchRequest(
            data = data_ ?: throw Util.missingProperty("data_",
                "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProjectPatchRequest?) {
        // A null request cannot be written without nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(41) { append("GeneratedJsonAdapter(ProjectPatchRequest)") }
    }
}
