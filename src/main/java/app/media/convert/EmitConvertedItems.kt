/*
 * Thin collector helpers: one re-emits a download-result array unchanged, and the other emits the
 * first item that is not EmptyMedia, or EmptyMedia itself.
 */
package app.media.convert

import kotlinx.coroutines.flow.FlowCollector
import media.EmptyMedia
import media.MediaItem
import media.download.DownloadResult

suspend inline fun <T> FlowCollector<Array<DownloadResult<T?>>>.emitConvertedItems(items: Array<DownloadResult<T?>>) {
    return emit(items)
}

suspend inline fun FlowCollector<MediaItem>.emitFirstMedia(items: Array<MediaItem>) {
    return emit(items.firstOrNull {it != EmptyMedia} ?: EmptyMedia)
}
