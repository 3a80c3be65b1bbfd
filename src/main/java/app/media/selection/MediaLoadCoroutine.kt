/*
 * For a video item with effects enabled, suspends while a RedwoodMediaPeriod loads it and returns
 * the value its continuation is resumed with. In every other case it returns NotProcessed at once.
 */
package app.media.selection

import app.media.MediaStateHolder
import app.media3.MediaItem
import app.media3.MediaType2
import app.source.InputSourceWrapper
import app.timeline.RedwoodMediaPeriod
import kotlin.coroutines.suspendCoroutine

suspend fun mediaLoadCoroutine(
    enableEffects: Boolean,
    item: MediaItem,
    mediaLoadManager: MediaValidator,
    enableGpt: Boolean
): Any? {
    return if (!enableEffects) {
        NotProcessed
    } else if (item.mediaType == MediaType2.Video) {
        // The list only ever holds one period, built from the validator's parts, so the loop below
        // runs once.
        val holders = ArrayList<RedwoodMediaPeriod>().apply {
            val uri = item.uri
            val localChunk = mediaLoadManager.muxerFactory.create()
            val encryptedChunkSource = InputSourceWrapper(mediaLoadManager.inputSource)
            val cacheManager = mediaLoadManager.cache
            val logger = mediaLoadManager.timer
            add(
                RedwoodMediaPeriod(
                    uri,
                    localChunk,
                    encryptedChunkSource,
                    cacheManager,
                    -1,
                    logger
                )
            )
        }
        // Dimension cap for MediaStateHolder: 1080 with enableGpt, 4096 otherwise.
        val maxDimen = if (enableGpt) 1080 else 4096
        var result: Any? = NotProcessed
        for (holder in holders) {
            // Only MediaStateHolder receives the continuation; if it is never resumed, this call
            // never returns.
            result = suspendCoroutine { continuation ->
                val cont = continuation
                holder.stateHolder = MediaStateHolder(mediaLoadManager, maxDimen, cont)
                holder.loader.prepare()
                holder.startLoading()
            }
        }
        result
    } else {
        NotProcessed
    }
}
