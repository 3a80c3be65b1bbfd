/*
 * Converts TemplateAudio to and from JSON, where the first eight keys are required and text and
 * speakerId may be left out. fromJson gathers each recognised value into a nullable local and
 * records in an int mask which optional keys it saw. After the object closes, it either calls the
 * primary constructor directly or, when an optional key was absent, calls Kotlin's synthetic
 * defaults constructor through reflection so the declared defaults apply. That reflective
 * constructor is looked up once and cached in constructorRef. toJson writes all ten keys in
 * declaration order.
 */
package com.lanrovo.core.models.recommendationmodel

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TemplateAudioJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TemplateAudio>() {
    private val options: Options =
        Options.of(
            "type",
            "mediaPath",
            "title",
            "duration",
            "projectStart",
            "mediaStart",
            "mediaDuration",
            "volume",
            "text",
            "speakerId"
        )

    /**
     * This one String adapter serves type, mediaPath and title. A JSON null read through it
     * returns null, which the elvis branches turn into an unexpectedNull error.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "type"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(), "duration"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(), "volume"
    )

    /**
     * Kept apart from nullableStringAdapter because text accepts null: a JSON null here is stored
     * as null instead of throwing.
     */
    private val nullableStringAdapter2: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "text"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "speakerId"
    )

    /**
     * Written after the first reflective lookup and read by later calls. Being volatile, a stored
     * constructor is visible to other threads, and at worst two threads both look it up and store
     * the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TemplateAudio>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TemplateAudio)"

    override fun fromJson(reader: JsonReader): TemplateAudio {
        // Each bit stands for one constructor parameter by position, and a set bit tells the
        // defaults constructor to use that parameter's default. Starting at -1 sets every bit, and
        // only bits 8 and 9, for text and speakerId, are ever cleared.
        var mask = -1
        var type: String? = null
        var mediaPath: String? = null
        var title: String? = null
        var duration: Double? = null
        var projectStart: Double? = null
        var mediaStart: Double? = null
        var mediaDuration: Double? = null
        var volume: Long? = null
        var text: String? = null
        var speakerId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options table. Unknown keys return -1 and are skipped, and a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> mediaPath = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mediaPath", "mediaPath", reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> duration = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("duration", "duration", reader)
                4 -> projectStart = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("projectStart", "projectStart", reader)
                5 -> mediaStart = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mediaStart", "mediaStart", reader)
                6 -> mediaDuration = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mediaDuration", "mediaDuration", reader)
                7 -> volume = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("volume", "volume", reader)
                8 -> {
                    text = nullableStringAdapter2.fromJson(reader)
                    // Clearing bit 8 marks text as supplied even when its JSON value is null, so
                    // an explicit null is kept rather than replaced by the default. This turns -1
                    // into -257, and clearing bit 9 as well gives -769.
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    speakerId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -769 means both optional fields (text, speakerId) were present in the JSON
        if (mask == -769) {
            // Required values are still checked here: any required key that never appeared throws
            // missingProperty before the object is built.
            return TemplateAudio(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                mediaPath = mediaPath ?: throw Util.missingProperty("mediaPath", "mediaPath", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                projectStart = projectStart ?: throw Util.missingProperty(
                    "projectStart",
                    "projectStart",
                    reader
                ),
                mediaStart = mediaStart ?: throw Util.missingProperty(
                    "mediaStart",
                    "mediaStart",
                    reader
                ),
                mediaDuration = mediaDuration ?: throw Util.missingProperty(
                    "mediaDuration",
                    "mediaDuration",
                    reader
                ),
                volume = volume ?: throw Util.missingProperty("volume", "volume", reader),
                text = text,
                speakerId = speakerId
            )
        }
        // Otherwise the defaults constructor fills in the absent optional fields
        val localConstructor: Constructor<TemplateAudio> = this.constructorRef
            ?: TemplateAudio::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the primary constructor's parameter order, then the mask and a null
        // marker slot. The defaults constructor substitutes the default for text or speakerId
        // wherever its mask bit is still set. For example, JSON with text but no speakerId leaves
        // mask at -257, so bit 9 stays set and speakerId gets its default null.
        return localConstructor.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            mediaPath ?: throw Util.missingProperty("mediaPath", "mediaPath", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            duration ?: throw Util.missingProperty("duration", "duration", reader),
            projectStart ?: throw Util.missingProperty("projectStart", "projectStart", reader),
            mediaStart ?: throw Util.missingProperty("mediaStart", "mediaStart", reader),
            mediaDuration ?: throw Util.missingProperty("mediaDuration", "mediaDuration", reader),
            volume ?: throw Util.missingProperty("volume", "volume", reader),
            text,
            speakerId,
            mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter, value: TemplateAudio?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("mediaPath")
        nullableStringAdapter.toJson(writer, value.mediaPath)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("duration")
        doubleAdapter.toJson(writer, value.duration)
        writer.name("projectStart")
        doubleAdapter.toJson(writer, value.projectStart)
        writer.name("mediaStart")
        doubleAdapter.toJson(writer, value.mediaStart)
        writer.name("mediaDuration")
        doubleAdapter.toJson(writer, value.mediaDuration)
        writer.name("volume")
        longAdapter.toJson(writer, value.volume)
        // Nullable text and speakerId are handed to their adapters even when null. Whether the key
        // then appears with a null value depends on the writer's serializeNulls setting.
        writer.name("text")
        nullableStringAdapter2.toJson(writer, value.text)
        writer.name("speakerId")
        nullableLongAdapter.toJson(writer, value.speakerId)
        writer.endObject()
    }
}
