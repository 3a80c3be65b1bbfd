/*
 * Reads and writes SoundGenre as a JSON object with the keys genre, thumbnail and sounds. Each
 * field has its own Moshi adapter, fetched once in the constructor. fromJson collects each key
 * into a local and builds the object only after endObject, so keys may arrive in any order and a
 * repeated key keeps its last value. toJson writes the same three keys in a fixed order.
 */
package com.lanrovo.videoeditor.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SoundGenreJsonAdapter(moshi: Moshi) : JsonAdapter<SoundGenre>() {
    /**
     * The positions here are the indices selectName returns below: 0 is genre, 1 is thumbnail and
     * 2 is sounds. Reordering this list means renumbering the when branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("genre", "thumbnail", "sounds")
    val genreAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "genre")
    val thumbnailAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "thumbnail")
    /**
     * The parameterized List<Sound> type makes Moshi build a list adapter that hands each element
     * to the adapter it supplies for Sound.
     */
    val soundsAdapter: JsonAdapter<List<Sound>> = moshi.adapter(Types.newParameterizedType(List::class.java, Sound::class.java), emptySet(), "sounds")
    override fun fromJson(reader: JsonReader): SoundGenre {
        var name: String? = null
        var thumbnail: String? = null
        var sounds: List<Sound>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for genre throws unexpectedNull here. A key that is absent
                    // altogether throws missingProperty only when the object is built after the
                    // loop.
                    name = genreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genre",
                            "genre", reader)
                }
                1 -> {
                    thumbnail = thumbnailAdapter.fromJson(reader)
                }
                2 -> {
                    sounds = soundsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sounds",
                            "sounds", reader)
                }
            }
        }
        reader.endObject()
        return SoundGenre(
                name
                        ?: throw Util.missingProperty("genre",
                                "genre", reader),
                thumbnail,
                sounds
                        ?: throw Util.missingProperty("sounds",
                                "sounds", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value: SoundGenre?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("genre")
        genreAdapter.toJson(writer, value.genre)
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value.thumbnail)
        writer.name("sounds")
        soundsAdapter.toJson(writer, value.sounds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SoundGenre)"
}
