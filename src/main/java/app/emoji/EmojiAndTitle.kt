/*
 * Holds an optional title with an emoji given as a drawable or text.
 */
package app.emoji

import android.graphics.drawable.Drawable

data class EmojiAndTitle(val title: String? = null, val emoji: Drawable? = null, val emojiText: String? = null)
