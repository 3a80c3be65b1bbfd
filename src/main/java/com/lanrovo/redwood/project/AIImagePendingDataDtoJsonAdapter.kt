/*
 * Converts AIImagePendingDataDto to and from JSON while keeping its Kotlin default values.
 * fromJson reads keys in any order and records in a bit mask which defaultable properties were
 * present. If all were present it calls the plain constructor; otherwise it calls the reflective
 * defaults constructor so the absent ones take their declared defaults. That constructor is looked
 * up once and cached. toJson writes all five properties in declaration order.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AIImagePendingDataDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AIImagePendingDataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("projectId", "imageId", "type",
        "videoDurationSeconds", "estimatedGenerationTimeMs")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "projectId")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "imageId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "videoDurationSeconds")

    /**
     * Volatile so a constructor cached by one thread is visible to other threads. Concurrent first
     * calls may each look it up, and the later write replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<AIImagePendingDataDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AIImagePendingDataDto)"

    override fun fromJson(reader: JsonReader): AIImagePendingDataDto {
        reader.beginObject()
        var projectId: Long? = null
        var imageId: Long? = null
        var type: String? = null
        var videoDurationSeconds: Int? = null
        var estimatedGenerationTimeMs: Long? = null
        // Starts with every bit set. Reading the property at constructor index i clears bit i, and
        // any bit still set later tells the defaults constructor to use that parameter's default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> projectId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectId", "projectId", reader)
                1 -> { imageId = nullableLongAdapter.fromJson(reader); mask = mask and (1 shl 1).inv() }
                // An explicit null type is rejected here rather than falling back to the default.
                2 -> { type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader); mask = mask and (1 shl 2).inv() }
                3 -> { videoDurationSeconds = nullableIntAdapter.fromJson(reader); mask = mask and (1 shl 3).inv() }
                4 -> { estimatedGenerationTimeMs = nullableLongAdapter.fromJson(reader); mask = mask and (1 shl 4).inv() }
            }
        }
        reader.endObject()

        // 0xffffffe1 is -1 with bits 1 to 4 cleared, so this branch runs only when all four
        // defaultable keys appeared. The type cast holds because bit 2 is cleared only after a
        // non-null read.
        if (mask == 0xffffffe1.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return AIImagePendingDataDto(
                projectId = projectId ?: throw Util.missingProperty("projectId", "projectId", reader),
                imageId = imageId,
                type = type as String,
                videoDurationSeconds = videoDurationSeconds,
                estimatedGenerationTimeMs = estimatedGenerationTimeMs
            )
        } else {
            // Example: JSON with only projectId and type leaves mask at 0xfffffffb, so imageId,
            // videoDurationSeconds and estimatedGenerationTimeMs take their null defaults through
            // this path.
            val localConstructor = constructorRef ?: run {
                // The parameter list follows the constructor: primitive long projectId and the
                // boxed nullable values, then the int mask and the marker that selects the
                // defaults variant.
                val ctor = AIImagePendingDataDto::class.java.getDeclaredConstructor(
                    java.lang.Long.TYPE,
                    java.lang.Long::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    java.lang.Long::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
                ctor
            }
            return localConstructor.newInstance(
                projectId ?: throw Util.missingProperty("projectId", "projectId", reader),
                imageId, type, videoDurationSeconds,
                estimatedGenerationTimeMs, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AIImagePendingDataDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("projectId"); longAdapter.toJson(writer, value_.projectId)
        writer.name("imageId"); nullableLongAdapter.toJson(writer, value_.imageId)
        writer.name("type"); stringAdapter.toJson(writer, value_.type)
        writer.name("videoDurationSeconds"); nullableIntAdapter.toJson(writer, value_.videoDurationSeconds)
        writer.name("estimatedGenerationTimeMs"); nullableLongAdapter.toJson(writer, value_.estimatedGenerationTimeMs)
        writer.endObject()
    }
}
