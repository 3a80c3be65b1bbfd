/*
 * Tracked state of one generation, identified by its hash. The other fields default to null ids,
 * zero progress and false flags.
 */
package app.genai2

data class TrackedGenAIGeneration(
    val genMivoViaHash: String,
    val solneVikId: Long? = null,
    val progress: Int = 0,
    val isCompleted: Boolean = false,
    val isError: Boolean = false,
    val vEditorProjectId: Long? = null,
    val isAwaitingScheduledRun: Boolean = false,
    val isScheduledPlanned: Boolean = false,
)
