/*
 * Collects the status stream of one tracked generation and folds it into the shared
 * ProjectImageStore. Progress updates rewrite that generation's progress in the store's state.
 * Completion or failure drops its job entry under the store's mutex and removes it from the state.
 * Completion also emits a SolneVikReady request on the store's requests flow.
 */
package app.genai.projects

import app.genai.SolneVikReady
import app.genai.TrackedGenAiGeneration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import app.editor8.GenerationCompleted
import app.editor8.GenerationFailed
import app.editor8.GenerationProgress
import app.editor8.GenerationStatus
import kotlin.math.roundToInt

class ImageProgressReducer(
    private val store: ProjectImageStore,
    private val project: TrackedGenAiGeneration,
    private val startTime: Long
) : FlowCollector<GenerationStatus> {

    override suspend fun emit(value: GenerationStatus) {
        val projectId = project.genMivoViaHash
        with(store) {
            when (value) {
                is GenerationProgress -> {
                    // The remaining 20% of the bar above the initial 80% follows the reported progress
                    val newProgress =
                        80.0.roundToInt() + (value.progress * (1 - 0.8)).roundToInt()
                    // A reported progress of 50 gives 80 + 10 = 90. Only the entry whose
                    // genMivoViaHash matches is replaced; if that entry was already removed, the
                    // copied list goes back unchanged.
                    state.update { current ->
                        current.toMutableList().apply {
                            indexOfFirst { it.genMivoViaHash == projectId }
                                .takeIf { it >= 0 }
                                ?.let { index ->
                                    this[index] = this[index].copy(progress = newProgress)
                                }
                        }
                    }
                }

                is GenerationCompleted -> {
                    mutex.withLock {
                        // Dropping the map entry lets launchProjectJob start a new job for the
                        // same hash later. It does not cancel this coroutine, which is the one
                        // running the collector.
                        jobs.remove(projectId)
                    }
                    removeProject(projectId)
                    val duration = value.cloudProjectId
                    // With extraBufferCapacity 1, this emit can suspend the collector while a
                    // subscriber has not yet taken the previous request.
                    requests.emit(
                        SolneVikReady(
                            vEditorProjectId = startTime,
                            cloudProjectId = duration,
                            solneVikId = projectId,
                        )
                    )
                }

                is GenerationFailed -> {
                    mutex.withLock {
                        jobs.remove(projectId)
                    }
                    removeProject(projectId)
                }
            }
        }
    }
}
