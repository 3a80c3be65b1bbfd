/*
 * Saves a remote video to device storage as a video media item, passing each emission of the save
 * flow to a VideoActionHandler for the given project. Collection runs in the scheduler scope.
 */
package app.render

import android.content.Context
import app.gallery.save.MediaKind
import app.gallery.save.MediaSaver
import app.review.AppReviewManager
import app.videos.VideoActionHandler
import viewmodel.FileStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VideoDownloader(
    private val scheduler: FileStorage,
    private val context: Context,
    private val repository: AppReviewManager,
    private val downloader: MediaSaver
) {

    /**
     * Starts empty; VideoActionHandler receives this downloader and so can reach this flow.
     */
    val progress = MutableStateFlow(emptyList<Long>())

    fun download(projectId: Long, videoUrl: String, fileName: String) {
        downloader.mediaSaveFlow(
            videoUrl,
            fileName,
            MediaKind.VIDEO
        ).onEach(VideoActionHandler(this, projectId))
            .launchIn(scheduler)
    }

}
