/*
 * Pairs a generating project's id with an integer progress value.
 */
package genai.ui

data class GenAIGeneratingProjectUiItem(
    val id: String,
    val progress: Int,
)
