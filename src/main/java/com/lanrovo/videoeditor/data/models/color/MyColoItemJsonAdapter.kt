/*
 * Reads and writes MyColoItem as a JSON object with colors, id and title through Moshi. fromJson
 * collects keys in any order, ignores unknown ones, and builds the item only after the object
 * closes; toJson writes the three fields in that fixed order. Null field values, absent keys and a
 * null item to write all throw.
 */
package com.lanrovo.videoeditor.data.models.color

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
		"ClassName",
		"RedundantVisibilityModifier",
		"LocalVariableName",
		"RedundantSamConstructor",
		"PLATFORM_CLASS_MAPPED_TO_KOTLIN",
		"REDUNDANT_PROJECTION"
)
public class MyColoItemJsonAdapter(moshi: Moshi) : JsonAdapter<MyColoItem>() {
    /**
     * selectName returns the position in this list, matching branches 0 to 2 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("colors", "id", "title")

    /**
     * Parameterized type List<String>; an empty JSON array is accepted and gives an empty list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
        Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "colors")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "title")

    public override fun fromJson(reader: JsonReader): MyColoItem {
        var colors: List<String>? = null
        var id: Int? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> colors = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colors", "colors",
                    reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    // The unmatched name and then its value must both be skipped to move the
                    // reader to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"colors":[],"title":"x"} the id check throws a missing-property error.
        return MyColoItem(
            colors = colors ?: throw Util.missingProperty("colors", "colors", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: MyColoItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("colors")
        listOfStringAdapter.toJson(writer, value.colors)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * 32 = 21 prefix characters + 10 for MyColoItem + 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("MyColoItem").append(')')
        }
}
