/*
 * Reads and writes Sound as a JSON object with ten keys and reuses one Moshi adapter per value
 * type: title shares the path adapter, fileSize the userId adapter and genre the lowQuality
 * adapter. fromJson gathers each key into a local and records in a bit mask which defaultable
 * values were read. When both voiceOver and peaks are present, it calls the Sound constructor
 * directly. Otherwise it calls the default-arguments constructor reflectively, looked up once and
 * cached in constructorRef, and the mask picks the defaults. toJson always writes all ten keys in
 * a fixed order.
 */
package com.lanrovo.videoeditor.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SoundJsonAdapter(moshi: Moshi) : JsonAdapter<Sound>() {
    @Volatile
    var constructorRef: Constructor<Sound>? = null
    val options: JsonReader.Options = JsonReader.Options.of("id", "duration", "path", "title", "userId", "fileSize", "voiceOver", "lowQuality", "genre", "peaks")
    val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    val durationAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "duration")
    val pathAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "path")
    val userIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "userId")
    val voiceOverAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "voiceOver")
    val lowQualityAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lowQuality")
    val peaksAdapter: JsonAdapter<Peaks?> = moshi.adapter(Peaks::class.java, emptySet(), "peaks")
    override fun fromJson(reader: JsonReader): Sound {
        // All bits set means every parameter asks for its default. Bit n, counting from 0, stands
        // for the n-th constructor parameter and is cleared once that value has been read.
        var mask = -1
        var id: Long? = null
        var duration: Double? = null
        var path: String? = null
        var title: String? = null
        var userId: Int? = null
        var fileSize: Int? = null
        var voiceOver: Boolean? = null
        var lowQuality: String? = null
        var genre: String? = null
        var peaks: Peaks? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    duration = durationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                            "duration", reader)
                }
                2 -> {
                    path = pathAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path",
                            "path", reader)
                }
                3 -> {
                    // title is also a non-null String, so the path adapter serves it. An explicit
                    // null still reports the title name.
                    title = pathAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                4 -> {
                    userId = userIdAdapter.fromJson(reader)
                }
                5 -> {
                    fileSize = userIdAdapter.fromJson(reader)
                }
                6 -> {
                    voiceOver = voiceOverAdapter.fromJson(reader)
                    // Clears bit 6, the seventh parameter. An explicit "voiceOver": null clears it
                    // too, so the constructor receives null instead of the default.
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    lowQuality = lowQualityAdapter.fromJson(reader)
                }
                8 -> {
                    genre = lowQualityAdapter.fromJson(reader)
                }
                9 -> {
                    peaks = peaksAdapter.fromJson(reader)
                    // Clears bit 9 for peaks, the tenth parameter; an explicit null is handled the
                    // same way as for voiceOver.
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // Both voiceOver and peaks were read, so no constructor defaults are needed for them
        if (mask == -577) {
            // In both branches, a missing id, duration, path or title throws missingProperty,
            // while the other nullable fields simply stay null.
            return Sound(
                    id
                            ?: throw Util.missingProperty("id",
                                    "id", reader),
                    duration ?: throw Util.missingProperty("duration", "duration", reader),
                    path ?: throw Util.missingProperty("path", "path", reader),
                    title ?: throw Util.missingProperty("title", "title", reader),
                    userId,
                    fileSize,
                    voiceOver,
                    lowQuality,
                    genre,
                    peaks
            )
        }
        // Missing fields fall back to the defaults of the synthetic default-arguments constructor
        val localConstructor: Constructor<Sound> = this.constructorRef
                ?: Sound::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Peaks::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Arguments follow the looked-up signature: the ten read values, then false for the extra
        // Boolean parameter, then the mask and a null marker. Mask bit 10 (0x400) is never
        // cleared, so the Boolean parameter always takes its default. An absent voiceOver or peaks
        // arrives as a null placeholder and is replaced by its default through bit 6 or bit 9.
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                duration ?: throw Util.missingProperty("duration", "duration", reader),
                path ?: throw Util.missingProperty("path", "path", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                userId,
                fileSize,
                voiceOver,
                lowQuality,
                genre,
                peaks,
                false,
                mask,
                null
        )
    }


    override fun toJson(writer: JsonWriter, value: Sound?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The extra Boolean constructor parameter has no key here, so a Sound that is written and
        // then read back gets that parameter's default.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("duration")
        durationAdapter.toJson(writer, value.duration)
        writer.name("path")
        pathAdapter.toJson(writer, value.path)
        writer.name("title")
        pathAdapter.toJson(writer, value.title)
        writer.name("userId")
        userIdAdapter.toJson(writer, value.userId)
        writer.name("fileSize")
        userIdAdapter.toJson(writer, value.fileSize)
        writer.name("voiceOver")
        voiceOverAdapter.toJson(writer, value.voiceOver)
        writer.name("lowQuality")
        lowQualityAdapter.toJson(writer, value.lowQuality)
        writer.name("genre")
        lowQualityAdapter.toJson(writer, value.genre)
        writer.name("peaks")
        peaksAdapter.toJson(writer, value.peaks)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Sound)"
}
