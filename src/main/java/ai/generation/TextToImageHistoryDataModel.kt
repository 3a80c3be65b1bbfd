/*
 * History response with an optional total and a nullable list of items.
 */
package ai.generation

data class TextToImageHistoryDataModel(
    val totalCount: Int? = null,
    val imageProjects: List<TextToImageHistoryItemModel>? = null,
)
