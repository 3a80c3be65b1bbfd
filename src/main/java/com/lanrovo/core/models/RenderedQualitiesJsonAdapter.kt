/*
 * Reads and writes RenderedQualities as a flat JSON object with five string keys. fromJson matches
 * each key against a prebuilt option table and stores the value in a local slot. It then builds
 * the object once the reader reaches the closing brace. toJson emits the same five keys in a fixed
 * order through one shared nullable string adapter.
 */
package com.lanrovo.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RenderedQualitiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RenderedQualities>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering one
     * requires reordering the other.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("free", "hd1080", "hd360", "hd720", "hd2160")

    /**
     * This single adapter decodes and encodes all five fields, and a JSON null maps to a Kotlin
     * null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "free")

    override fun fromJson(reader: JsonReader): RenderedQualities {
        var freeQuality: String? = null
        var hd1080Quality: String? = null
        var hd360Quality: String? = null
        var hd720Quality: String? = null
        var hd2160Quality: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching option index or -1. A missing key leaves its slot
            // null, and a key that appears twice keeps the last value read.
            when (reader.selectName(options)) {
                0 -> freeQuality = stringAdapter.fromJson(reader)
                1 -> hd1080Quality = stringAdapter.fromJson(reader)
                2 -> hd360Quality = stringAdapter.fromJson(reader)
                3 -> hd720Quality = stringAdapter.fromJson(reader)
                4 -> hd2160Quality = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RenderedQualities(
                freeQuality,
                hd1080Quality,
                hd360Quality,
                hd720Quality,
                hd2160Quality
        )
    }

    override fun toString(): String {
        return buildString(39) { append("GeneratedJsonAdapter(RenderedQualities)") }
    }

    override fun toJson(writer: JsonWriter, value: RenderedQualities?) {
        // A null top-level value is rejected here. Callers that need to write null must wrap the
        // adapter in nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("free")
        stringAdapter.toJson(writer, value.freeQuality)
        writer.name("hd1080")
        stringAdapter.toJson(writer, value.hd1080Quality)
        writer.name("hd360")
        stringAdapter.toJson(writer, value.hd360Quality)
        writer.name("hd720")
        stringAdapter.toJson(writer, value.hd720Quality)
        writer.name("hd2160")
        stringAdapter.toJson(writer, value.hd2160Quality)
        writer.endObject()
    }
}
