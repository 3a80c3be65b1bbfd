/*
 * Converts VideoCropParams to and from JSON with one delegate adapter per property type, each
 * fetched once from the Moshi instance. fromJson reads fields by name into locals, throws for a
 * null or missing duration, mime or thumbnail, and records in localMask which defaulted properties
 * appeared. When all of them appeared it calls the primary constructor; otherwise it calls the
 * Kotlin defaults constructor by reflection so absent properties get their declared defaults.
 * toJson writes the same eight keys and never the thumb bitmap.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel

import android.graphics.Bitmap
import de.JsonAdapter
import de.JsonReader
import de.JsonWriter
import de.Moshi
import de.Types
import ee.Util
import java.lang.reflect.Constructor

@Suppress("unused", "RedundantNullableReturnType")
class VideoCropParamsJsonAdapter(moshi: Moshi): JsonAdapter<VideoCropParams>() {
    /**
     * The order of these names fixes the branch numbers 0 to 7 used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "mime",
        "thumbnail", "thumbnailVideo", "transform", "trims", "volume", "crops")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "duration")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "mime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "thumbnailVideo")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "transform")

    private val listDoubleAdapter: JsonAdapter<List<Double>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Double::class.javaObjectType), emptySet(), "trims")

    private val volumeXAdapter: JsonAdapter<VolumeX> = moshi.adapter(VolumeX::class.java, emptySet(),
        "volume")

    private val videoCropsAdapter: JsonAdapter<VideoCrops?> = moshi.adapter(VideoCrops::class.java,
        emptySet(), "crops")

    @Volatile
    private var constructorRef: Constructor<VideoCropParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(VideoCropParams)"

    override fun fromJson(reader: JsonReader): VideoCropParams {
        var duration: Double? = null
        var mime: String? = null
        var thumbnail: String? = null
        var thumbnailVideo: String? = null
        var transform: Int? = 0
        var trims: List<Double>? = null
        var volume: VolumeX? = null
        var crops: VideoCrops? = null
        // Starts with every bit set; bits 8, 0x10, 0x20, 0x40 and 0x80 stand for the defaulted
        // parameters at positions 3 to 7 and are cleared when read. With all five cleared the mask
        // is -1 without 0xF8, which is -249.
        var localMask = -1
        reader.c()
        while (reader.r()) {
            when (reader.L(options)) {
                -1 -> { reader.N()
                    reader.V()
                }
                // A JSON null for a required field throws at once; a field that never appears
                // throws later, at construction.
                0 -> duration = doubleAdapter.fromJson(reader) ?: throw Util.l("duration", "duration",
                    reader)
                1 -> mime = stringAdapter.fromJson(reader) ?: throw Util.l("mime", "mime", reader)
                2 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.l("thumbnail",
                    "thumbnail", reader)
                3 -> {
                    // A null is accepted here, and clearing the bit still marks the property as
                    // supplied.
                    thumbnailVideo = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 8.inv()
                }
                4 -> {
                    transform = intAdapter.fromJson(reader) ?: throw Util.l("transform", "transform",
                        reader)
                    localMask = localMask and 0x10.inv()
                }
                5 -> {
                    trims = listDoubleAdapter.fromJson(reader) ?: throw Util.l("trims", "trims", reader)
                    localMask = localMask and 0x20.inv()
                }
                6 -> {
                    volume = volumeXAdapter.fromJson(reader) ?: throw Util.l("volume", "volume", reader)
                    localMask = localMask and 0x40.inv()
                }
                7 -> {
                    crops = videoCropsAdapter.fromJson(reader)
                    localMask = localMask and 0x80.inv()
                }
            }
        }
        reader.h()
        // Every property with a default value was read, so no defaults are needed
        if (localMask == -249) {
            // Reaching here means trims and volume were each assigned a non-null value, so the
            // casts hold; thumb takes its default.
            return VideoCropParams(duration ?: throw Util.e("duration", "duration", reader),
                mime ?: throw Util.e("mime", "mime", reader),
                thumbnail ?: throw Util.e("thumbnail", "thumbnail", reader), thumbnailVideo, transform!!,
                trims as List<Double>, volume as VolumeX, crops)
        }
        // The parameter list is the nine properties, then the int mask, then one trailing Util.c
        // argument.
        val localConstructor: Constructor<VideoCropParams> = constructorRef ?:
        VideoCropParams::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            List::class.java, VolumeX::class.java, VideoCrops::class.java, Bitmap::class.java,
            Int::class.javaPrimitiveType, Util.c).also { constructorRef = it }
        // Bits still set pick defaults: for JSON without trims, 0x20 stays set and trims becomes
        // listOf(0.0, duration) using the parsed duration.
        return localConstructor.newInstance(duration ?: throw Util.e("duration", "duration", reader),
            mime ?: throw Util.e("mime", "mime", reader),
            thumbnail ?: throw Util.e("thumbnail", "thumbnail", reader), thumbnailVideo, transform,
            trims, volume, crops, null, localMask, null)
    }

    /**
     * A null value throws instead of writing anything; keys follow the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: VideoCropParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.w("duration")
        doubleAdapter.toJson(writer, value.duration)
        writer.w("mime")
        stringAdapter.toJson(writer, value.mime)
        writer.w("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.w("thumbnailVideo")
        nullableStringAdapter.toJson(writer,value.thumbnailVideo)
        writer.w("transform")
        intAdapter.toJson(writer, value.transform)
        writer.w("trims")
        listDoubleAdapter.toJson(writer, value.trims)
        writer.w("volume")
        volumeXAdapter.toJson(writer, value.volume)
        writer.w("crops")
        videoCropsAdapter.toJson(writer, value.crops)
        writer.l()
    }
}
