/*
 * Reads and writes DurationStateItem as a JSON object with two integer fields, count and duration,
 * for Moshi. fromJson accepts the fields in any order and skips unknown names. It throws when
 * either field is null or absent. toJson writes both fields in a fixed order.
 */
package com.lanrovo.templates.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DurationStateItemJsonAdapter(moshi: Moshi) : JsonAdapter<DurationStateItem>() {
    /**
     * The positions here match the when branches: count is 0 and duration is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "duration")

    /**
     * One int adapter serves both count and duration.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "count")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DurationStateItem").append(')')
    }

    override fun fromJson(reader: JsonReader): DurationStateItem {
        reader.beginObject()
        var `count`: Int? = null
        var `duration`: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> `count` = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("count", "count", reader)
                1 -> `duration` = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("duration", "duration", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"count": 3} the loop leaves duration null, so this call throws a missing-property
        // error for duration.
        return DurationStateItem(
            `count` = `count` ?: throw Util.missingProperty("count", "count", reader),
            `duration` = `duration` ?: throw Util.missingProperty("duration", "duration", reader),
        )
    }

    /**
     * A null item is refused, and callers that want null written must wrap this adapter.
     */
    override fun toJson(writer: JsonWriter, value: DurationStateItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.`count`)
        writer.name("duration")
        intAdapter.toJson(writer, value.`duration`)
        writer.endObject()
    }
}
