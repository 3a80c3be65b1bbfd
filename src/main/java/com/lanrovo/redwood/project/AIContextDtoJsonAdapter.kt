/*
 * Reads and writes AIContextDto as a JSON object, handing each property to a child adapter that is
 * fetched from Moshi once, when this adapter is built. fromJson matches keys through the options
 * table and collects values in nullable locals. It builds the object only after the whole JSON
 * object is consumed, so keys may come in any order. Required properties fail on an explicit null
 * and also when absent; the pending data may be null or missing. toJson writes the three
 * properties in declaration order.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.editor2.RenderState

class AIContextDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AIContextDto>() {
    /**
     * The position of each name here is its branch number in fromJson, so reordering this list
     * without changing the when would send values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("projectId", "status",
        "aiImagePendingDataDto")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "projectId")

    private val renderStateAdapter: JsonAdapter<RenderState> =
        moshi.adapter(RenderState::class.java, emptySet(), "status")

    private val nullableAIImagePendingDataDtoAdapter: JsonAdapter<AIImagePendingDataDto?> =
        moshi.adapter(AIImagePendingDataDto::class.java, emptySet(), "aiImagePendingDataDto")

    override fun toString(): String = "GeneratedJsonAdapter(AIContextDto)"

    override fun fromJson(reader: JsonReader): AIContextDto {
        var projectId: Long? = null
        var status: RenderState? = null
        var aiImagePendingDataDto: AIImagePendingDataDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys and their values are skipped rather than rejected. A repeated key
            // overwrites its local, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> projectId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectId", "projectId", reader)
                1 -> status = renderStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> aiImagePendingDataDto = nullableAIImagePendingDataDtoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AIContextDto(
            projectId = projectId ?: throw Util.missingProperty("projectId", "projectId", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            aiImagePendingDataDto = aiImagePendingDataDto
        )
    }

    override fun toJson(writer: JsonWriter, value_: AIContextDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("projectId"); longAdapter.toJson(writer, value_.projectId)
        writer.name("status"); renderStateAdapter.toJson(writer, value_.status)
        writer.name("aiImagePendingDataDto"); nullableAIImagePendingDataDtoAdapter.toJson(writer, value_.aiImagePendingDataDto)
        writer.endObject()
    }
}
