/*
 * Reads and writes SingleProjectData through Moshi. projectId is optional, so a missing key and a
 * JSON null both yield a null id.
 */
package com.lanrovo.core.models

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SingleProjectDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SingleProjectData>() {
  private val options: Options = Options.of("projectId")

  /**
   * Uses the boxed java.lang.Long type, which matches the nullable Long? field.
   */
  private val projectIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "projectId")

  override fun fromJson(reader: JsonReader): SingleProjectData? {
    var projectId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unlike the required fields in the other adapters, this step has no null check.
          projectId = projectIdAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SingleProjectData(
        projectId = projectId
    )
  }

  override fun toJson(writer: JsonWriter, value_: SingleProjectData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("projectId")
    projectIdAdapter.toJson(writer, value_.projectId)
    writer.endObject()
  }

  /**
   * 39 covers the 21-character prefix, 17 for SingleProjectData and the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("SingleProjectData").append(')') }
}
