package com.lanrovo.redwood.sticker.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.lifecycle.ViewModel
import app.timeline.AnimatedType
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.lanrovo.redwood.sticker.StickerPicks
import com.lanrovo.redwood.sticker.model.EmojiUtil
import com.lanrovo.redwood.sticker.model.PickedSticker
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The view model of one page of the sticker picker (GifFragment, EmojiFragment): the emoji list, and
 * what the page picks, which goes to the picker through [picks].
 */
class StickerViewModel(
    private val context: Context,
    private val moshi: Moshi,
    private val picks: StickerPicks,
) : ViewModel() {

    /** The emoji groups of the app's emoji list (assets/emojis.json): each group's name, then its emojis. */
    suspend fun getEmojis(): List<Any> = withContext(Dispatchers.IO) {
        val type = Types.newParameterizedType(List::class.java, EmojiUtil.EmojiData::class.java)
        val text = context.assets.open(EMOJIS).bufferedReader().use { it.readText() }
        val groups = moshi.adapter<List<EmojiUtil.EmojiData>>(type).fromJson(text).orEmpty()
        groups.flatMap { group -> listOf<Any>(group.name) + group.emojis }
    }

    /** A GIF or sticker picked in the grid: its original picture. */
    fun onMediaSelected(media: Media) {
        val original = media.images.original
        val type = if (media.type == MediaType.sticker) AnimatedType.STICKER else AnimatedType.GIF
        picks.pick(PickedSticker(original.gifUrl, type, original.width, original.height))
    }

    /** An emoji picked in the grid becomes a sticker: its picture drawn once into the app's cache. */
    fun onEmojiSelected(emoji: String) {
        val name = emoji.codePoints().toArray().joinToString("-") { Integer.toHexString(it) }
        val file = File(File(context.cacheDir, "emoji"), "$name.png")
        if (!file.exists()) {
            file.parentFile!!.mkdirs()
            val bitmap = Bitmap.createBitmap(EMOJI_SIZE, EMOJI_SIZE, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                textSize = EMOJI_SIZE * 0.8f
                textAlign = Paint.Align.CENTER
            }
            val baseline = EMOJI_SIZE / 2f - (paint.descent() + paint.ascent()) / 2f
            Canvas(bitmap).drawText(emoji, EMOJI_SIZE / 2f, baseline, paint)
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        picks.pick(PickedSticker(file.toURI().toString(), AnimatedType.STICKER, EMOJI_SIZE, EMOJI_SIZE))
    }

    private companion object {
        const val EMOJIS = "emojis.json"
        const val EMOJI_SIZE = 160
    }
}
