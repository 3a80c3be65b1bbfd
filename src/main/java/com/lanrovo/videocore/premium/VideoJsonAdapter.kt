/*
 * Reads and writes Video as a JSON object whose keys are the strings "720" and "1080", while the
 * Kotlin properties are named hd720 and hd1080. Both keys are required, and any other key is
 * skipped.
 */
package com.lanrovo.videocore.premium

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Video>() {
    private val options: Options = Options.of("720", "1080")

    /**
     * One PriceAndId adapter serves both keys.
     */
    private val priceAndIdAdapter: JsonAdapter<PriceAndId> = moshi.adapter(PriceAndId::class.java, emptySet(),
        "hd720")

    override fun fromJson(reader: JsonReader): Video {
        var hd720: PriceAndId? = null
        var hd1080: PriceAndId? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Errors name both the property and its JSON key, so a null under "720" is
                    // reported as hd720 at key 720.
                    hd720 = priceAndIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hd720", "720", reader)
                }
                1 -> {
                    hd1080 = priceAndIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hd1080", "1080", reader)
                }
            }
        }
        reader.endObject()
        // Both checks run after endObject. If both keys are absent, hd720 is reported because it
        // is checked first.
        return Video(
            hd720 = hd720 ?: throw Util.missingProperty("hd720", "720", reader),
            hd1080 = hd1080 ?: throw Util.missingProperty("hd1080", "1080", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Video?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("720")
            this.priceAndIdAdapter.toJson(writer, value.hd720)
            writer.name("1080")
            this.priceAndIdAdapter.toJson(writer, value.hd1080)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // A capacity of 27 equals the label's length: 21 + 5 + 1 characters.
        return buildString(27) { append("GeneratedJsonAdapter(Video)") }
    }
}
