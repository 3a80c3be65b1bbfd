/*
 * Reads and writes a TTSDoneRequest as a JSON object with two required string fields, url and
 * title. fromJson matches each name against a fixed options table and throws if either field is
 * JSON null or absent. toJson writes both fields in a fixed order and refuses a null value.
 */
package com.lanrovo.videoeditor.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TTSDoneRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TTSDoneRequest>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is url and 1 is title.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "title")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): TTSDoneRequest {
        reader.beginObject()
        var url: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one wins.
                0 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                else -> {
                    // Unknown keys are skipped together with their values, so
                    // {"url":"a","title":"b","x":1} still parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TTSDoneRequest(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TTSDoneRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) { append("GeneratedJsonAdapter(TTSDoneRequest)") }
    }
}
