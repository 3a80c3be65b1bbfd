/*
 * Converts VideoCropParams to and from JSON with Moshi. fromJson reads each known name through a
 * per-type adapter and records in a bit mask which defaultable parameters appeared. When all of
 * them were present it calls the constructor directly; otherwise it calls a cached reflective
 * constructor that fills in defaults for the missing ones. toJson writes every property except the
 * bitmap in a fixed order. The constructor cache is the only state kept across calls.
 */
package com.lanrovo.videoeditor.model.projectdatamodel

import android.graphics.Bitmap
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoCropParamsJsonAdapter(moshi: Moshi) : JsonAdapter<VideoCropParams>() {
    /**
     * Cached once found, and volatile so other threads see it; if two threads race, both look up
     * the same constructor and one result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<VideoCropParams>? = null

    /**
     * Positions here are the indices selectName returns and the when branches in fromJson match
     * on, so reordering names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "mime", "thumbnail",
            "thumbnailVideo", "transform", "trims", "volume", "crops", "stockFootageId")

    private val durationAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "duration")

    /**
     * Shared by mime and thumbnail, and both reject an explicit JSON null in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "mime")

    /**
     * Same String type as stringAdapter, but its result may be null, since thumbnailVideo accepts
     * null.
     */
    private val thumbnailVideoAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "thumbnailVideo")

    private val transformAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "transform")

    private val trimsAdapter: JsonAdapter<List<Double>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, Double::class.javaObjectType), emptySet(), "trims")

    private val volumeAdapter: JsonAdapter<VolumeX> = moshi.adapter(VolumeX::class.java,
            emptySet(), "volume")

    private val cropsAdapter: JsonAdapter<VideoCrops?> = moshi.adapter(VideoCrops::class.java,
            emptySet(), "crops")

    /**
     * Uses the boxed Long so a JSON null can come back as null.
     */
    private val stockFootageIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "stockFootageId")

    override fun fromJson(reader: JsonReader): VideoCropParams {
        var duration: Double? = null
        var mime: String? = null
        var thumbnail: String? = null
        var thumbnailVideo: String? = null
        // This starting value is not what fills an absent transform: its mask bit then stays set
        // and the constructor supplies the default.
        var transform: Int? = 0
        var trims: List<Double>? = null
        var volume: VolumeX? = null
        var crops: VideoCrops? = null
        var stockFootageId: Long? = null
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped along with their values; a name that appears
            // twice overwrites the earlier value.
            when (reader.selectName(options)) {
                // Required properties have no mask bit; an explicit null throws here, while an
                // absent one throws only after the object ends.
                0 -> duration = durationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("duration", "duration", reader)
                1 -> mime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mime", "mime", reader)
                2 -> thumbnail = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                3 -> {
                    // Null is a valid value here, but it still clears bit 3, the parameter
                    // position of thumbnailVideo.
                    thumbnailVideo = thumbnailVideoAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    transform = transformAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("transform", "transform", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    trims = trimsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("trims", "trims", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    volume = volumeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("volume", "volume", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    crops = cropsAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    stockFootageId = stockFootageIdAdapter.fromJson(reader)
                    // Bit 9 rather than bit 8: bits follow constructor parameter positions, and
                    // position 8 is thumb, which JSON never sets.
                    mask = mask and 0x200.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -761 is -1 with bits 3–7 and 9 cleared (8+16+32+64+128+512 = 760), so bit 8, for thumb,
        // is still set.
        if (mask == -761) {
            // Every defaultable JSON property was present; only the bitmap uses its default
            return VideoCropParams(
                    duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                    mime = mime ?: throw Util.missingProperty("mime", "mime", reader),
                    thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                    thumbnailVideo = thumbnailVideo,
                    transform = transform as Int,
                    trims = trims as List<Double>,
                    volume = volume as VolumeX,
                    crops = crops,
                    stockFootageId = stockFootageId
            )
        } else {
            // Looks up the constructor that takes a default mask and a marker after the ten
            // parameters, where each set bit makes that parameter take its declared default.
            val localConstructor: Constructor<VideoCropParams> = this.constructorRef
                    ?: VideoCropParams::class.java.getDeclaredConstructor(
                            Double::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            List::class.java,
                            VolumeX::class.java,
                            VideoCrops::class.java,
                            Bitmap::class.java,
                            Long::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Passing null for thumb with bit 8 set gives its default, and a missing trims becomes
            // [0.0, duration], so duration 12.5 yields [0.0, 12.5].
            return localConstructor.newInstance(
                    duration ?: throw Util.missingProperty("duration", "duration", reader),
                    mime ?: throw Util.missingProperty("mime", "mime", reader),
                    thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                    thumbnailVideo,
                    transform,
                    trims,
                    volume,
                    crops,
                    null,
                    stockFootageId,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VideoCropParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all nine JSON names in options order; thumb has no name and is never written, so
        // a round trip returns it as null.
        writer.beginObject()
        writer.name("duration")
        durationAdapter.toJson(writer, value.duration)
        writer.name("mime")
        stringAdapter.toJson(writer, value.mime)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.name("thumbnailVideo")
        thumbnailVideoAdapter.toJson(writer, value.thumbnailVideo)
        writer.name("transform")
        transformAdapter.toJson(writer, value.transform)
        writer.name("trims")
        trimsAdapter.toJson(writer, value.trims)
        writer.name("volume")
        volumeAdapter.toJson(writer, value.volume)
        writer.name("crops")
        cropsAdapter.toJson(writer, value.crops)
        writer.name("stockFootageId")
        stockFootageIdAdapter.toJson(writer, value.stockFootageId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VideoCropParams)"
    }
}
