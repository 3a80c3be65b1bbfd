/*
 * Parses and writes Qualities JSON, treating all six keys as required. fromJson gathers values by
 * their index in options and rejects an explicit null as soon as it is read. After the object
 * closes, it throws for any key that never appeared, while unknown keys are skipped. toJson writes
 * every key in a fixed order and refuses a null Qualities.
 */
package com.lanrovo.redwood.media.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for adapting [Qualities]
 */
internal class QualitiesJsonAdapter(moshi: Moshi) : JsonAdapter<Qualities>() {

  /**
   * selectName returns the index in this list, and the when branches below rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("raw", "full", "regular", "small",
      "thumb", "small_s3")

  /**
   * A null result from this adapter is turned into an error in fromJson instead of being stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "raw")

  override fun fromJson(reader: JsonReader): Qualities? {
    reader.beginObject()
    var Qraw: String? = null
    var Qfull: String? = null
    var Qregular: String? = null
    var Qsmall: String? = null
    var Qthumb: String? = null
    var QsmallS3: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name the Kotlin property first and the JSON key second, such as smallS3 and
        // small_s3. A JSON null fails here with JsonDataException.
        0 -> Qraw = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("raw", "raw",
            reader)
        1 -> Qfull = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("full", "full",
            reader)
        2 -> Qregular = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regular",
            "regular", reader)
        3 -> Qsmall = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("small", "small",
            reader)
        4 -> Qthumb = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumb", "thumb",
            reader)
        5 -> QsmallS3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smallS3",
            "small_s3", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only after endObject, so a later key can still fill a field. If
    // several keys are missing, the first one in constructor order is reported, so an object
    // lacking both raw and thumb fails on raw.
    return Qualities(
        Qraw ?: throw Util.missingProperty("raw", "raw", reader),
        Qfull ?: throw Util.missingProperty("full", "full", reader),
        Qregular ?: throw Util.missingProperty("regular", "regular", reader),
        Qsmall ?: throw Util.missingProperty("small", "small", reader),
        Qthumb ?: throw Util.missingProperty("thumb", "thumb", reader),
        QsmallS3 ?: throw Util.missingProperty("smallS3", "small_s3", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Qualities?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("raw")
    stringAdapter.toJson(writer, value_.raw)
    writer.name("full")
    stringAdapter.toJson(writer, value_.full)
    writer.name("regular")
    stringAdapter.toJson(writer, value_.regular)
    writer.name("small")
    stringAdapter.toJson(writer, value_.small)
    writer.name("thumb")
    stringAdapter.toJson(writer, value_.thumb)
    writer.name("small_s3")
    stringAdapter.toJson(writer, value_.smallS3)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Qualities)"
}
