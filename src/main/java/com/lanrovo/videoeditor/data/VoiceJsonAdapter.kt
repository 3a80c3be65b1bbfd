/*
 * Converts Voice to and from a JSON object with Moshi. fromJson matches each key against a fixed
 * option table and reads the value with a shared String, Int or Boolean adapter. It then builds
 * Voice directly when isPlaying was present, or through a cached reflective constructor that takes
 * a bit mask of omitted parameters. toJson writes all nine keys in a fixed order.
 */
package com.lanrovo.videoeditor.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VoiceJsonAdapter(moshi: Moshi) : JsonAdapter<Voice>() {
  @Volatile
  private var constructorRef: Constructor<Voice>? = null

  /**
   * selectName returns a key's position in this list, and the when branches in fromJson depend on
   * that order: isPlaying sits at position 8 and selects branch 8, so reordering the names
   * requires renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "gender", "id",
      "langName", "language", "sample", "voiceName", "flagPNG", "isPlaying")

  /**
   * Shared by all seven string properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPlaying")

  /**
   * The capacity of 27 is the exact length of "GeneratedJsonAdapter(Voice)": 21 characters up to
   * and including the opening parenthesis, 5 for the name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Voice").append(')') }

  override fun fromJson(reader: JsonReader): Voice? {
    var displayName: String? = null
    var gender: String? = null
    var id: Int? = null
    var langName: String? = null
    var language: String? = null
    var sample: String? = null
    var voiceName: String? = null
    var flagPNG: String? = null
    // The initial false is passed only on the reflective path, where bit 8 of mask0 is still set,
    // so Voice's constructor supplies its own value instead.
    var isPlaying: Boolean? = false
    // Starts with every bit set; a set bit asks the constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName does not consume an unmatched name, so the name and then its value are both
          // skipped to move past the unknown pair.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here with unexpectedNull, while a key that never appears is
        // caught after the loop by missingProperty.
        0 -> displayName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("displayName", "displayName", reader)
        1 -> gender = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("gender", "gender", reader)
        2 -> {
          id = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("id", "id", reader)
        }
        3 -> langName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("langName", "langName", reader)
        4 -> language = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("language", "language", reader)
        5 -> sample = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sample", "sample", reader)
        6 -> voiceName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("voiceName", "voiceName", reader)
        7 -> flagPNG = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("flagPNG", "flagPNG", reader)
        8 -> {
          isPlaying = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isPlaying", "isPlaying", reader)
          // 0xffffffff.toInt() is -1, so the mask is -257, which has every bit set except 256 (bit
          // 8); clearing that bit records that isPlaying was read.
          mask0 = mask0 and (0xffffffff.toInt() - 256)
        }
      }
    }
    reader.endObject()
    // With isPlaying in the JSON, mask0 is -257 and Voice is built directly; without it, mask0
    // stays -1 and the reflective branch runs.
    if (mask0 == (0xffffffff.toInt() - 256)) {
      return Voice(
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader),
        gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        langName = langName ?: throw Util.missingProperty("langName", "langName", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        sample = sample ?: throw Util.missingProperty("sample", "sample", reader),
        voiceName = voiceName ?: throw Util.missingProperty("voiceName", "voiceName", reader),
        flagPNG = flagPNG ?: throw Util.missingProperty("flagPNG", "flagPNG", reader),
        isPlaying = isPlaying ?: false
      )
    } else {
      // Reflection fallback for defaulted fields
      val localConstructor = constructorRef ?:
          Voice::class.java.getDeclaredConstructor(
            kotlin.String::class.java, kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType,
            kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,
            kotlin.String::class.java, kotlin.String::class.java, kotlin.Boolean::class.javaPrimitiveType,
            kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { constructorRef = it }
      // The arguments follow the parameter types looked up above: nine properties, then mask0,
      // then null for the marker parameter.
      return localConstructor.newInstance(
          displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
          gender ?: throw Util.missingProperty("gender", "gender", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          langName ?: throw Util.missingProperty("langName", "langName", reader),
          language ?: throw Util.missingProperty("language", "language", reader),
          sample ?: throw Util.missingProperty("sample", "sample", reader),
          voiceName ?: throw Util.missingProperty("voiceName", "voiceName", reader),
          flagPNG ?: throw Util.missingProperty("flagPNG", "flagPNG", reader),
          isPlaying,
          mask0,
          null
      )
    }
  }

  /**
   * Keys are written in the same order as options; a null value is rejected rather than written as
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Voice?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("gender")
    stringAdapter.toJson(writer, value_.gender)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("langName")
    stringAdapter.toJson(writer, value_.langName)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("sample")
    stringAdapter.toJson(writer, value_.sample)
    writer.name("voiceName")
    stringAdapter.toJson(writer, value_.voiceName)
    writer.name("flagPNG")
    stringAdapter.toJson(writer, value_.flagPNG)
    writer.name("isPlaying")
    booleanAdapter.toJson(writer, value_.isPlaying)
    writer.endObject()
  }
}
