/*
 * Reads and writes EmojiData as a JSON object with the keys name, slug and emojis, delegating the
 * strings and the Emoji list to adapters obtained from the Moshi instance. fromJson collects
 * fields in any order, then checks that all three arrived; toJson always writes them in the same
 * fixed order.
 */
package com.lanrovo.redwood.sticker.model

import com.lanrovo.redwood.sticker.model.EmojiUtil.Emoji
import com.lanrovo.redwood.sticker.model.EmojiUtil.EmojiData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EmojiUtil_EmojiDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmojiData>() {
  /**
   * Index order here decides the selectName cases below: 0 is name, 1 is slug, 2 is emojis.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "slug", "emojis")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val listOfEmojiAdapter: JsonAdapter<List<Emoji>> =
      moshi.adapter<List<Emoji>>(Types.newParameterizedType(List::class.java, Emoji::class.java),
      emptySet(), "emojis")

  override fun fromJson(reader: JsonReader): EmojiData {
    var name: String? = null
    var slug: String? = null
    var emojis: List<Emoji>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its last value; an unlisted key yields -1 and is skipped
      // along with its value.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
            reader)
        2 -> emojis = listOfEmojiAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emojis",
            "emojis", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object fails here, while an explicit JSON null has already failed in
    // the loop.
    return EmojiData(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
        emojis = emojis ?: throw Util.missingProperty("emojis", "emojis", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EmojiData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("emojis")
    listOfEmojiAdapter.toJson(writer, value.emojis)
    writer.endObject()
  }

  /**
   * Capacity 41 is the exact length: 21 for the prefix, 19 for EmojiUtil.EmojiData and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("EmojiUtil.EmojiData").append(')') }
}
