/*
 * The default methods cast the receiver to FileDownloader, so any other implementation fails with
 * ClassCastException. createSource opens the cache flow for the built path and hands it to
 * DownloadResultFlow with a zero duration, while fetchFile downloads with a no-op callback.
 */
package app.download

import items.ItemType
import java.io.Closeable
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import app.projects3.MediaItem

interface MediaFileSource : Closeable {
    fun createSource(url: String, itemType: ItemType, callback: (MediaItem) -> Any?): Flow<RedwoodFileDownloaderResult> {
        val downloader = this as FileDownloader
        val timeoutMillis = 0.0.toDuration(DurationUnit.SECONDS)
        val path = downloader.buildPath(itemType, url)
        val flow = downloader.cache.openFlow(url, path)
        return DownloadResultFlow(flow, path, url, downloader, itemType, timeoutMillis, callback)
    }

    suspend fun fetchFile(url: String, type: ItemType, timeout: Double = 0.0): MediaItem? =
        (this as FileDownloader).downloadFile(url, type, timeout) {}
}
