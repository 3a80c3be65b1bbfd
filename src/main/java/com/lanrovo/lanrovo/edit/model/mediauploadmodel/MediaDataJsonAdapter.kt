/*
 * Converts MediaData to and from JSON using element adapters built once from the Moshi instance.
 * fromJson matches keys against a fixed name table and records in a bitmask which lists were read.
 * It builds the result directly when both lists were read, and otherwise through a cached
 * reflective constructor that fills in defaults. A missing folderId or any JSON null throws.
 */
package com.lanrovo.lanrovo.edit.model.mediauploadmodel

import de.JsonAdapter
import de.JsonReader
import de.JsonWriter
import de.Moshi
import de.Types

import ee.Util

import java.lang.reflect.Constructor

class MediaDataJsonAdapter(moshi: Moshi) : JsonAdapter<MediaData>() {
    /**
     * Caches the reflective constructor; volatile so a lookup made on one thread is seen by
     * others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MediaData>? = null

    /**
     * Index order here must match the when branches in fromJson: 0 is folderId, 1 is images, 2 is
     * videos.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("folderId", "images", "videos")

    private val nullableMediaDataAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "folderId")

    private val nullableListOfMediaDataAdapter: JsonAdapter<List<MediaImage>> =
        moshi.adapter<List<MediaImage>>(
            Types.newParameterizedType(List::class.java, MediaImage::class.java),
            emptySet(),
            "images",
        )

    private val nullableListOfMediaDataAdapter1: JsonAdapter<List<MediaVideo>> =
        moshi.adapter<List<MediaVideo>>(
            Types.newParameterizedType(List::class.java, MediaVideo::class.java),
            emptySet(),
            "videos",
        )

    override fun fromJson(reader: JsonReader): MediaData {

        reader.beginObject()
        // A bit stays set for each property that keeps its default value
        var mask = -1
        var folderId: Int? = null
        var images: List<MediaImage>? = null
        var videos: List<MediaVideo>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here; folderId has no mask bit because it has no default to
                // fall back on.
                0 -> folderId = nullableMediaDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "folderId",
                    "folderId",
                    reader,
                )

                1 -> {
                    images = nullableListOfMediaDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "images",
                        "images",
                        reader,
                    )
                    // Clearing bit 0x2 marks images as supplied, so its default is not applied.
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    videos = nullableListOfMediaDataAdapter1.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videos",
                        "videos",
                        reader,
                    )
                    mask = mask and 0x4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched name is not consumed by selectName, so both the name and its
                    // value are skipped here.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0x2 and 0x4 cleared is -7, so this branch runs only when both lists were
        // read; reading only images leaves -3, which takes the defaults path below.
        if (mask == -7) {
            return MediaData(
                folderId ?: throw Util.missingProperty("folderId", "folderId", reader),
                images as List<MediaImage>,
                videos as List<MediaVideo>,
            )
        }
        // Some properties were absent: use the synthetic constructor that fills in defaults
        val localConstructor: Constructor<MediaData> = constructorRef
            ?: MediaData::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // The mask tells the constructor which parameters to replace with defaults; the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(
            folderId ?: throw Util.missingProperty("folderId", "folderId", reader),
            images,
            videos,
            mask,
            null,
        )
    }

    /**
     * Writes all three keys in the options order; a null MediaData is rejected rather than written
     * as JSON null.
     */
    override fun toJson(writer: JsonWriter, mediaData: MediaData?) {
        if (mediaData == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("folderId")
        nullableMediaDataAdapter.toJson(writer, mediaData.folderId)
        writer.name("images")
        nullableListOfMediaDataAdapter.toJson(writer, mediaData.images)
        writer.name("videos")
        nullableListOfMediaDataAdapter1.toJson(writer, mediaData.videos)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MediaData)"
    }
}
