/*
 * Turns each FetchResult of a download into a DownloadResult and passes it to the wrapped
 * collector. Only the ProgressIdle case builds a MediaItem for the saved file. That MediaItem is
 * handed to the callback.
 */
package media.download

import android.net.Uri
import app.media3.MediaItem
import app.media3.MediaSource
import app.media3.MediaType
import app.progress.ErrorResult
import app.progress.FetchResult
import app.progress.Progress
import app.progress.ProgressIdle
import com.google.android.gms.internal.measurement.z3_2
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration

/** Maps [FetchResult] progress to [DownloadResult] emissions */
class DownloadResultMapper(
    private val source: FlowCollector<DownloadResult>,
    private val localPath: String,
    private val sourceUrl: String,
    downloader: FileDownloader,
    private val itemType: MediaType,
    private val duration: Duration,
    private val callback: (MediaItem) -> Any?
) : FlowCollector<FetchResult> {

    override suspend fun emit(value: FetchResult) {
        val result = when (value) {
            is Progress -> DownloadResult(progress = value.progress)

            is ProgressIdle -> {
                val uri = Uri.fromFile(java.io.File(localPath))
                val displayName = z3_2.k(Uri.parse(sourceUrl))
                val kind = FileDownloader.toMediaKind(itemType)
                // Whole milliseconds are narrowed to Int, so 2.5 seconds becomes 2500, while
                // durations beyond Int.MAX_VALUE milliseconds wrap around.
                val durationMillis = duration.inWholeMilliseconds.toInt()
                val mediaItem =
                    MediaItem(
                        uri = uri,
                        source = MediaSource.Local,
                        kind = kind,
                        duration = durationMillis,
                        path = localPath,
                        displayName = displayName
                    )
                // The callback runs inside emit before anything is forwarded, so a slow or
                // throwing callback delays or aborts this emission.
                DownloadResult(progress = 100, data = callback.invoke(mediaItem))
            }

            is ErrorResult -> DownloadResult(progress = 0, exception = value.exception)
        }
        // Each incoming FetchResult yields exactly one emission, in arrival order.
        source.emit(result)
    }
}
