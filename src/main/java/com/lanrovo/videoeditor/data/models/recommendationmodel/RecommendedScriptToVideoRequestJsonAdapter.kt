/*
 * Converts RecommendedScriptToVideoRequest to and from a JSON object with Moshi. fromJson matches
 * each key against the option table, reads it with a nullable Int, String or Boolean adapter,
 * skips unknown keys, and then checks the required fields. toJson writes the four keys in a fixed
 * order. Both integer ids share one adapter.
 */
package com.lanrovo.videoeditor.data.models.recommendationmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendedScriptToVideoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendedScriptToVideoRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "templateId",
        "text",
        "voiceOverId",
        "enhanceScript"
    )

    /**
     * Uses the boxed Integer type, so it is typed to return Int? and serves both optional ids.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "templateId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enhanceScript")

    override fun fromJson(reader: JsonReader): RecommendedScriptToVideoRequest {
        var templateId: Int? = null
        var text: String? = null
        var voiceOverId: Int? = null
        var enhanceScript: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so an explicit null and an absent key both leave
                // templateId null; voiceOverId below works the same way.
                0 -> templateId = integerAdapter.fromJson(reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                2 -> voiceOverId = integerAdapter.fromJson(reader)
                // A JSON null here fails with unexpectedNull; enhanceScript has no default, so it
                // cannot be null.
                3 -> enhanceScript = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enhanceScript", "enhanceScript", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only text and enhanceScript are required; if either key never appeared, missingProperty
        // is thrown after the whole object has been read.
        return RecommendedScriptToVideoRequest(
            templateId = templateId,
            text = text ?: throw Util.missingProperty("text", "text", reader),
            voiceOverId = voiceOverId,
            enhanceScript = enhanceScript ?: throw Util.missingProperty("enhanceScript", "enhanceScript", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendedScriptToVideoRequest?) {
        if (value == null) throw NullPointerException ("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("templateId")
        integerAdapter.toJson(writer, value.templateId)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("voiceOverId")
        integerAdapter.toJson(writer, value.voiceOverId)
        writer.name("enhanceScript")
        booleanAdapter.toJson(writer, value.enhanceScript)
        writer.endObject()
    }

    /**
     * The capacity of 53 equals the result's length: 21 characters for the prefix, 31 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(").append("RecommendedScriptToVideoRequest")
        append(')') }
}
