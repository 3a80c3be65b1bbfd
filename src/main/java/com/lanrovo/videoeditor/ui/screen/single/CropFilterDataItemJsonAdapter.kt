/*
 * Reads and writes a CropFilterDataItem as a JSON object with "filter" and "name" keys, handing
 * each value to an adapter taken from the supplied Moshi. Reading scans the object in any key
 * order, fills two nullable locals, and builds the item only after both keys were seen. Writing
 * emits the two keys in a fixed order.
 */
package com.lanrovo.videoeditor.ui.screen.single

import com.lanrovo.videoeditor.data.models.projectdatamodel.ColorFilters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CropFilterDataItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CropFilterDataItem>() {
    /**
     * Index order matters here: selectName returns 0 for "filter" and 1 for "name", matching the
     * when branches below, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filter", "name")

    private val filterAdapter: JsonAdapter<ColorFilters> =
        moshi.adapter(ColorFilters::class.java, emptySet(), "filter")

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(CropFilterDataItem)"

    override fun fromJson(reader: JsonReader): CropFilterDataItem {
        var filter_: ColorFilters? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once instead of counting as absent; a repeated key simply
                // overwrites the earlier value.
                0 -> filter_ =
                    filterAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "filter",
                        "filter",
                        reader
                    )

                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which becomes a missing-property
        // exception here rather than a partly filled item.
        return CropFilterDataItem(
            filter = filter_ ?: throw Util.missingProperty("filter", "filter", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * A null item is rejected, so callers that must write nulls wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: CropFilterDataItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filter")
        filterAdapter.toJson(writer, value_.filter)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
