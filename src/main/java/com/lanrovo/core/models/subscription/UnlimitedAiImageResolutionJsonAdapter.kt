/*
 * Converts between a JSON object and UnlimitedAiImageResolution, reading "value" as a required
 * string and "products" as an optional string list, and skipping other keys. A bit mask tracks
 * whether "products" appeared. When it did, the public constructor is called directly; otherwise a
 * reflected constructor is used so that the class's null default applies. That constructor is
 * found once and cached in a volatile field.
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

class UnlimitedAiImageResolutionJsonAdapter(moshi: Moshi) : JsonAdapter<UnlimitedAiImageResolution>() {
    private val options: Options = Options.of("value", "products")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "value")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "products")

    @Volatile
    private var constructorRef: Constructor<UnlimitedAiImageResolution>? = null

    override fun fromJson(reader: JsonReader): UnlimitedAiImageResolution {
        var value: String? = null
        var products: List<String>? = null
        // Bit 1 stands for products; it stays set when the key is absent, so -1 reaches the
        // synthetic constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for value fails at once with an error naming "value__", while an
                // absent key fails only after the object ends.
                0 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                1 -> {
                    products = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present; otherwise the synthetic constructor fills in the defaults.
        if (mask0 == 0xfffffffd.toInt()) {
            return UnlimitedAiImageResolution(
                    value = value ?: throw Util.missingProperty("value__", "value", reader),
                    products = products
            )
        } else {
            val localConstructor: Constructor<UnlimitedAiImageResolution> = this.constructorRef ?:
            UnlimitedAiImageResolution::class.java.getDeclaredConstructor(String::class.java,
                            MutableList::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For example, {"value":"hd"} leaves mask0 at -1, so products becomes the declared
            // default, null.
            return localConstructor.newInstance(
                    value ?: throw Util.missingProperty("value__", "value", reader),
                    products,
                    mask0,
                    null
            )
        }
    }

    /**
     * Null input is rejected rather than written as JSON null; callers that want null written go
     * through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UnlimitedAiImageResolution?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("products")
        nullableListOfStringAdapter.toJson(writer, value_.products)
        writer.endObject()
    }

    /**
     * 48 is 21 characters for the prefix, 26 for the type name and one for the closing
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(48).append("GeneratedJsonAdapter(").append("UnlimitedAiImageResolution")
            .append(')').toString()
}
