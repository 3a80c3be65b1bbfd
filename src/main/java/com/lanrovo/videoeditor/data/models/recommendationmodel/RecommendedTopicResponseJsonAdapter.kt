/*
 * Converts RecommendedTopicResponse to and from a JSON object with Moshi. fromJson accepts only
 * the keys id and topic, skips any others, and requires both. toJson writes id and then topic.
 */
package com.lanrovo.videoeditor.data.models.recommendationmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendedTopicResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendedTopicResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "topic")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "topic")

    override fun fromJson(reader: JsonReader): RecommendedTopicResponse {
        var id: Long? = null
        var topic: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either key fails immediately with unexpectedNull.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> topic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic", "topic", reader)
                -1 -> {
                    // The unmatched name is not consumed by selectName, so it is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing id or topic throws missingProperty only after the closing brace has been read.
        return RecommendedTopicResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            topic = topic ?: throw Util.missingProperty("topic", "topic", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendedTopicResponse?) {
        if (value == null) throw NullPointerException ("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("topic")
        stringAdapter.toJson(writer, value.topic)
        writer.endObject()
    }

    /**
     * The capacity of 46 is the exact length: 21 for the prefix, 24 for the name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("RecommendedTopicResponse").append(')') }
}
