/*
 * Reads and writes ErrorBodyHelper as a JSON object with the keys message, status, code and meta.
 * Reading records in a bit mask which of the four keys appeared. When all four appeared, it calls
 * the constructor directly. Otherwise it calls, by reflection, a constructor that takes the mask
 * and fills the unread fields with the class defaults. That constructor is looked up once and
 * cached in constructorRef. Message, status and code reject JSON null, while meta accepts it.
 */
package com.lanrovo.core

import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorBodyHelperJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorBodyHelper>() {
    private val options: Options = Options.of("message", "status", "code", "meta")

    private val messageAdapter: JsonAdapter<String>

    private val statusAdapter: JsonAdapter<Int>

    private val metaAdapter: JsonAdapter<Meta?>

    @Volatile
    private var constructorRef: Constructor<ErrorBodyHelper>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ErrorBodyHelper {
        var messageProp: String? = null
        var statusProp: Int? = 0
        var codeProp: String? = null
        var metaProp: Meta? = null
        // Starts with all bits set. Each key read clears its own bit (message bit 0, status bit 1,
        // code bit 2, meta bit 3), so a bit still set means that field takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    messageProp = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    statusProp = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // Code is a String too, so it reuses the message adapter.
                    codeProp = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    metaProp = metaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four keys read leaves exactly 0xfffffff0. For example, a body with only message and
        // status leaves 0xfffffffc, so code and meta get their defaults through the reflective
        // path.
        if (mask0 == 0xfffffff0.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
            return ErrorBodyHelper(
                message = messageProp as String,
                status = statusProp!!,
                code = codeProp as String,
                meta = metaProp
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructorRef: Constructor<ErrorBodyHelper>? = this.constructorRef
        // The parameters are the four fields, then the mask int and a marker type. The volatile
        // cache lets later calls on any thread skip the lookup.
        val constructor: Constructor<ErrorBodyHelper> = localConstructorRef ?: ErrorBodyHelper::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, String::class.java, Meta::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Passes the raw values even for unread keys (null, or 0 for status). The constructor
        // replaces each one whose mask bit is still set with its default.
        return constructor.newInstance(messageProp, statusProp, codeProp, metaProp, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ErrorBodyHelper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("code")
        messageAdapter.toJson(writer, value_.code)
        writer.name("meta")
        metaAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ErrorBodyHelper)"

    init {
        val noAnnotations: Set<Annotation> = emptySet()
        messageAdapter = moshi.adapter(String::class.java, noAnnotations, "message")
        statusAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, noAnnotations, "status")
        metaAdapter = moshi.adapter(Meta::class.java, noAnnotations, "meta")
    }
}
