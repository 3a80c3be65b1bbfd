/*
 * Reads and writes the response wrapper whose only known key is info, handing the array to a
 * List<StockVideoData> adapter built from a parameterized type, which Moshi fills with its adapter
 * for each element. Unknown keys are skipped.
 */
package com.lanrovo.redwood.media.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StockVideoDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StockVideoDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("info")

    private val infoAdapter: JsonAdapter<List<StockVideoData>> = moshi.adapter(Types.newParameterizedType(List::class.java, StockVideoData::class.java), emptySet(), "info")

    override fun fromJson(reader: JsonReader): StockVideoDataResponse {
        var info: List<StockVideoData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for info throws here, while an absent info throws after
                    // endObject below.
                    info = infoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The wrapper has no defaulted parameter, so no mask or reflective constructor is needed;
        // an empty array yields an empty list.
        return StockVideoDataResponse(
            info = info ?: throw Util.missingProperty("info", "info", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StockVideoDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("info")
        infoAdapter.toJson(writer, value_.info)
        writer.endObject()
    }

    /**
     * 44 is 21 for GeneratedJsonAdapter( plus 22 for StockVideoDataResponse plus 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("StockVideoDataResponse").append(')')
    }
}
