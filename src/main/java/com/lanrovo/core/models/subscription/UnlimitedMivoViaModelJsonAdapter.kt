/*
 * Builds UnlimitedMivoViaModel from a JSON object and writes it back, relying on two adapters from
 * Moshi: one for the Int id and one for the non-null quality list. During a read, a bit mask
 * records whether "qualities" was present. The result comes from the plain constructor when it
 * was, and from a cached default-filling constructor, found by reflection, when it was not. Unlike
 * a nullable field, a JSON null for qualities is an error.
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

/**
 * Reads and writes UnlimitedMivoViaModel. On read, keys other than "mivoViaModelId" and
 * "qualities" are skipped with their values.
 */
class UnlimitedMivoViaModelJsonAdapter(moshi: Moshi) : JsonAdapter<UnlimitedMivoViaModel>() {
    private val options: Options = Options.of("mivoViaModelId", "qualities")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "mivoViaModelId")

    private val listOfMivoViaQualityAdapter:
            JsonAdapter<List<MivoViaQuality>> =
        moshi.adapter<List<MivoViaQuality>>(Types.newParameterizedType(List::class.java, MivoViaQuality::class.java),
            emptySet(), "qualities")

    /**
     * Written once after the first reflective lookup and then reused by every later read.
     */
    @Volatile
    private var constructorRef: Constructor<UnlimitedMivoViaModel>? = null

    override fun fromJson(reader: JsonReader): UnlimitedMivoViaModel {
        var mivoViaModelId: Int? = null
        var qualities: List<MivoViaQuality>? = null
        // Only bit 1, for qualities, is ever cleared; the id bit stays set because the id has no
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> mivoViaModelId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mivoViaModelId",
                                "mivoViaModelId",
                                reader)
                1 -> {
                    // An explicit null here throws instead of falling back to the empty default.
                    qualities = listOfMivoViaQualityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qualities",
                            "qualities",
                            reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present; otherwise the synthetic constructor fills in the defaults.
        if (mask0 == 0xfffffffd.toInt()) {
            return UnlimitedMivoViaModel(
                    mivoViaModelId = mivoViaModelId ?: throw Util.missingProperty("mivoViaModelId", "mivoViaModelId", reader),
                    qualities = qualities as List<MivoViaQuality>
            )
        } else {
            val localConstructor: Constructor<UnlimitedMivoViaModel> = this.constructorRef ?:
            UnlimitedMivoViaModel::class.java.getDeclaredConstructor(Int::class.java,
                            MutableList::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For example, {"mivoViaModelId":5} leaves mask0 at -1, so the synthetic constructor
            // substitutes emptyList() for qualities.
            return localConstructor.newInstance(
                    mivoViaModelId ?: throw Util.missingProperty("mivoViaModelId", "mivoViaModelId", reader),
                    qualities,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UnlimitedMivoViaModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mivoViaModelId")
        intAdapter.toJson(writer, value_.mivoViaModelId)
        writer.name("qualities")
        // Qualities are always written, as an array even when the list is empty.
        listOfMivoViaQualityAdapter.toJson(writer, value_.qualities)
        writer.endObject()
    }

    /**
     * 43 is the exact length of the text: 21 characters for the prefix, 21 for the type name and
     * one for the parenthesis.
     */
    override fun toString(): String = StringBuilder(43).append("GeneratedJsonAdapter(").append("UnlimitedMivoViaModel")
            .append(')').toString()
}
