/*
 * Immutable value holding one hash string and two Long project IDs.
 */
package app.genai

data class GenAICompletionResult(
    val genMivoViaHash: String,
    val vEditorProjectId: Long,
    val redwoodProjectId: Long,
)
