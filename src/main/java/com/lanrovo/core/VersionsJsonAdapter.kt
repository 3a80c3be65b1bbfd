/*
 * Maps Versions to and from a JSON object with two required strings, minimumVersion and
 * latestVersion. fromJson reads them by name in any order, skips other keys, and builds Versions
 * only once both are known. toJson writes minimumVersion first. Values pass through as text, with
 * no parsing or comparison of versions.
 */
package com.lanrovo.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class VersionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Versions>() {
  private val options: Options = Options.of("minimumVersion",
      "latestVersion")

  /**
   * Shared String adapter for both version fields.
   */
  private val minimumVersionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "minimumVersion")

  override fun fromJson(reader: JsonReader): Versions {
    reader.beginObject()
    var minimumVersion: String? = null
    var latestVersion: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> minimumVersion = minimumVersionAdapter.fromJson(reader) ?: throw unexpectedNull("minimumVersion",
            "minimumVersion", reader)
        // A JSON null here throws rather than leaving latestVersion unset.
        1 -> latestVersion = minimumVersionAdapter.fromJson(reader) ?: throw unexpectedNull("latestVersion",
            "latestVersion", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys throw here; for example, {"minimumVersion":"1.0"} fails on latestVersion.
    val result = Versions(
        minimumVersion = minimumVersion ?: throw missingProperty("minimumVersion", "minimumVersion",
            reader),
        latestVersion = latestVersion ?: throw missingProperty("latestVersion", "latestVersion",
            reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: Versions?) {
    // Null input is refused; callers that want null output must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minimumVersion")
    minimumVersionAdapter.toJson(writer, value.minimumVersion)
    writer.name("latestVersion")
    minimumVersionAdapter.toJson(writer, value.latestVersion)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(30) { append("GeneratedJsonAdapter(Versions)") }
  }
}
