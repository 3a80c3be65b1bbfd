/*
 * Holds display-ready values for one local project, including its aspect ratio.
 */
package app.dialog.errors

data class LocalProjectUiItem(
    val id: Long,
    val title: String,
    val thumbnail: String?,
    val projectUpdateTime: String?,
    val duration: String,
    val ratio: Float,
)
