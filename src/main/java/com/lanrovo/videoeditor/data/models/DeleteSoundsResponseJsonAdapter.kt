/*
 * Converts DeleteSoundsResponse to and from a JSON object with one required field, projectIds,
 * which is an array of numbers. Reading skips every other name and throws when the field is null
 * or never appears. Writing emits the array and throws on a null response.
 */
package com.lanrovo.videoeditor.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeleteSoundsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteSoundsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("projectIds")

    /**
     * javaObjectType gives the boxed Long that a List needs. Each element is read as a whole long,
     * so a value such as 1.5 fails instead of being rounded.
     */
    private val projectIdsAdapter: JsonAdapter<List<Long>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(), "projectIds"
    )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): DeleteSoundsResponse {
        reader.beginObject()
        var projectIds: List<Long>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> projectIds = projectIdsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("projectIds", "projectIds", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must run before the result is built, so that the reader is left just after
        // this object.
        reader.endObject()
        return DeleteSoundsResponse(
            projectIds = projectIds ?: throw Util.missingProperty(
                "projectIds",
                "projectIds",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteSoundsResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("projectIds")
        projectIdsAdapter.toJson(writer, value_.projectIds)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) { append("GeneratedJsonAdapter(DeleteSoundsResponse)") }
    }
}
