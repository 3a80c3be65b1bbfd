/*
 * Checks updates from the project store against the owner's current generation hash and re-emits
 * matches as CurrentGenerationEvent values on the owner's events flow. It holds no state of its
 * own, so a fresh instance per update behaves the same. Updates are dropped when no generation is
 * set and the hashes do not match.
 */
package genai.generation

import app.genai.CurrentGenerationEvent
import app.genai.GenAiCompletionResult
import app.genai.TrackedGenAiGeneration

internal class CurrentGenerationCollector(private val owner: GenerationRepository) {

    /**
     * Emits progress only when a list entry matches the hash and is not in error.
     */
    suspend fun collectList(data: List<TrackedGenAiGeneration>) {
        owner.currentGeneration?.hash
            ?.let { hash ->
                data.find { it.genMivoViaHash == hash }
            }
            ?.takeUnless { it.isError }
            ?.let { owner.events.emit(CurrentGenerationEvent.Progress(it.progress)) }
    }

    suspend fun collectTracked(generation: TrackedGenAiGeneration) {
        if (generation.genMivoViaHash == owner.currentGeneration?.hash) {
            owner.events.emit(CurrentGenerationEvent.Started)
        }
    }

    suspend fun collectResult(result: GenAiCompletionResult) {
        if (result.genMivoViaHash == owner.currentGeneration?.hash) {
            owner.events.emit(
                CurrentGenerationEvent.Completed(
                    redwoodProjectId = result.redwoodProjectId,
                    storyId = result.vEditorProjectId,
                )
            )
        }
    }
}
