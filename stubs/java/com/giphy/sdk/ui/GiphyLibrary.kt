// Part of the Giphy SDK's stand-in (com.giphy.sdk), which no registry here serves and whose service
// can't be reached: the GIFs and stickers the stand-in holds (gifs.json beside this file), what a
// grid's content finds among them (trending: all of its type in the catalogue's order; a search:
// those whose title or tags hold each typed word), and each one's picture, a one-frame GIF of its
// colour and size written into the app's cache the first time it is shown.
package com.giphy.sdk.ui

import android.content.Context
import com.giphy.sdk.core.models.Image
import com.giphy.sdk.core.models.Images
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.ui.pagination.GPHContent
import java.io.ByteArrayOutputStream
import java.io.File
import org.json.JSONArray

object GiphyLibrary {
    private class Entry(
        val id: String,
        val type: MediaType,
        val title: String,
        val tags: List<String>,
        val color: Int,
        val width: Int,
        val height: Int,
    )

    private val entries: List<Entry> by lazy {
        val text = GiphyLibrary::class.java.getResourceAsStream("gifs.json")!!.bufferedReader().use { it.readText() }
        val array = JSONArray(text)
        (0 until array.length()).map { index ->
            val item = array.getJSONObject(index)
            val tags = item.getJSONArray("tags")
            Entry(
                item.getString("id"),
                MediaType.valueOf(item.getString("type")),
                item.getString("title"),
                (0 until tags.length()).map { tags.getString(it) },
                android.graphics.Color.parseColor(item.getString("color")),
                item.getInt("width"),
                item.getInt("height"),
            )
        }
    }

    /** The media a grid shows for [content]: trending of its type, or the search's matches. */
    fun find(context: Context, content: GPHContent): List<Media> {
        val words = content.query.orEmpty().lowercase().split(Regex("\\W+")).filter { it.isNotEmpty() }
        if (content.query != null && words.isEmpty()) return emptyList()
        return entries
            .filter { it.type == content.mediaType }
            .filter { entry ->
                words.all { word -> entry.title.lowercase().contains(word) || entry.tags.any { it.contains(word) } }
            }
            .map { media(context, it) }
    }

    private fun media(context: Context, entry: Entry): Media {
        val file = File(File(context.cacheDir, "giphy"), entry.id + ".gif")
        if (!file.exists()) {
            file.parentFile!!.mkdirs()
            file.writeBytes(gif(entry.width, entry.height, entry.color))
        }
        val original = Image(file.toURI().toString(), entry.width, entry.height)
        return Media(entry.id, entry.type, null, entry.title, Images(original))
    }

    /** A GIF89a of one frame, every pixel of [color]. */
    private fun gif(width: Int, height: Int, color: Int): ByteArray {
        val out = ByteArrayOutputStream()
        fun short(value: Int) {
            out.write(value and 0xff)
            out.write(value shr 8 and 0xff)
        }
        out.write("GIF89a".toByteArray())
        short(width)
        short(height)
        out.write(0x80) // a global colour table of 2 entries
        out.write(0)
        out.write(0)
        out.write(color shr 16 and 0xff)
        out.write(color shr 8 and 0xff)
        out.write(color and 0xff)
        out.write(0)
        out.write(0)
        out.write(0)
        out.write(0x2c)
        short(0)
        short(0)
        short(width)
        short(height)
        out.write(0)
        out.write(2) // LZW minimum code size
        // Codes of 3 bits: a clear code (4) before every two pixels keeps the code size from growing.
        val data = ByteArrayOutputStream()
        var bits = 0
        var count = 0
        fun code(value: Int) {
            bits = bits or (value shl count)
            count += 3
            while (count >= 8) {
                data.write(bits and 0xff)
                bits = bits ushr 8
                count -= 8
            }
        }
        val pixels = width * height
        for (index in 0 until pixels) {
            if (index % 2 == 0) code(4)
            code(0)
        }
        code(5)
        if (count > 0) data.write(bits and 0xff)
        val bytes = data.toByteArray()
        var offset = 0
        while (offset < bytes.size) {
            val size = minOf(255, bytes.size - offset)
            out.write(size)
            out.write(bytes, offset, size)
            offset += size
        }
        out.write(0)
        out.write(0x3b)
        return out.toByteArray()
    }
}
