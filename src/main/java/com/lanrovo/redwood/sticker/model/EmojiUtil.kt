/*
 * Moshi-mapped emoji JSON: EmojiData is a named, slugged category holding a list of Emoji, each
 * with its character, names and versions.
 */
package com.lanrovo.redwood.sticker.model

import com.squareup.moshi.JsonClass

class EmojiUtil {

  @JsonClass(generateAdapter = true)
  data class EmojiData(
    val name: String,
    val slug: String,
    val emojis: List<Emoji>
  )

  @JsonClass(generateAdapter = true)
  data class Emoji(
    val emoji: String,
    val skin_tone_support: Boolean,
    val name: String,
    val slug: String,
    val unicode_version: Float,
    val emoji_version: Float
  )

}
