/*
 * Compares list entries for DiffUtil as SoundGenre when dataType is 0 and as MusicItem for any
 * other value. Each Any entry is cast to that type, so an entry of another type throws
 * ClassCastException. Identity is the genre or the sound id, and contents are compared with
 * equals. Only dataType 1 returns partial-change payloads.
 */
package app.sounds.adapter

import androidx.recyclerview.widget.DiffUtil
import app.music.MusicItem
import com.lanrovo.videoeditor.data.models.SoundGenre

class ItemDiffCallback(
    val dataType: Int,
) : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (dataType) {
            0 -> oldItem as SoundGenre == newItem as SoundGenre
            else -> oldItem as MusicItem == newItem as MusicItem
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (dataType) {
            0 -> {
                oldItem as SoundGenre
                newItem as SoundGenre
                oldItem.genre == newItem.genre
            }
            else -> {
                oldItem as MusicItem
                newItem as MusicItem
                oldItem.soundsData.id == newItem.soundsData.id
            }
        }
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return when (dataType) {
            1 -> {
                oldItem as MusicItem
                newItem as MusicItem
                val isDownloadingChanged = oldItem.downloadProgress != newItem.downloadProgress
                val isPlayingChanged = oldItem.isPlaying != newItem.isPlaying
                when {
                    // A download change wins over a playing change. For example, if progress goes
                    // from 40 to 41 and isPlaying also flips, the payload is "DownloadingChanged".
                    // This case also requires soundsData to be unchanged.
                    isDownloadingChanged && oldItem.soundsData == newItem.soundsData ->
                        "DownloadingChanged"
                    isPlayingChanged -> "PlayingChanged"
                    else -> null
                }
            }
            else -> super.getChangePayload(oldItem, newItem)
        }
    }

    companion object {
        /**
         * A shared instance for SoundGenre lists; it holds no state beyond dataType.
         */
        val GENRE_DIFF = ItemDiffCallback(0)
    }
}
