/*
 * Reads and writes a Peaks object as JSON with a single "data" key. A missing key and an explicit
 * null both produce a null data value.
 */
package com.lanrovo.videoeditor.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PeaksJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Peaks>() {
    private val options = JsonReader.Options.of(
        "data"
    )


    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "data"
    )

    override fun fromJson(reader: JsonReader): Peaks {
        var data: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "data" key keeps the last value read. No presence tracking is needed
                // because data is nullable and has no default.
                0 -> data = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Any other key is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Peaks(
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: Peaks?) {
        // Writing a null Peaks throws; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableStringAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(27) { append("GeneratedJsonAdapter(Peaks)") }
    }
}
