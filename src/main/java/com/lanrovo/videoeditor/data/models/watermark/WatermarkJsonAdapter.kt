/*
 * Converts Watermark values to and from a JSON object with one optional "path" member using Moshi.
 * fromJson matches member names against the options table and records in a bit mask which
 * constructor defaults were overridden. It then builds the value either directly or through a
 * reflected defaults constructor, which is looked up once and reused. toJson always writes the
 * "path" name followed by the string adapter's output.
 */
package com.lanrovo.videoeditor.data.models.watermark

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.common.text.HashUtil

class WatermarkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Watermark>() {
    private val options: Options = Options.of("path")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "path")

    @Volatile
    private var cachedConstructor: Constructor<Watermark>? = null

    override fun toString(): String = HashUtil.buildString(31, "GeneratedJsonAdapter(Watermark)")

    override fun fromJson(reader: JsonReader): Watermark {
        var path: String? = null
        // Every bit set means every default still applies; bit 0 stands for path and is cleared
        // once the member is read, even when its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    path = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"path":"a.png"} the mask ends as 0xfffffffe, so the plain constructor runs; for {}
        // it stays -1 and the reflected constructor lets the declared default fill path.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Watermark(
                path
            )
        } else {
            // The constructor taking the value, the mask and a marker is stored in the volatile
            // field after the first lookup, though concurrent first calls may each look it up
            // before one stores it.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Watermark> = this.cachedConstructor ?:
                Watermark::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                path,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Watermark?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("path")
        this.stringAdapter.toJson(writer, value_.path)
        writer.endObject()
    }
}
