/*
 * Converts Category objects to and from JSON objects for Moshi. fromJson reads the five names in
 * any order by matching each against a prebuilt options table. It hands each value to a per-type
 * adapter that is built once from the Moshi instance, and it creates the Category only after the
 * object closes. A JSON null in any field, or a field missing from the object, raises a
 * JsonDataException through Moshi's Util helpers, while unknown names are skipped. toJson writes
 * all five fields in a fixed order and rejects a null Category.
 */
package com.lanrovo.templates.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
    /**
     * selectName returns the position of a name in this table, so the order here must match the
     * when branches in fromJson: title is 0 and subcategories is 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "id", "parentId", "linkName", "subcategories")

    /**
     * This adapter accepts null, so a JSON null comes back as null and the caller turns it into an
     * error; title and linkName share it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "title")

    /**
     * Uses the primitive int type and is shared by id and parentId.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Built for List parameterized by Subcategory, so Moshi decodes each element with
     * Subcategory's adapter.
     */
    private val nullableListOfSubcategoryAdapter: JsonAdapter<List<Subcategory>?> =
        moshi.adapter<List<Subcategory>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                Subcategory::class.java
            ), emptySet(), "subcategories"
        )

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Category").append(')') }

    override fun fromJson(reader: JsonReader): Category {
        reader.beginObject()
        var `title`: String? = null
        var `id`: Int? = null
        var `parentId`: Int? = null
        var `linkName`: String? = null
        var `subcategories`: List<Subcategory>? = null
        // If a name appears twice, the later value wins, because each branch simply reassigns its
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> `title` = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                1 -> `id` = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                2 -> `parentId` = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("parentId", "parentId", reader)

                3 -> `linkName` = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("linkName", "linkName", reader)

                4 -> `subcategories` = nullableListOfSubcategoryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subcategories", "subcategories", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so that the reader sits on the
                    // next name or the end of the object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, so an object that lacks id fails here with a
        // missing-property error rather than inside the loop.
        return Category(
            title = `title` ?: throw Util.missingProperty("title", "title", reader),
            id = `id` ?: throw Util.missingProperty("id", "id", reader),
            parentId = `parentId` ?: throw Util.missingProperty("parentId", "parentId", reader),
            linkName = `linkName` ?: throw Util.missingProperty("linkName", "linkName", reader),
            subcategories = `subcategories` ?: throw Util.missingProperty("subcategories", "subcategories", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Category?) {
        // Null output is left to a nullSafe() wrapper, so a null value is refused here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.`title`)
        writer.name("id")
        intAdapter.toJson(writer, value.`id`)
        writer.name("parentId")
        intAdapter.toJson(writer, value.`parentId`)
        writer.name("linkName")
        nullableStringAdapter.toJson(writer, value.`linkName`)
        writer.name("subcategories")
        nullableListOfSubcategoryAdapter.toJson(writer, value.`subcategories`)
        writer.endObject()
    }
}
