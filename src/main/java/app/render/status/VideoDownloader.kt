/*
 * Starts a video download from a URL through MediaSaver and passes the resulting flow to
 * TrimFlowCollector with a MyVideosActionHandler for the project, collected in downloadRepository.
 */
package app.render.status

import android.content.Context
import app.coroutine4.CloseableCoroutineScope
import app.myvideos.MyVideosActionHandler
import app.review.AppReviewManager
import app.task.TrimFlowCollector
import gallery.MediaLoadCallback
import gallery.MediaSaver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn

class VideoDownloader(
    private val downloadRepository: CloseableCoroutineScope,
    private val context: Context,
    private val fileSaver: AppReviewManager,
    private val downloader: MediaSaver,
) {
    fun downloadVideo(projectId: Long, videoUrl: String, fileName: String) {
        val flowOfVideos =
            downloader
                .downloadFlow(
                    videoUrl,
                    fileName,
                    MediaLoadCallback.VIDEO
                )

        // launchIn returns at once, and each call starts a separate collection that runs within
        // downloadRepository.
        TrimFlowCollector(flowOfVideos, 20, MyVideosActionHandler(this, projectId, null))
            .launchIn(downloadRepository)
    }

    /**
     * Starts as an empty list before any download runs.
     */
    val downloadState =
        MutableStateFlow<List<DownloadedVideo>>(
            emptyList()
        )
}
