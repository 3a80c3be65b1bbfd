/*
 * Converts ErrorBodyHelper to and from JSON using Moshi's streaming reader and writer. fromJson
 * walks the object's keys and matches them against the two known names. It hands each value to a
 * shared String or Int adapter and records in a bit mask which fields appeared. That mask decides
 * whether the primary constructor can be called directly or whether the Kotlin defaults
 * constructor, looked up by reflection and cached in constructorRef, must fill in the missing
 * values. toJson writes the same two names in a fixed order.
 */
package com.lanrovo.lanrovo.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.JsonWriterHelper
import java.lang.reflect.Constructor

class ErrorBodyHelperJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorBodyHelper>() {
    /**
     * Index 0 is message and index 1 is status; selectName returns these positions and the when
     * branches in fromJson depend on them, so this order must not change.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "status")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "message"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "status"
    )

    /**
     * Cached reflective constructor; volatile so a value stored by one thread is seen by others,
     * and concurrent first calls at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ErrorBodyHelper>? = null

    override fun fromJson(reader: JsonReader): ErrorBodyHelper {
        // All bits start set, meaning every parameter uses its default; each field read clears its
        // own bit (bit 0 for message, bit 1 for status).
        var _mask: Int = -1
        var message: String? = null
        // Placeholder only; when status is absent its mask bit stays set and the defaults
        // constructor substitutes 400.
        var status: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // body do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        // An explicit JSON null is rejected rather than replaced by the empty
                        // default, because the property is non-null.
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                    _mask = _mask and 1.inv()
                }
                1 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                    _mask = _mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // With both low bits cleared the mask is 0xfffffffc. Example: {"status":404} leaves the
        // mask at 0xfffffffd, so bit 0 is still set and the defaults constructor supplies an empty
        // message alongside status 404.
        return if (_mask == 0xfffffffc.toInt()) {
            // Every parameter was read, so the primary constructor can be used directly.
            ErrorBodyHelper(
                message = message as String,
                status = status
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor instead
            val localConstructorRef = this.constructorRef
                ?: ErrorBodyHelper::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // Arguments follow the synthetic signature: the values, then the mask telling which
            // ones to replace with defaults, then the unused marker.
            localConstructorRef.newInstance(
                message, status, _mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorBodyHelper?) {
        // A null value is refused here; callers that write nullable values need the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("status")
        JsonWriterHelper.writeInt(value_.status, intAdapter, writer)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ErrorBodyHelper)"
    }
}
