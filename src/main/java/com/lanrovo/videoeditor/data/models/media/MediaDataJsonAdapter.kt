/*
 * Converts MediaData to and from JSON, honouring the Kotlin defaults for the images, videos and
 * audios lists. fromJson records which defaulted keys it read in a bit mask. When all three were
 * present it calls the normal constructor. Otherwise it calls the synthetic default-arguments
 * constructor through reflection, so the absent lists take their declared defaults. toJson always
 * writes all four keys.
 */
package com.lanrovo.videoeditor.data.models.media

import com.lanrovo.videoeditor.data.models.Sound
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaDataJsonAdapter(moshi: Moshi) : JsonAdapter<MediaData>() {
    @Volatile
    private var constructorRef: Constructor<MediaData>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("folderId", "images", "videos", "audios")

    /**
     * There is no default for folderId, so it never clears a mask bit and must appear in the JSON.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "folderId")

    private val imagesAdapter: JsonAdapter<List<MediaImage>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        MediaImage::class.java), emptySet(), "images")

    private val videosAdapter: JsonAdapter<List<MediaVideo>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        MediaVideo::class.java), emptySet(), "videos")

    private val audiosAdapter: JsonAdapter<List<Sound>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Sound::class.java), emptySet(), "audios")


    override fun fromJson(reader: JsonReader): MediaData {
        var folderId: Int? = null
        var images: List<MediaImage>? = null
        var videos: List<MediaVideo>? = null
        var audios: List<Sound>? = null
        // One bit per defaulted parameter; a cleared bit means the value was read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> folderId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("folderId", "folderId", reader)
                 1 -> {
                    images = imagesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("images", "images", reader)
                    // Bit i stands for constructor parameter i, so images clears bit 1 (value 2),
                    // videos bit 2 and audios bit 3; starting from -1, clearing all three gives -1
                    // - 2 - 4 - 8 = -15.
                    mask = mask and 2.inv()
                }
                 2 -> {
                    videos = videosAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videos", "videos", reader)
                    mask = mask and 4.inv()
                }
                 3 -> {
                    audios = audiosAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("audios", "audios", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Skipped keys leave the mask untouched, so they do not affect which
                    // constructor is chosen.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were present
        if (mask == -15) {
            // Reaching here with mask -15 means each list was read and checked for null, so the
            // casts to non-null lists hold.
            return MediaData(folderId = folderId ?: throw Util.missingProperty("folderId", "folderId",
                reader), images = images as List<MediaImage>, videos = videos as List<MediaVideo>,
                audios = audios as List<Sound>)
        }
        // Fall back to the synthetic constructor that fills in the defaults
        val constructor = constructorRef ?: MediaData::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, List::class.java, List::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Arguments follow the synthetic signature: the four fields, then the mask, then null for
        // the marker. For example, JSON holding only folderId gives mask -1, so all three lists
        // default to empty.
        return constructor.newInstance(
            folderId ?: throw Util.missingProperty("folderId", "folderId", reader),
            images, videos, audios, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: MediaData?) {
        // A null value throws here instead of being written; wrap the adapter with nullSafe to
        // allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("folderId")
        intAdapter.toJson(writer, value.folderId)
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.name("videos")
        videosAdapter.toJson(writer, value.videos)
        writer.name("audios")
        audiosAdapter.toJson(writer, value.audios)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(MediaData)") }
}
