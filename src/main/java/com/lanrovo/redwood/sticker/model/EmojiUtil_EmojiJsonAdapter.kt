/*
 * Converts Emoji to and from a six-key JSON object whose keys match the Kotlin property names,
 * including the snake_case ones. Three member adapters from Moshi cover the types: one for the
 * three strings, one for the boolean and one shared by both version floats. Reading accepts keys
 * in any order and rejects nulls and missing keys. Writing emits every key in constructor order.
 */
package com.lanrovo.redwood.sticker.model

import com.lanrovo.redwood.sticker.model.EmojiUtil.Emoji
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmojiUtil_EmojiJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Emoji>() {
  /**
   * Position in this list is the number selectName returns: 0 for emoji through 5 for
   * emoji_version.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("emoji", "skin_tone_support",
      "name", "slug", "unicode_version", "emoji_version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "emoji")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "skin_tone_support")

  /**
   * Serves both unicode_version and emoji_version.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(),
      "unicode_version")

  override fun fromJson(reader: JsonReader): Emoji {
    var emoji: String? = null
    var skinToneSupport: Boolean? = null
    var name: String? = null
    var slug: String? = null
    var unicodeVersion: Float? = null
    var emojiVersion: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unlisted keys give -1 and are skipped; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> emoji = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emoji", "emoji",
            reader)
        1 -> skinToneSupport = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("skin_tone_support", "skin_tone_support", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
            reader)
        // A JSON null throws here at once rather than waiting for the missing-property check after
        // the loop.
        4 -> unicodeVersion = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("unicode_version", "unicode_version", reader)
        5 -> emojiVersion = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("emoji_version", "emoji_version", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field is required. For example, an object lacking emoji_version fails with
    // missingProperty naming that key, even if the other five are present.
    return Emoji(
        emoji = emoji ?: throw Util.missingProperty("emoji", "emoji", reader),
        skin_tone_support = skinToneSupport ?: throw Util.missingProperty("skin_tone_support",
            "skin_tone_support", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
        unicode_version = unicodeVersion ?: throw Util.missingProperty("unicode_version",
            "unicode_version", reader),
        emoji_version = emojiVersion ?: throw Util.missingProperty("emoji_version", "emoji_version",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Emoji?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("emoji")
    stringAdapter.toJson(writer, value.emoji)
    writer.name("skin_tone_support")
    booleanAdapter.toJson(writer, value.skin_tone_support)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("unicode_version")
    floatAdapter.toJson(writer, value.unicode_version)
    writer.name("emoji_version")
    floatAdapter.toJson(writer, value.emoji_version)
    writer.endObject()
  }

  /**
   * 37 is the exact length: 21 for the prefix, 15 for EmojiUtil.Emoji and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("EmojiUtil.Emoji").append(')') }
}
