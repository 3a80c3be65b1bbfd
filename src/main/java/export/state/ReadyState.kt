/*
 * Parcelable export state holding the finished video's URL, its project id and its length in
 * seconds.
 */
package export.state

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReadyState(
    val projectId: Long,
    val videoUrl: String,
    val videoDurationSeconds: Int
) : ExportState() {

    override fun toString(): String =
        "Ready(projectId=$projectId, videoUrl=$videoUrl, videoDurationSeconds=$videoDurationSeconds)"
}
