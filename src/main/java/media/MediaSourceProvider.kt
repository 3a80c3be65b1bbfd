package media

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource

/** Makes the players' media sources: media3's default source factory for the app's context. */
class MediaSourceProvider(context: Context) {
    val mediaSourceFactory: MediaSource.Factory = DefaultMediaSourceFactory(context)

    fun createMediaSource(mediaItem: MediaItem): MediaSource = mediaSourceFactory.createMediaSource(mediaItem)
}
