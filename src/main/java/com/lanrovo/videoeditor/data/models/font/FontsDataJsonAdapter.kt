/*
 * Converts FontsData to and from a JSON object for Moshi, with eight required fields. fromJson
 * matches each key against a fixed option table, stores values in nullable locals regardless of
 * key order, skips unknown keys, and builds FontsData only after endObject. toJson writes all
 * eight fields in one fixed order, sharing one adapter per value type across fields. Any JSON null
 * value, absent key or null object to write throws.
 */
package com.lanrovo.videoeditor.data.models.font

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
public class FontsDataJsonAdapter(moshi: Moshi) : JsonAdapter<FontsData>() {
    /**
     * Indices 0 to 7 returned by selectName follow this list, so inserting a name here requires
     * renumbering the when-branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("characterSize", "fontType", "id",
        "isDefault", "name", "postscriptName", "thumbnail", "variants")

    /**
     * Shared by characterSize, fontType and id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "characterSize")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
        emptySet(), "isDefault")

    /**
     * Shared by name, postscriptName and thumbnail.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    /**
     * Built as a parameterized List<String> type so each element of variants is read as a string.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
        Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "variants")

    public override fun fromJson(reader: JsonReader): FontsData {
        var characterSize: Int? = null
        var fontType: Int? = null
        var id: Int? = null
        var isDefault: Boolean? = null
        var name: String? = null
        var postscriptName: String? = null
        var thumbnail: String? = null
        var variants: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // When a key appears twice, the later value wins because each branch only reassigns
            // its local.
            when (reader.selectName(options)) {
                0 -> characterSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("characterSize",
                    "characterSize", reader)
                1 -> fontType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fontType", "fontType",
                    reader)
                2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A JSON null for isDefault throws here instead of defaulting to false.
                3 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
                    "isDefault", reader)
                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                5 -> postscriptName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postscriptName",
                    "postscriptName", reader)
                6 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
                    "thumbnail", reader)
                7 -> variants = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variants",
                    "variants", reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so skipping the name before the
                    // value keeps the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so with only "id" and "name" present the error names
        // characterSize.
        return FontsData(
            characterSize = characterSize ?: throw Util.missingProperty("characterSize", "characterSize", reader),
            fontType = fontType ?: throw Util.missingProperty("fontType", "fontType", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            postscriptName = postscriptName ?: throw Util.missingProperty("postscriptName", "postscriptName",
                reader),
            thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
            variants = variants ?: throw Util.missingProperty("variants", "variants", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: FontsData?) {
        if (value == null) {
            // Null is rejected rather than written as JSON null; wrap with nullSafe() when nulls
            // must be written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("characterSize")
        intAdapter.toJson(writer, value.characterSize)
        writer.name("fontType")
        intAdapter.toJson(writer, value.fontType)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("postscriptName")
        stringAdapter.toJson(writer, value.postscriptName)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.name("variants")
        listOfStringAdapter.toJson(writer, value.variants)
        writer.endObject()
    }

    /**
     * 31 = 21 characters of prefix + 9 for FontsData + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("FontsData").append(')')
        }
}
