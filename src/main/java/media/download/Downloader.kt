/*
 * Declares a closeable media downloader with two ways to fetch. One suspends until the download
 * ends and returns a MediaItem or null. The other builds a DownloadFlow over the provider's fetch
 * flow.
 */
package media.download

import app.media3.MediaItem
import app.media3.MediaType
import app.ui6.DefinitionDispatcher
import java.io.Closeable
import kotlin.time.DurationUnit
import kotlin.time.toDuration

interface Downloader : Closeable {
    suspend fun download(
        url: String,
        itemType: MediaType,
        durationSeconds: Double = 0.0,
        onProgress: (Int) -> Unit = DefinitionDispatcher(22) as (Int) -> Unit
    ): MediaItem?

    fun createFlow(
        url: String,
        itemType: MediaType,
        onComplete: (MediaItem) -> Any?
    ): DownloadFlow {
        // createFlow needs the receiver to be a FileDownloader; any other implementation fails
        // this cast with ClassCastException.
        val fileDownloader = this as FileDownloader
        // Flows built here always carry a zero duration.
        val duration = 0.0.toDuration(DurationUnit.SECONDS)
        val filePath = fileDownloader.resolveFilePath(itemType, url)
        val flow = fileDownloader.provider.download(url, filePath)
        return DownloadFlow(flow, filePath, url, fileDownloader, itemType, duration, onComplete)
    }
}
