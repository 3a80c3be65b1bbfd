package adaptersupport

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

/** Where a style list's previews play from: a player for each video preview (MP4). */
class StyleAdapterSource(val context: Context) {
    fun playerFor(url: String): ExoPlayer = ExoPlayer.Builder(context).build().apply {
        setMediaItem(MediaItem.fromUri(url))
        repeatMode = ExoPlayer.REPEAT_MODE_ALL
        volume = 0f
        prepare()
    }
}
