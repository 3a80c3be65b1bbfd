/*
 * Holds a finished video generation's project id, URL and length in seconds.
 */
package app.peltera

data class ReadyVideoItem(
    val projectId: Long,
    val videoUrl: String,
    val videoDurationSeconds: Int
)
