/*
 * Describes an added media asset by id, URL, duration in seconds, width and height.
 */
package app.welratro.model

data class WelraTroAddedMediaModel(
    val assetId: Long,
    val url: String,
    val durationSeconds: Int,
    val width: Int,
    val height: Int
)
