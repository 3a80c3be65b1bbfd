/*
 * Describes one exported video of a project: its file and thumbnail paths, its duration as text
 * and as durationUs, its size, quality and aspect ratio.
 */
package app.model

data class UserExportModel(
    val id: Int,
    val projectId: Long,
    val duration: String,
    val durationUs: Int,
    val fileName: String,
    val thumbnailPath: String,
    val thumbnailVideo: String,
    val filePath: String,
    val width: Int,
    val height: Int,
    val quality: Int,
    val aspectRatio: Float
)
