/*
 * Reads and writes SoundsResponse as a JSON object with the keys folderId and audios, both
 * required. fromJson loops over the object's keys into nullable locals and skips unknown ones. It
 * builds the response after endObject, so key order does not matter and a repeated key keeps its
 * last value.
 */
package com.lanrovo.videoeditor.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SoundsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SoundsResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("folderId", "audios")
    val folderIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "folderId")
    /**
     * Each audios element is decoded through the adapter Moshi supplies for Sound, wrapped in a
     * list adapter.
     */
    val audiosAdapter: JsonAdapter<List<Sound>> = moshi.adapter(Types.newParameterizedType(List::class.java, Sound::class.java), emptySet(), "audios")
    override fun fromJson(reader: JsonReader): SoundsResponse {
        var folderId: Int? = null
        var audios: List<Sound>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    folderId = folderIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("folderId",
                            "folderId", reader)
                }
                1 -> {
                    audios = audiosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audios",
                            "audios", reader)
                }
            }
        }
        reader.endObject()
        // A missing folderId or audios throws missingProperty here. An explicit null was already
        // rejected inside the loop as unexpectedNull.
        return SoundsResponse(
                folderId
                        ?: throw Util.missingProperty("folderId",
                                "folderId", reader),
                audios
                        ?: throw Util.missingProperty("audios",
                                "audios", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value: SoundsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // toJson writes folderId and then audios. A null response throws above instead of being
        // written as a JSON null.
        writer.beginObject()
        writer.name("folderId")
        folderIdAdapter.toJson(writer, value.folderId)
        writer.name("audios")
        audiosAdapter.toJson(writer, value.audios)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SoundsResponse)"
}
