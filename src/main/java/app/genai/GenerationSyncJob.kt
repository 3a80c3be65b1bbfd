package app.genai

import app.genai2.GenAiCompletionResult
import app.genai2.GenAiProgressUpdate
import app.genai2.SolneVikLinked
import app.genai2.GenAiStopped
import app.genai2.TrackedGenAIGeneration

// Reacts to updates of one tracked-generation source flow of the repository;
// jobId selects which source (0, 1 or 2) the received item comes from.
internal class GenerationSyncJob(
    private val owner: StoryRepository,
    private val jobId: Int,
) {
    /**
     * item's type follows jobId; any id other than 0 and 1 is read as a project link.
     */
    suspend operator fun invoke(item: Any) {
        when (jobId) {
            0 -> {
                // activeTrackedGenerations → emit progress for the active tracked generation
                @Suppress("UNCHECKED_CAST")
                val list = item as List<TrackedGenAIGeneration>
                // Progress is emitted only for currentGeneration: a hash held only in pendingHash
                // gets none, and errored entries get nothing.
                val tracked = owner.currentGeneration ?: return
                val match = list.find { it.genMivoViaHash == tracked.hash } ?: return
                if (!match.isError) {
                    owner.eventSink.emit(GenAiProgressUpdate(match.progress))
                }
            }
            1 -> {
                // completedGenerations → emit stopped if this hash is ours
                val completed = item as TrackedGenAIGeneration
                // Clearing pendingHash means a second completion for that hash emits nothing,
                // unless it is also the current hash.
                val isOurs = completed.genMivoViaHash == owner.currentGeneration?.hash
                    || completed.genMivoViaHash == owner.pendingHash
                if (isOurs) {
                    owner.pendingHash = null
                    owner.eventSink.emit(GenAiStopped)
                }
            }
            else -> {
                // completedGenerationProjectLink → emit project linked
                val link = item as GenAiCompletionResult
                // Links match the current hash only, never pendingHash.
                if (link.genMivoViaHash == owner.currentGeneration?.hash) {
                    owner.eventSink.emit(
                        SolneVikLinked(
                            redwoodProjectId = link.redwoodProjectId,
                            vEditorProjectId = link.vEditorProjectId,
                        )
                    )
                }
            }
        }
    }
}
