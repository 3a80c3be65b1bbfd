/*
 * Converts CustomColorsData to and from a JSON object for Moshi. fromJson reads keys in any order
 * into nullable locals and builds the object only after endObject, so every field is checked once
 * the whole object is consumed. toJson writes the five fields in a fixed order through the same
 * shared adapters. A JSON null value, an absent key or a null object to write each throws.
 */
package com.lanrovo.videoeditor.data.models.color

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
		"ClassName",
		"RedundantVisibilityModifier",
		"LocalVariableName",
		"RedundantSamConstructor",
		"PLATFORM_CLASS_MAPPED_TO_KOTLIN",
		"REDUNDANT_PROJECTION"
)
public class CustomColorsDataJsonAdapter(moshi: Moshi) : JsonAdapter<CustomColorsData>() {
    /**
     * The position in this list is what selectName returns, so branches 0 to 4 in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description",
        "hexCode", "id", "index", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "description")

    /**
     * Primitive int adapter, shared by id and index.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "id")

    public override fun fromJson(reader: JsonReader): CustomColorsData {
        var description: String? = null
        var hexCode: String? = null
        var id: Int? = null
        var index: Int? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key just overwrites the earlier value, while a null value throws here,
            // before the missing-property checks.
            when (reader.selectName(options)) {
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                    "description", reader)
                1 -> hexCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hexCode", "hexCode",
                    reader)
                2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
                4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    // selectName does not consume an unknown key, so the name and then its whole
                    // value, nested objects included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null; for input {"id":1} the first check to
        // fail is description.
        return CustomColorsData(
            description = description ?: throw Util.missingProperty("description", "description", reader),
            hexCode = hexCode ?: throw Util.missingProperty("hexCode", "hexCode", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            index = index ?: throw Util.missingProperty("index", "index", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: CustomColorsData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("hexCode")
        stringAdapter.toJson(writer, value.hexCode)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length: 21 for the prefix, 16 for the class name and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("CustomColorsData").append(')')
        }
}
