/*
 * Converts FontResponse to and from JSON with Moshi. fromJson reads the six known keys through
 * per-type adapters and skips unknown keys. It builds the object directly when both optional keys
 * were present, and otherwise through Kotlin's synthetic defaults constructor, which is found by
 * reflection and cached. toJson writes the same six keys in a fixed order. fontType is never read
 * or written, so it always comes back as null.
 */
package com.lanrovo.redwood.toolbox.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import fonts.FontType
import java.lang.reflect.Constructor

public class FontResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FontResponse>() {
  /**
   * selectName returns an index into this list, so the order must match the when branches 0 to 5
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "thumbnail", "path",
      "loading", "filePath")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "loading")

  @Volatile
  private var constructorRef: Constructor<FontResponse>? = null

  override fun fromJson(reader: JsonReader): FontResponse {
    var _reader: JsonReader = reader
    val result = run {
      var id: Int? = null
      var name: String? = null
      var thumbnail: String? = null
      var path: String? = null
      var loading: Boolean = false
      var filePath: String? = null
      // Bit mask of constructor parameters still to default. It starts with every bit set, and
      // reading loading or filePath clears bit 0x10 or 0x20. The required keys need no bit because
      // a missing one throws instead.
      var mask0 = -1
      _reader.beginObject()
      while (_reader.hasNext()) {
        when (_reader.selectName(options)) {
          0 -> {
            // An explicit JSON null for any key throws here rather than falling back to a default;
            // absent keys are only checked after the loop.
            id = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("id", "id", _reader)
          }
          1 -> {
            name = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("name", "name",
                _reader)
          }
          2 -> {
            thumbnail = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("thumbnail",
                "thumbnail", _reader)
          }
          3 -> {
            path = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("path", "path",
                _reader)
          }
          4 -> {
            loading = booleanAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("loading",
                "loading", _reader)
            mask0 = mask0 and 0x10.inv()
          }
          5 -> {
            filePath = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("filePath",
                "filePath", _reader)
            mask0 = mask0 and 0x20.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            _reader.skipName()
            _reader.skipValue()
          }
        }
      }
      _reader.endObject()
      // -49 is ~0x30, meaning both optional keys were read, so the primary constructor is used.
      // For example, JSON with loading but no filePath leaves mask0 at -17 and takes the
      // reflective branch, where filePath defaults to an empty string.
      if (mask0 == -49) {
        FontResponse(
          id = id ?: throw Util.missingProperty("id", "id", _reader),
          name = name ?: throw Util.missingProperty("name", "name", _reader),
          thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", _reader),
          path = path ?: throw Util.missingProperty("path", "path", _reader),
          loading = loading,
          filePath = filePath as String
        )
      } else {
        val localConstructorRef = constructorRef
        // The signature is the seven declared parameters plus the int mask and marker that Kotlin
        // adds to its defaults constructor.
        val constructor: Constructor<FontResponse> = localConstructorRef ?: FontResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, FontType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this@FontResponseJsonAdapter.constructorRef = it
        }
        // fontType is passed as null, but its mask bit is still set, so Kotlin applies its
        // default.
        constructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", _reader),
          name ?: throw Util.missingProperty("name", "name", _reader),
          thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", _reader),
          path ?: throw Util.missingProperty("path", "path", _reader),
          loading, 
          filePath, 
          null,
          mask0,
          null
        )
      }
    }
    return result
  }

  /**
   * Every field is written even when it holds its default, so an object read without filePath
   * writes back an empty filePath.
   */
  override fun toJson(writer: JsonWriter, value_: FontResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") 
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value_.thumbnail)
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.name("loading")
    booleanAdapter.toJson(writer, value_.loading)
    writer.name("filePath")
    stringAdapter.toJson(writer, value_.filePath)
    writer.endObject()
  }

  /**
   * The capacity of 34 is exactly the length of the fixed text.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FontResponse").append(')') }}
