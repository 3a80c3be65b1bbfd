/*
 * Turns a JSON object into an UnlimitedAiImageModel and back, using an Int adapter for
 * "aiImageModelId" and a nullable list adapter for "resolutions", both taken from the Moshi
 * instance passed to the constructor. Reading matches each key against the options table and
 * records in a bit mask whether "resolutions" was seen. It then calls either the plain constructor
 * or a reflected, default-filling constructor, which is looked up once and kept for later reads.
 * Writing emits both keys in a fixed order.
 */
package com.lanrovo.core.models.subscription

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class UnlimitedAiImageModelJsonAdapter(moshi: Moshi) : JsonAdapter<UnlimitedAiImageModel>() {
    private val options: Options = Options.of("aiImageModelId", "resolutions")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "aiImageModelId")

    private val nullableListOfUnlimitedAiImageResolutionAdapter:
            JsonAdapter<List<UnlimitedAiImageResolution>?> =
        moshi.adapter<List<UnlimitedAiImageResolution>>(Types.newParameterizedType(List::class.java,
            UnlimitedAiImageResolution::class.java), emptySet(), "resolutions")

    @Volatile
    private var constructorRef: Constructor<UnlimitedAiImageModel>? = null

    override fun fromJson(reader: JsonReader): UnlimitedAiImageModel {
        var aiImageModelId: Int? = null
        var resolutions: List<UnlimitedAiImageResolution>? = null
        // Starts with all bits set; clearing bit 1 (value 2) marks the second constructor
        // parameter, resolutions, as supplied, e.g. -1 and 0xfffffffd leaves -3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> aiImageModelId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("aiImageModelId",
                                "aiImageModelId",
                                reader)
                1 -> {
                    // An explicit JSON null is accepted here and still clears the mask bit, so
                    // null is stored rather than whatever default the class declares.
                    resolutions = nullableListOfUnlimitedAiImageResolutionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present; otherwise the synthetic constructor fills in the defaults.
        if (mask0 == 0xfffffffd.toInt()) {
            return UnlimitedAiImageModel(
                    aiImageModelId = aiImageModelId ?: throw Util.missingProperty("aiImageModelId", "aiImageModelId", reader),
                    resolutions = resolutions
            )
        } else {
            // Cached in a volatile field; two threads racing here may both do the lookup, and the
            // last write wins.
            val localConstructor: Constructor<UnlimitedAiImageModel> = this.constructorRef ?:
            UnlimitedAiImageModel::class.java.getDeclaredConstructor(Int::class.java,
                            MutableList::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which defaulted parameters to fill, and the
            // trailing null is passed for the marker parameter.
            return localConstructor.newInstance(
                    aiImageModelId ?: throw Util.missingProperty("aiImageModelId", "aiImageModelId", reader),
                    resolutions,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UnlimitedAiImageModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aiImageModelId")
        intAdapter.toJson(writer, value_.aiImageModelId)
        writer.name("resolutions")
        nullableListOfUnlimitedAiImageResolutionAdapter.toJson(writer, value_.resolutions)
        writer.endObject()
    }

    /**
     * 43 is the exact length of the result: 21 characters for the prefix, 21 for the type name and
     * one for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(43).append("GeneratedJsonAdapter(").append("UnlimitedAiImageModel")
            .append(')').toString()
}
