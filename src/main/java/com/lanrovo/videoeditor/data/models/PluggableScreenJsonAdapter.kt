/*
 * Reads and writes PluggableScreen as a JSON object with the required keys "parentId" and
 * "screen". The locals start as null so that after the loop a null means the key never appeared.
 * An explicit JSON null fails straight away, and a missing key fails when the object is built.
 */
package com.lanrovo.videoeditor.data.models

import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PluggableScreenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PluggableScreen>() {
    private val options = JsonReader.Options.of(
        "parentId",
        "screen"
    )


    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "parentId"
    )

    private val screenAdapter: JsonAdapter<Screen> = moshi.adapter(
        Screen::class.java,
        emptySet(),
        "screen"
    )

    override fun fromJson(reader: JsonReader): PluggableScreen {
        // Boxed and nullable here only to track presence; the built object requires both values.
        var parentId: Int? = null
        var screen: Screen? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for parentId throws unexpectedNull immediately instead of being
                // stored.
                0 -> parentId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("parentId",
                        "parentId", reader)
                1 -> screen = screenAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("screen",
                        "screen", reader)
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen throws missingProperty here, after endObject has consumed the
        // whole object.
        return PluggableScreen(
            parentId = parentId ?: throw Util.missingProperty("parentId",
                "parentId", reader),
            screen = screen ?: throw Util.missingProperty("screen",
                "screen", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PluggableScreen?) {
        if (value_ == null) {
            // A null PluggableScreen cannot be written; use nullSafe() for that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parentId")
        intAdapter.toJson(writer, value_.parentId)
        writer.name("screen")
        screenAdapter.toJson(writer, value_.screen)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(37) { append("GeneratedJsonAdapter(PluggableScreen)") }
    }
}
