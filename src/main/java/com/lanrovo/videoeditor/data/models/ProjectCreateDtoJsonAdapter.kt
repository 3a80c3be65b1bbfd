/*
 * Reads and writes ProjectCreateDto as a JSON object whose only required key is "projectId",
 * holding an Int. Other keys are skipped, and both a JSON null and a missing key throw.
 */
package com.lanrovo.videoeditor.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProjectCreateDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProjectCreateDto>() {
    private val options = JsonReader.Options.of(
        "projectId"
    )


    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "projectId"
    )

    override fun fromJson(reader: JsonReader): ProjectCreateDto {
        // Null here means the key has not been seen yet.
        var projectId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull straight away. A repeated key keeps the
                // last value.
                0 -> projectId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("projectId",
                        "projectId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value is passed positionally, so this relies on projectId being the constructor's
        // first parameter. If the key never appeared, missingProperty is thrown.
        return ProjectCreateDto(
            projectId ?: throw Util.missingProperty("projectId",
                "projectId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProjectCreateDto?) {
        // Writing a null DTO throws; use nullSafe() to allow null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("projectId")
        intAdapter.toJson(writer, value_.projectId)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(ProjectCreateDto)") }
    }
}
