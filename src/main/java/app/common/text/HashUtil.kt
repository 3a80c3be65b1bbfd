package app.common.text

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/**
 * Helpers the generated JSON adapters share.
 */
object HashUtil {

    /** Writes [value], then closes the object. */
    @JvmStatic
    fun writeInt(value: Int, adapter: JsonAdapter<Int>, writer: JsonWriter) {
        adapter.toJson(writer, value)
        writer.endObject()
    }

    /** Writes [value], then the name of the property that follows it. */
    @JvmStatic
    fun writeIntAndName(value: Int, adapter: JsonAdapter<Int>, writer: JsonWriter, name: String) {
        adapter.toJson(writer, value)
        writer.name(name)
    }

    /** One hash step of a data class: (hash + the int field's hash) * multiplier. */
    @JvmStatic
    fun accumulate(value: Int, hash: Int, multiplier: Int): Int = (hash + Integer.hashCode(value)) * multiplier
}
