package com.lanrovo.core

import app.bridge2.a_2
import java.lang.reflect.Constructor
import app.serial.JsonAdapter
import app.serial.JsonReader
import app.serial.JsonWriter
import app.serial.Moshi
import qg0.Util

/**
 * code has no adapter of its own; it reuses messageAdapter because both are String.
 */
class ErrorBodyHelperJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorBodyHelper>() {
    private val options: a_2 = a_2.x("message", "status", "code", "meta")

    private val messageAdapter: JsonAdapter<String>

    private val statusAdapter: JsonAdapter<Int>

    private val metaAdapter: JsonAdapter<Meta?>

    @Volatile
    private var constructorRef: Constructor<ErrorBodyHelper>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ErrorBodyHelper {
        var messageProp: String? = null
        // 0 is only a placeholder. If status is absent its mask bit stays set, and the defaults
        // constructor substitutes 400.
        var statusProp: Int? = 0
        var codeProp: String? = null
        var metaProp: Meta? = null
        // All bits start set. Reading a field clears its bit: bit 0 message, 1 status, 2 code, 3
        // meta. Bits still set mark parameters that take their default.
        var mask0 = -1
        reader.d()
        while (reader.n()) {
            when (reader.G(options)) {
                0 -> {
                    messageProp = messageAdapter.fromJson(reader) ?: throw Util.k("message", "message", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    statusProp = statusAdapter.fromJson(reader) ?: throw Util.k("status", "status", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    codeProp = messageAdapter.fromJson(reader) ?: throw Util.k("code", "code", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // meta may be null, so unlike the other fields a JSON null is kept.
                    metaProp = metaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                // Unknown name, skip it.
                    reader.Y()
                    reader.c0()
                }
            }
        }
        reader.l()
        // All four low bits are cleared only when every field was present. With only message and
        // status, mask0 is 0xfffffff3, so the reflective path runs.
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
        // The constructor is looked up once and cached in a volatile field. Concurrent first calls
        // may each look it up, and the last write wins.
        val constructor: Constructor<ErrorBodyHelper> = localConstructorRef ?: ErrorBodyHelper::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, String::class.java, Meta::class.java, Int::class.javaPrimitiveType, Util.c).also {
            this.constructorRef = it
        }
        // The mask tells the synthetic constructor which arguments to replace with defaults; the
        // final null fills its marker parameter.
        return constructor.newInstance(messageProp, statusProp, codeProp, metaProp, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ErrorBodyHelper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.m("message")
        messageAdapter.toJson(writer, value_.message)
        writer.m("status")
        statusAdapter.toJson(writer, value_.status)
        writer.m("code")
        messageAdapter.toJson(writer, value_.code)
        writer.m("meta")
        metaAdapter.toJson(writer, value_.meta)
        writer.i()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ErrorBodyHelper)"

    init {
        val noAnnotations: Set<Annotation> = emptySet()
        messageAdapter = moshi.adapter(String::class.java, noAnnotations, "message")
        statusAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, noAnnotations, "status")
        metaAdapter = moshi.adapter(Meta::class.java, noAnnotations, "meta")
    }
}
