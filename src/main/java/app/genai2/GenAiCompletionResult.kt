package app.genai2

/**
 * Results after GenAi generation is completed
 */
data class GenAiCompletionResult(
    val genMivoViaHash: String,
    val vEditorProjectId: Long,
    val redwoodProjectId: Long,
)
