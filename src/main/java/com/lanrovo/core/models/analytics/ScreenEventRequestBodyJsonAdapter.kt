/*
 * Converts ScreenEventRequestBody to and from a JSON object whose four keys, uid, screen,
 * timestamp and checksum, are all required. fromJson reads the object key by key, keeps each value
 * in a nullable local, and builds the object only after the closing brace. So a missing key is
 * reported only after the whole object has been consumed. toJson writes the same four keys in a
 * fixed order with the same sub-adapters.
 */
package com.lanrovo.core.models.analytics

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScreenEventRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScreenEventRequestBody>() {
    /**
     * Key order here fixes the indexes selectName returns: uid is 0, screen 1, timestamp 2,
     * checksum 3, and the when branches below depend on that order.
     */
    private val options: Options =
        Options.of("uid", "screen", "timestamp", "checksum")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "uid"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "timeStamp"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ScreenEventRequestBody)"

    override fun fromJson(reader: JsonReader): ScreenEventRequestBody {
        var uid: String? = null
        var screen: String? = null
        var timeStamp: Long? = null
        var checksum: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and their name and value are skipped. A repeated key overwrites
            // the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> uid = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uid", "uid", reader)
                1 -> screen = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("screen", "screen", reader)
                2 -> timeStamp = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timeStamp", "timestamp", reader)
                3 -> checksum = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("checksum", "checksum", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local still null here means its key never appeared. The elvis throws missingProperty
        // naming both the Kotlin property and the JSON key, for example timeStamp and timestamp.
        return ScreenEventRequestBody(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            screen = screen ?: throw Util.missingProperty("screen", "screen", reader),
            timeStamp = timeStamp ?: throw Util.missingProperty(
                "timeStamp",
                "timestamp",
                reader
            ),
            checksum = checksum ?: throw Util.missingProperty("checksum", "checksum", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ScreenEventRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value.uid)
        writer.name("screen")
        nullableStringAdapter.toJson(writer, value.screen)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timeStamp)
        writer.name("checksum")
        nullableStringAdapter.toJson(writer, value.checksum)
        writer.endObject()
    }
}
