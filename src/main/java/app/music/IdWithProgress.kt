/*
 * Holds an id, an integer progress and a local path together.
 */
package app.music

data class IdWithProgress(
    val id: Long,
    val progress: Int,
    val localPath: String
)
