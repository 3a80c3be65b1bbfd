/*
 * Converts StockImageData to and from a JSON object with Moshi, keeping Kotlin's null and default
 * rules. fromJson walks the object's keys once, stores each value in a local and builds the object
 * after endObject. toJson writes all eight keys in a fixed order. The adapters fetched from the
 * Moshi instance in the constructor serve both directions, and the reflective constructor is
 * looked up lazily and cached across calls.
 */
package com.lanrovo.redwood.media.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StockImageDataJsonAdapter(moshi: Moshi) : JsonAdapter<StockImageData>() {
    /**
     * selectName returns the index of a name in this list, so the order here must match the when
     * branches in fromJson: id is 0, isSelected is 7, and any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "qualities", "description", "author", "portfolio", "width", "height", "isSelected")

    /**
     * One non-null String adapter serves id, author and portfolio, so a JSON null in any of them
     * makes fromJson throw.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val qualitiesAdapter: JsonAdapter<Qualities> = moshi.adapter(Qualities::class.java, emptySet(), "qualities")

    /**
     * Separate adapter for description, the only property that may be null or absent without an
     * error.
     */
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "width")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isSelected")

    @Volatile
    private var cachedConstructor: Constructor<StockImageData>? = null

    override fun fromJson(reader: JsonReader): StockImageData {
        // Bit mask of parameters that should take their Kotlin default, starting with all bits
        // set; only bit 7, for isSelected, is ever cleared.
        var mask0 = -1
        var id: String? = null
        var qualities: Qualities? = null
        var description: String? = null
        var author: String? = null
        var portfolio: String? = null
        var width: Long? = null
        var height: Long? = null
        var isSelected: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with JSON null fails here at once, while a key that never
                    // appears fails only after the whole object is read; a repeated key overwrites
                    // the earlier value.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    qualities = qualitiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qualities", "qualities", reader)
                }
                2 -> {
                    description = descriptionAdapter.fromJson(reader)
                }
                3 -> {
                    author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author", reader)
                }
                4 -> {
                    portfolio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("portfolio", "portfolio", reader)
                }
                5 -> {
                    width = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                }
                6 -> {
                    height = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                }
                7 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    // isSelected was present, so clear its default-value bit.
                    mask0 = -129
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 7 cleared is -1 - 128 = -129, so every argument was supplied and the primary
        // constructor is called directly; otherwise isSelected was absent.
        return if (mask0 == -129) {
            @Suppress("UNCHECKED_CAST")
            StockImageData(
                id = (id as String?) ?: throw Util.missingProperty("id", "id", reader),
                qualities = (qualities as Qualities?) ?: throw Util.missingProperty("qualities", "qualities", reader),
                description = description,
                author = (author as String?) ?: throw Util.missingProperty("author", "author", reader),
                portfolio = (portfolio as String?) ?: throw Util.missingProperty("portfolio", "portfolio", reader),
                width = width ?: throw Util.missingProperty("width", "width", reader),
                height = height ?: throw Util.missingProperty("height", "height", reader),
                isSelected = isSelected!!
            )}
         else {
            // The defaults constructor takes the eight properties, then the Int mask and a
            // DefaultConstructorMarker, passed as null; with bit 7 set it uses the declared
            // default for isSelected and ignores the false passed in.
            val localConstructor: Constructor<StockImageData> = this.cachedConstructor ?: StockImageData::class.java.getDeclaredConstructor(String::class.java, Qualities::class.java, String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                qualities ?: throw Util.missingProperty("qualities", "qualities", reader),
                description,
                author ?: throw Util.missingProperty("author", "author", reader),
                portfolio ?: throw Util.missingProperty("portfolio", "portfolio", reader),
                width ?: throw Util.missingProperty("width", "width", reader),
                height ?: throw Util.missingProperty("height", "height", reader),
                isSelected,
                mask0,
                null
            )
        }
    }

    /**
     * Keys are written with the same names fromJson matches, so the output parses back into an
     * equal object.
     */
    override fun toJson(writer: JsonWriter, value_: StockImageData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("qualities")
        qualitiesAdapter.toJson(writer, value_.qualities)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("author")
        stringAdapter.toJson(writer, value_.author)
        writer.name("portfolio")
        stringAdapter.toJson(writer, value_.portfolio)
        writer.name("width")
        longAdapter.toJson(writer, value_.width)
        writer.name("height")
        longAdapter.toJson(writer, value_.height)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }

    /**
     * 36 is exactly GeneratedJsonAdapter( (21) plus StockImageData (14) plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("StockImageData").append(')')
    }
}
