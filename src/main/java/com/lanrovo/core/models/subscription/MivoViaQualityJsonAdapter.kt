/*
 * Reads and writes MivoViaQuality as a JSON object with a single "value" key. fromJson skips other
 * keys and rejects a null or absent value. toJson writes the key and leaves the number and the
 * closing brace to HashUtil.writeInt.
 */
package com.lanrovo.core.models.subscription

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import app.common.text.HashUtil

@Suppress("DEPRECATION")
class MivoViaQualityJsonAdapter(moshi: Moshi) : JsonAdapter<MivoViaQuality>() {
    private val options = Options.of("value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "value")

    override fun fromJson(reader: JsonReader): MivoViaQuality {
        // The error calls below report this property as "value__" and the JSON key as "value".
        var value_: Int? = null

        // For {"value":2,"other":null}, "other" goes to -1 and is skipped, giving
        // MivoViaQuality(2); {} fails the check after endObject.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value_ = intAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (value_ == null) {
            throw Util.missingProperty("value__", "value", reader)
        }
        return MivoViaQuality(value_)
    }

    /**
     * A null MivoViaQuality throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: MivoViaQuality?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Nothing after writeInt closes the object here, so no further key can be added after it.
        writer.name("value")
        // Writes the value and closes the object
        HashUtil.writeInt(
            value.value,
            intAdapter,
            writer
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MivoViaQuality)"
    }
}
