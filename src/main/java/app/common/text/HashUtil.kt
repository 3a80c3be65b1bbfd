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

    /** The same hash step, as UserProjectMetaData.hashCode names it. */
    @JvmStatic
    fun combineHash(value: Int, hash: Int, multiplier: Int): Int = accumulate(value, hash, multiplier)

    /** The adapters' toString text, built in a builder of the given capacity. */
    @JvmStatic
    fun buildString(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()

    /** One hash step of a data class: (hash + the boolean field's hash) * multiplier. */
    @JvmStatic
    fun hashBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    /** Writes [value], then the name of the property that follows it. */
    @JvmStatic
    fun writeDoubleValue(value: Double, adapter: JsonAdapter<Double>, writer: JsonWriter, name: String) {
        adapter.toJson(writer, value)
        writer.name(name)
    }

    /** Writes [value], then the name of the property that follows it. */
    @JvmStatic
    fun writeIntValue(value: Int, adapter: JsonAdapter<Int>, writer: JsonWriter, name: String) {
        adapter.toJson(writer, value)
        writer.name(name)
    }

    /** Writes [value], then the name of the property that follows it. */
    @JvmStatic
    fun writeLongValue(value: Long, adapter: JsonAdapter<Long>, writer: JsonWriter, name: String) {
        adapter.toJson(writer, value)
        writer.name(name)
    }
}
