/*
 * Converts FontsGeneralData to and from a JSON object with the keys id, name, postscriptName,
 * characterSize and thumbnail. fromJson accepts the keys in any order through a selectName option
 * table. It leaves the first four fields null when they are absent, but it requires thumbnail.
 * toJson always writes all five keys in a fixed order. The field adapters are fetched once, from
 * the Moshi instance passed to the constructor, and are reused for every call.
 */
package com.lanrovo.videoeditor.data.models.font

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FontsGeneralDataJsonAdapter(moshi: Moshi) : JsonAdapter<FontsGeneralData>() {
    /**
     * The index order here must match the when branches in fromJson (0 id through 4 thumbnail);
     * reordering these names would send values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "name",
        "postscriptName",
        "characterSize",
        "thumbnail")

    /**
     * Asking for the boxed Integer type gives a nullable adapter, which is also reused for
     * characterSize.
     */
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Although it is typed non-null, a JSON null can still reach fromJson, so the thumbnail branch
     * checks the result itself.
     */
    private val thumbnailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "thumbnail")

    override fun fromJson(reader: JsonReader): FontsGeneralData {
        var id: Int? = null
        var name: String? = null
        var postscriptName: String? = null
        var characterSize: Int? = null
        var thumbnail: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> id = idAdapter.fromJson(reader)
                 1 -> name = stringAdapter.fromJson(reader)
                 2 -> postscriptName = stringAdapter.fromJson(reader)
                 3 -> characterSize = idAdapter.fromJson(reader)
                 // An explicit JSON null for thumbnail fails here with unexpectedNull, while a
                 // missing thumbnail key fails later with missingProperty when the object is
                 // built.
                 4 -> thumbnail = thumbnailAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                -1 -> {
                    // selectName returns -1 for a key not in options, so both the name and its
                    // value are skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FontsGeneralData(
            id = id,
            name = name,
            postscriptName = postscriptName,
            characterSize = characterSize,
            thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FontsGeneralData?) {
        // This adapter does not write null itself; callers must wrap it with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("postscriptName")
        stringAdapter.toJson(writer, value.postscriptName)
        writer.name("characterSize")
        idAdapter.toJson(writer, value.characterSize)
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value.thumbnail)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(FontsGeneralData)") }
}
