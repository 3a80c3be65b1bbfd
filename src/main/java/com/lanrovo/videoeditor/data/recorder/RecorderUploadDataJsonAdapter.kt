/*
 * Converts RecorderUploadData to and from a JSON object whose "audios" and "folderId" members are
 * both required. fromJson reads the members in any order and passes the list to an adapter for
 * List of Sound and the number to an int adapter. It throws at once on an explicit null, or after
 * the object ends on an absent member. toJson writes both names itself and leaves the last value
 * and the closing brace to a helper.
 */
package com.lanrovo.videoeditor.data.recorder

import app.bridge2.CompositeHandler
import app.serial.ActionClickListener
import app.serial.CacheEntry
import app.serial.CacheStore
import app.serial.JsonWriter
import app.serial.MoshiTypes
import app.serial.annotation.EmptyAnnotationSet
import app.serial.util.Util
import com.lanrovo.videoeditor.data.models.Sound
import app.common.text.HashUtil

class RecorderUploadDataJsonAdapter(
    moshi: CacheStore,
) : CacheEntry<RecorderUploadData>() {
    private val options: CompositeHandler = CompositeHandler.fromStrings("audios", "folderId")

    /**
     * The lookup asks for List of Sound as one parameterized type, so this single adapter reads
     * and writes the whole array.
     */
    private val audiosAdapter: CacheEntry<List<Sound>> = moshi.adapter(
        MoshiTypes.newParameterizedType(List::class.java, Sound::class.java),
        EmptyAnnotationSet.INSTANCE, "audios")

    private val folderIdAdapter: CacheEntry<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, EmptyAnnotationSet.INSTANCE, "folderId")

    override fun toString(): String = HashUtil.describe(40, "GeneratedJsonAdapter(RecorderUploadData)")

    override fun fromJson(reader: ActionClickListener): RecorderUploadData {
        // Both stay null until their member is read; an empty array still counts as present.
        var audios: List<Sound>? = null
        var folderId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> audios = this.audiosAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("audios", "audios", reader)
                1 -> folderId = this.folderIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("folderId", "folderId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"folderId":3} the audios check throws first, naming audios as missing.
        return RecorderUploadData(
            audios = audios ?: throw Util.missingProperty("audios", "audios", reader),
            folderId = folderId ?: throw Util.missingProperty("folderId", "folderId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecorderUploadData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("audios")
        this.audiosAdapter.toJson(writer, value_.audios)
        // Nothing follows the helper call, so any new member has to be written before it.
        writer.name("folderId")
        // Writes the value and closes the object.
        HashUtil.writeIntValue(value_.folderId, this.folderIdAdapter, writer)
    }
}
