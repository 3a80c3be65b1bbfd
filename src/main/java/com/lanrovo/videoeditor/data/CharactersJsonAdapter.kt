/*
 * Converts a Characters value to and from a JSON object with integer keys "max" and "min".
 * fromJson reads each known key into a nullable local, skips any other key, and builds the result
 * only after the object closes with both keys seen; toJson writes both keys in a fixed order.
 */
package com.lanrovo.videoeditor.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CharactersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Characters>() {
    /**
     * 32 is exactly the label length: 21 prefix characters, 10 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Characters").append(')')
    }

    /**
     * selectName returns the position in this list, so 0 means max and 1 means min in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("max", "min")

    /**
     * The same Int adapter reads and writes both max and min.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "max")

    override fun fromJson(reader: JsonReader): Characters {
        var max: Int? = null
        var min: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once; a key seen twice keeps its last value.
                0 -> max = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("max", "max", reader)
                1 -> min = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("min", "min", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an empty object max is checked first, so the missing-property error names max.
        return Characters(
                max = max ?: throw Util.missingProperty("max", "max", reader),
                min = min ?: throw Util.missingProperty("min", "min", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: Characters?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.name("min")
        intAdapter.toJson(writer, value.min)
        writer.endObject()
    }
}
