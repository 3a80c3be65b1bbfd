/*
 * Converts CropFilterData to and from a JSON object whose single "data" key holds an array of
 * filter items. The list adapter is requested from Moshi for List<CropFilterDataItem>, so each
 * element is read and written through Moshi's adapter for the item type.
 */
package com.lanrovo.videoeditor.ui.screen.single

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CropFilterDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CropFilterData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<List<CropFilterDataItem>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CropFilterDataItem::class.java
        ), emptySet(), "data"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CropFilterData)"

    override fun fromJson(reader: JsonReader): CropFilterData {
        var data_: List<CropFilterDataItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only "data" is recognised; a null array throws, while any other key is skipped
                // along with its value.
                0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_", "data", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "data" fails here, but an empty array is accepted and gives an empty
        // list.
        return CropFilterData(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * Output always holds exactly one key, and null input is rejected unless the adapter is
     * wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: CropFilterData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
