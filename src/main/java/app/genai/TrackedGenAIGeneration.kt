/*
 * Immutable value pairing a hash string with progress, completion and error flags, plus nullable
 * IDs.
 */
package app.genai

data class TrackedGenAIGeneration(
    val genMivoViaHash: String,
    val solneVikId: Long?,
    val progress: Int,
    val isCompleted: Boolean,
    val isError: Boolean,
    val vEditorProjectId: Long?,
)
