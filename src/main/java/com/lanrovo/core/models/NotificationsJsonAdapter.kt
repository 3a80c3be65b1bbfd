/*
 * Reads and writes Notifications, whose only field, REND, is optional and has a Kotlin default.
 * While parsing, fromJson records in a bit mask whether the key appeared. If it did, fromJson
 * calls the normal constructor. If it did not, fromJson reflects on the defaults-taking
 * constructor so that Kotlin supplies the declared default. That reflected constructor is cached
 * in a volatile field for later calls.
 */
package com.lanrovo.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class NotificationsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Notifications>() {
  private val options: JsonReader.Options = JsonReader.Options.of("REND")

  private val restAdapter: JsonAdapter<REND?> = moshi.adapter<REND?>(REND::class.java,
      emptySet(), "rend")

  @Volatile
  private var constructorRef: Constructor<Notifications>? = null

  override fun fromJson(reader: JsonReader): Notifications {
    var rend: REND? = null
    // Bit 0 set means rend should still take its default, and every bit starts set as -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rend = restAdapter.fromJson(reader)
          // Clears bit 0 to mark rend as supplied, even when the JSON value was null.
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
    // The mask equals this value only if REND was read, for example -1 and 0xfffffffe gives -2, so
    // the plain constructor receives exactly what was parsed.
    if (mask0 == 0xfffffffe.toInt()) {
      return Notifications(
          rend = rend
      )
    } else {
      // The key was absent, so the mask still has bit 0 set and tells this constructor to use the
      // declared default. Concurrent callers may each perform the lookup before one of them stores
      // it.
      val constructor = constructorRef ?:
          Notifications::class.java.getDeclaredConstructor(REND::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return constructor.newInstance(
          rend,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Notifications?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("REND")
    restAdapter.toJson(writer, value.rend)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Notifications)"
}
