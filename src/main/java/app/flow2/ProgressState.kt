/*
 * Snapshot of a progress value, finished and download-started flags, and a media list.
 */
package app.flow2

data class ProgressState(
    val progress: Int,
    val isFinished: Boolean,
    val isDownloadStarted: Boolean,
    val mediaList: List<MediaFileData>
)
