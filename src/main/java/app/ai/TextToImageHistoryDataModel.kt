/*
 * Page of text-to-image history: optional total count and untyped project list.
 */
package app.ai

data class TextToImageHistoryDataModel(
    val totalCount: Int?,
    val imageProjects: List<Any?>?,
)
