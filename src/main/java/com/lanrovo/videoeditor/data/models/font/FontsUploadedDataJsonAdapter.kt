/*
 * Converts FontsUploadedData to and from a JSON object whose nine keys are all required. fromJson
 * fills local nullable variables as keys arrive in any order, and skips keys it does not know. It
 * then builds the object, throwing unexpectedNull when a key holds JSON null and missingProperty
 * when a key never appeared. toJson writes every key in declaration order. One Int adapter and one
 * String adapter are shared by all fields of those types.
 */
package com.lanrovo.videoeditor.data.models.font

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FontsUploadedDataJsonAdapter(moshi: Moshi) : JsonAdapter<FontsUploadedData>() {
    /**
     * Each position is the branch number returned by selectName in fromJson, so this list and the
     * when branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("characterSize",
        "fileName",
        "id",
        "mime",
        "name",
        "path",
        "postscriptName",
        "thumbnail",
        "userId")

    /**
     * Int::class.java resolves to the primitive int, giving an adapter that serves characterSize,
     * id and userId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "characterSize")

    /**
     * One shared String adapter reads and writes fileName, mime, name, path, postscriptName and
     * thumbnail.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "fileName")

    override fun fromJson(reader: JsonReader): FontsUploadedData {
        var characterSize: Int? = null
        var fileName: String? = null
        var id: Int? = null
        var mime: String? = null
        var name: String? = null
        var path: String? = null
        var postscriptName: String? = null
        var thumbnail: String? = null
        var userId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 // Each branch rejects an explicit null at once, so a local variable that is still
                 // null after the loop can only mean the key was absent.
                 0 -> characterSize = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("characterSize", "characterSize", reader)
                 1 -> fileName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fileName", "fileName", reader)
                 2 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                 3 -> mime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mime", "mime", reader)
                 4 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                 5 -> path = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("path", "path", reader)
                 6 -> postscriptName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("postscriptName", "postscriptName", reader)
                 7 -> thumbnail = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                 8 -> userId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "userId", reader)
                -1 -> {
                    // Unknown keys are consumed whole, nested objects included, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is checked in turn, so the first missing key in parameter order is the one
        // reported, even if others are also missing.
        return FontsUploadedData(
            characterSize = characterSize ?: throw Util.missingProperty("characterSize", "characterSize", reader),
            fileName = fileName ?: throw Util.missingProperty("fileName", "fileName", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            mime = mime ?: throw Util.missingProperty("mime", "mime", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            path = path ?: throw Util.missingProperty("path", "path", reader),
            postscriptName = postscriptName ?: throw Util.missingProperty("postscriptName",
                "postscriptName", reader),
            thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FontsUploadedData?) {
        // Null values are refused rather than written as JSON null; callers use nullSafe for
        // nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("characterSize")
        intAdapter.toJson(writer, value.characterSize)
        writer.name("fileName")
        stringAdapter.toJson(writer, value.fileName)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("mime")
        stringAdapter.toJson(writer, value.mime)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.name("postscriptName")
        stringAdapter.toJson(writer, value.postscriptName)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.name("userId")
        intAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(FontsUploadedData)") }
}
