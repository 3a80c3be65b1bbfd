/*
 * Converts a Rendering to and from a JSON object with the two keys renderQueueId and
 * renderQueueQuality, using Long and Int adapters taken from the supplied Moshi. fromJson collects
 * each key into a nullable local and builds the Rendering only after the object closes, while
 * toJson writes both keys in a fixed order.
 */
package com.lanrovo.core.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RenderingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Rendering>() {
    /**
     * selectName returns each name's position in this list, 0 or 1, and the when branches in
     * fromJson rely on that order.
     */
    private val options: Options =
        Options.of("renderQueueId", "renderQueueQuality")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "renderQueueId",
        )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "renderQueueQuality",
        )

    override fun fromJson(reader: JsonReader): Rendering {
        reader.beginObject()
        var renderQueueId: Long? = null
        var renderQueueQuality: Int? = null
        // A repeated key overwrites the earlier value, so only its last occurrence counts.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once rather than counting as absent.
                0 ->
                    renderQueueId =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "renderQueueId",
                                "renderQueueId",
                                reader,
                            )
                1 ->
                    renderQueueQuality =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "renderQueueQuality",
                                "renderQueueQuality",
                                reader,
                            )
                -1 -> {
                    // A -1 result leaves the name unread, so both name and value are skipped. For
                    // {"renderQueueId":5,"renderQueueQuality":2,"x":true} the "x" pair lands here
                    // and the result is Rendering(5, 2).
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are only detected here, after endObject.
        return Rendering(
            renderQueueId
                ?: throw Util.missingProperty(
                    "renderQueueId",
                    "renderQueueId",
                    reader,
                ),
            renderQueueQuality
                ?: throw Util.missingProperty(
                    "renderQueueQuality",
                    "renderQueueQuality",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Rendering?,
    ) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("renderQueueId")
        longAdapter.toJson(writer, value_.renderQueueId)
        writer.name("renderQueueQuality")
        intAdapter.toJson(writer, value_.renderQueueQuality)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "Rendering" + ")"
}
