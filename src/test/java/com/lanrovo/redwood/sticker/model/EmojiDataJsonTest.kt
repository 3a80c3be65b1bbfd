/*
 * Checks that Moshi reads an emoji group from JSON into EmojiUtil.EmojiData with its emojis, skips
 * keys the type lacks, and throws JsonDataException when emojis is missing or name is null.
 */
package com.lanrovo.redwood.sticker.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The emoji picker reads its groups through Moshi, which finds the tree's generated adapters by name. */
class EmojiDataJsonTest {
    /**
     * No factories are added, so the adapter must come from what Moshi finds for the class on its
     * own.
     */
    private val adapter = Moshi.Builder().build().adapter(EmojiUtil.EmojiData::class.java)

    @Test
    fun readsAGroupWithItsEmojisAndSkipsUnknownKeys() {
        val group = adapter.fromJson(
            """{"name":"Smileys","slug":"smileys","extra":{"a":[1]},"emojis":[{"emoji":"😀","skin_tone_support":false,
              "name":"grinning face","slug":"grinning_face","unicode_version":6.1,"emoji_version":1.0}]}"""
        )!!
        assertEquals("smileys", group.slug)
        assertEquals(listOf("grinning_face"), group.emojis.map { it.slug })
        // The JSON number 6.1 is read as a Float, so the expected value is 6.1f.
        assertEquals(6.1f, group.emojis[0].unicode_version)
    }

    @Test
    fun rejectsAGroupWithoutEmojisOrWithANullName() {
        // An absent emojis key fails the read rather than giving an empty list.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"name":"Smileys","slug":"smileys"}""") }
        assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"name":null,"slug":"smileys","emojis":[]}""")
        }
    }
}
