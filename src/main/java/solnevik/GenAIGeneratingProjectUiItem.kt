/*
 * UI item pairing a project id with its integer progress value.
 */
package solnevik

data class GenAIGeneratingProjectUiItem(
    val id: String,
    val progress: Int
)
