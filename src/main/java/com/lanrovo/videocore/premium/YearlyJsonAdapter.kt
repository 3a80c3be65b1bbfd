/*
 * Maps Yearly to and from a JSON object with a single required numeric key, priceUsd. Other keys
 * are skipped, and a null or missing priceUsd makes reading fail.
 */
package com.lanrovo.videocore.premium

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class YearlyJsonAdapter(moshi: Moshi) : JsonAdapter<Yearly>() {
    private val options: Options = Options.of("priceUsd")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "priceUsd")

    override fun fromJson(reader: JsonReader): Yearly {
        var priceUsd: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated priceUsd key keeps its last value.
                    priceUsd = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceUsd",
                        "priceUsd", reader)
                }
            }
        }
        reader.endObject()
        // A missing priceUsd key fails here, with an exception naming both the property and the
        // key.
        return Yearly(priceUsd ?: throw Util.missingProperty("priceUsd",
            "priceUsd", reader))
    }

    /**
     * A null Yearly is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Yearly?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("priceUsd")
            this.doubleAdapter.toJson(writer, value.priceUsd)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // A capacity of 28 equals the label's length: 21 + 6 + 1 characters.
        return buildString(28) { append("GeneratedJsonAdapter(Yearly)") }
    }
}
