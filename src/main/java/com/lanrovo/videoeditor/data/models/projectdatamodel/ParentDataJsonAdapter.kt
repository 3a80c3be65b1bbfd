/*
 * Reads and writes ParentData as a JSON object with a required data object and an optional
 * projectId. The nested data value is handled by the ProjectData adapter obtained from Moshi, and
 * projectId by a nullable Int adapter. A JSON null for projectId is accepted, but a null or absent
 * data throws. Unknown keys are skipped.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ParentDataJsonAdapter(moshi: Moshi) : JsonAdapter<ParentData?>() {
    private val options: Options = Options.of("data", "projectId")
    private val projectDataAdapter: JsonAdapter<ProjectData> = moshi.adapter(
        ProjectData::class.java,
        emptySet(), "data"
    )
    /**
     * javaObjectType gives the boxed Integer type, so this adapter can carry null in both
     * directions.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "projectId"
    )

    override fun fromJson(reader: JsonReader): ParentData {
        var data: ProjectData? = null
        var projectId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = projectDataAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader
                        )
                    }
                }
                // No null check here, unlike data, so a JSON null simply leaves projectId null.
                1 -> projectId = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing projectId key leaves it null, which is accepted; only data decides whether
        // reading succeeds.
        return if (data != null) {
            ParentData(data, projectId)
        } else {
            throw Util.missingProperty(
                "data_",
                "data",
                reader
            )
        }

    }

    override fun toJson(writer: JsonWriter, value_: ParentData?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("data")
            projectDataAdapter.toJson(writer, value_.data)
            writer.name("projectId")
            nullableIntAdapter.toJson(writer, value_.projectId)
            writer.endObject()
            return
        }
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ParentData)"
    }
}
