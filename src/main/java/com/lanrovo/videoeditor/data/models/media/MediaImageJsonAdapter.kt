/*
 * Converts between JSON objects and MediaImage values with Moshi's streaming reader and writer.
 * fromJson walks the object's keys once and matches each one against the options table by index.
 * It decodes each value through one of three delegate adapters and holds it in a local, then
 * builds MediaImage only after the closing brace. toJson writes all eleven keys in a fixed order
 * through the same delegates.
 */
package com.lanrovo.videoeditor.data.models.media

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MediaImageJsonAdapter(moshi: Moshi) : JsonAdapter<MediaImage>() {
    /**
     * Order matters here: selectName returns a matched key's position in this list, and the when
     * branches in fromJson hard-code those positions, so reordering or inserting names means
     * renumbering the branches.
     */
    private val options: Options = Options.of("fieldName", "fileName", "filePath", "fileSize", "folderId", "height", "id", "mime", "thumbnailPath", "userId", "width")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fieldName")
    /**
     * Built for the primitive int type and shared by every Int property, so a JSON null for any of
     * them ends in an error rather than a default value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "fileSize")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "thumbnailPath")
    override fun fromJson(reader: JsonReader): MediaImage {
        var `fieldName`: String? = null
        var `fileName`: String? = null
        var `filePath`: String? = null
        var `fileSize`: Int? = null
        var `folderId`: Int? = null
        var `height`: Int? = null
        var `id`: Int? = null
        var `mime`: String? = null
        var `thumbnailPath`: String? = null
        var `userId`: Int? = null
        var `width`: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a key that matches an option and returns its index, or returns
            // -1 for an unknown key without consuming it; if a key appears twice, the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit null for a required property fails at once, so {"fieldName": null}
                // throws even when every other key is valid.
                0 -> `fieldName` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fieldName", "fieldName", reader)
                1 -> `fileName` = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fileName", "fileName", reader)
                2 -> `filePath` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filePath", "filePath", reader)
                3 -> `fileSize` = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileSize", "fileSize", reader)
                4 -> `folderId` = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("folderId", "folderId", reader)
                5 -> `height` = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                6 -> `id` = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                7 -> `mime` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mime", "mime", reader)
                // The only property stored without a null check, so an explicit null and an absent
                // key both leave it null.
                8 -> `thumbnailPath` = nullableStringAdapter.fromJson(reader)
                9 -> `userId` = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                10 -> `width` = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties are checked only here, after the whole object is read, so key order
        // in the input does not matter and a key that never appeared throws missingProperty.
        return MediaImage(
            `fieldName` = `fieldName` ?: throw Util.missingProperty("fieldName", "fieldName", reader),
            `fileName` = `fileName` ?: throw Util.missingProperty("fileName", "fileName", reader),
            `filePath` = `filePath` ?: throw Util.missingProperty("filePath", "filePath", reader),
            `fileSize` = `fileSize` ?: throw Util.missingProperty("fileSize", "fileSize", reader),
            `folderId` = `folderId` ?: throw Util.missingProperty("folderId", "folderId", reader),
            `height` = `height` ?: throw Util.missingProperty("height", "height", reader),
            `id` = `id` ?: throw Util.missingProperty("id", "id", reader),
            `mime` = `mime` ?: throw Util.missingProperty("mime", "mime", reader),
            `thumbnailPath` = `thumbnailPath`,
            `userId` = `userId` ?: throw Util.missingProperty("userId", "userId", reader),
            `width` = `width` ?: throw Util.missingProperty("width", "width", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MediaImage?) {
        // The adapter refuses to write null itself; callers that must serialize a null MediaImage
        // use the nullSafe() wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fieldName")
        stringAdapter.toJson(writer, value_.fieldName)
        writer.name("fileName")
        stringAdapter.toJson(writer, value_.fileName)
        writer.name("filePath")
        stringAdapter.toJson(writer, value_.filePath)
        writer.name("fileSize")
        intAdapter.toJson(writer, value_.fileSize)
        writer.name("folderId")
        intAdapter.toJson(writer, value_.folderId)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("mime")
        stringAdapter.toJson(writer, value_.mime)
        // When thumbnailPath is null, whether this key appears in the output depends on the
        // writer's serializeNulls setting.
        writer.name("thumbnailPath")
        nullableStringAdapter.toJson(writer, value_.thumbnailPath)
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(MediaImage)") }
}
