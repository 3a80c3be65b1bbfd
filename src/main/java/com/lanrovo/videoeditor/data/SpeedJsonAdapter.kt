/*
 * Converts a Speed value to and from a JSON object with an integer "max" and a double "min".
 * Unknown keys are skipped. Both keys are required and may not be null. Output always writes max
 * before min.
 */
package com.lanrovo.videoeditor.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpeedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Speed>() {
    /**
     * 27 is the exact label length: 21 prefix characters, 5 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Speed").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("max", "min")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "max")

    /**
     * min is read as a Double and max as an Int, so {"max": 2, "min": 0.5} parses, but a
     * fractional max fails when read as an Int.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "min")

    override fun fromJson(reader: JsonReader): Speed {
        var max: Int? = null
        var min: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> max = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("max", "max", reader)
                1 -> min = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("min", "min", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are passed by position, min first and max second, so they must follow Speed's
        // parameter order; for an empty object the min error is thrown first.
        return Speed(
                min ?: throw Util.missingProperty("min", "min", reader),
                max ?: throw Util.missingProperty("max", "max", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: Speed?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.name("min")
        doubleAdapter.toJson(writer, value.min)
        writer.endObject()
    }
}
