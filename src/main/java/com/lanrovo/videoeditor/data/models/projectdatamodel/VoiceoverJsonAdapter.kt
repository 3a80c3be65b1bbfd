/*
 * Converts a Voiceover to and from a JSON object with the keys id and path, both optional and both
 * allowed to be JSON null. fromJson records in a bit mask which keys appeared. When both appeared,
 * it calls the Voiceover constructor directly. When either is missing, it calls the constructor
 * that fills in defaults, which it looks up by reflection once and keeps in a shared field.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class VoiceoverJsonAdapter(moshi: Moshi) : JsonAdapter<Voiceover>() {
    private val options: JsonReader.Options =
      JsonReader.Options.of("id", "path")
    
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")
    
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "path")
    
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(Voiceover)") }
    
    @Volatile
    private var constructor: Constructor<Voiceover>? = null
    
    override fun fromJson(reader: JsonReader): Voiceover {
        reader.beginObject()
        var id: Long? = null
        var path: String? = null
        // Starts with all bits set, and each key read clears its bit. A bit still set later tells
        // the defaults constructor to use that parameter's default value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    path = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to 0xfffffffc only when bits 0 and 1 are both cleared, that is, when both id and
        // path were present. With only id present the mask stays 0xfffffffe, bit 1 remains set,
        // and path falls back to its default of null.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Voiceover(
                id = id,
                path = path
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<Voiceover> = this.constructor ?:
        Voiceover::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
    .also { this.constructor = it }
        val instance = localConstructor.newInstance(
            id,
            path,
            mask0,
            null
        )
        return instance
    }
    
    override fun toJson(writer: JsonWriter, value: Voiceover?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.endObject()
    }
}
