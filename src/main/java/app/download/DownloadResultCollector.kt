/*
 * Turns each download state into a RedwoodFileDownloaderResult and passes it to the downstream
 * collector. A failure becomes progress 0 carrying the error, and a progress update keeps its
 * value. Idle is taken as completion: a local MediaItem is built from the saved path and source
 * URL, run through transform, and its result is sent with progress 100.
 */
package app.download

import android.net.Uri
import com.facebook.imagepipeline.nativecode.b_2
import items.ItemType
import java.io.File
import kotlin.time.Duration
import kotlinx.coroutines.flow.FlowCollector
import app.projects3.MediaItem
import app.projects3.MusicSource
import state.Failed
import app.common.state.Idle
import app.common.state.Progress
import app.common.state.SettingsResult

internal class DownloadResultCollector(
    private val downstream: FlowCollector<RedwoodFileDownloaderResult>,
    private val localPath: String,
    private val sourceUrl: String,
    downloader: FileDownloader,
    private val itemType: ItemType,
    private val timeoutMillis: Duration,
    private val transform: (MediaItem) -> Any?
) : FlowCollector<SettingsResult> {

    override suspend fun emit(value: SettingsResult) {
        val result = when (value) {
            is Failed -> RedwoodFileDownloaderResult(0, exception = value.error)
            is Progress -> RedwoodFileDownloaderResult(value.progress)
            is Idle -> {
                val uri = Uri.fromFile(File(localPath))
                val sourceUri = Uri.parse(sourceUrl)
                val fileName = b_2.n(sourceUri)
                // Duration is the whole seconds of timeoutMillis; createSource passes zero, so
                // items built through it get 0.
                val mediaItem = MediaItem(
                    uri = uri,
                    source = MusicSource.Local,
                    type = FileDownloader.mapItemType(itemType),
                    duration = timeoutMillis.inWholeSeconds.toInt(),
                    localPath = localPath,
                    fileName = fileName
                )
                RedwoodFileDownloaderResult(100, transform(mediaItem))
            }
        }
        downstream.emit(result)
    }
}
