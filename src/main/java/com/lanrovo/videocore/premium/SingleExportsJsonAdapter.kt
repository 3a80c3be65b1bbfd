/*
 * Converts the singleExports JSON object to and from SingleExports, passing its one video entry to
 * the Video adapter from Moshi. fromJson skips every key except video and throws unless video
 * appears with a non-null value. toJson writes an object with only the video key.
 */
package com.lanrovo.videocore.premium

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SingleExportsJsonAdapter(moshi: Moshi) : JsonAdapter<SingleExports>() {

    private val options =
        JsonReader.Options.of("video")

    private val videoAdapter: JsonAdapter<Video> =
        moshi.adapter(Video::class.java, emptySet(), "video")

    override fun fromJson(reader: JsonReader): SingleExports {
        var video: Video? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // options holds a single name, so only index 0 or -1 can come back here.
            when (reader.selectName(options)) {
                0 -> video =
                    videoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("video", "video", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with only unknown keys, such as {"audio":1}, reaches this point with video
        // still null and throws.
        return SingleExports(
            video = video ?: throw Util.missingProperty("video", "video", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SingleExports?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("video")
        videoAdapter.toJson(writer, value.video)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SingleExports)"
}
