/*
 * Reduces editor actions for one generation against ProjectSyncManager's shared projects, jobs,
 * mutex and requests. A resize only rewrites that generation's progress. Select and clear both
 * remove its job under the manager's mutex and then remove its project. Select also emits a
 * GenAiCompletionResult that links the editor project to this chat id. As a FlowCollector, every
 * emitted action goes through reduceAction in turn.
 */
package app.message

import app.editor3.EditorAction
import app.editor3.EditorActionClear
import app.editor3.EditorActionResize
import app.editor3.EditorActionSelect
import app.genai2.GenAiCompletionResult
import app.genai2.TrackedGenAIGeneration
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

/**
 * Applies editor actions to the single tracked generation identified by its genMivoViaHash.
 */
class ChatStateReducer(
    private val owner: ProjectSyncManager,
    private val entry: TrackedGenAIGeneration,
    private val chatId: Long
) : FlowCollector<EditorAction> {
    private suspend inline fun reduceAction(action: EditorAction) {
        val genAiMessageId = entry.genMivoViaHash
        val mutex = owner.mutex
        
        when (action) {
            is EditorActionResize -> {
                // The reported progress fills the range above 80.
                val base = 80.0.roundToInt()
                // Only a fifth of the reported progress is added, so progress 50 gives 80 + 10 =
                // 90 and progress 100 gives 80 + 20 = 100.
                val scaled = (action.progress * (1.0 - 0.8)).roundToInt()
                val progress = base + scaled
                owner.projects.update { items ->
                    val list = items.toMutableList()
                    val index = list.indexOfFirst { it.genMivoViaHash == genAiMessageId }
                    // If the generation is no longer in the list, the list is returned unchanged.
                    if (index >= 0) {
                        list[index] = list[index].copy(progress = progress)
                    }
                    list
                }
            }
            is EditorActionSelect -> {
                // The job entry is removed under the mutex before the project is dropped and the
                // result emitted.
                mutex.withLock { owner.jobs.remove(genAiMessageId) }
                owner.removeProject(genAiMessageId)
                owner.requests.emit(
                    GenAiCompletionResult(
                        genMivoViaHash = genAiMessageId,
                        vEditorProjectId = action.projectId,
                        redwoodProjectId = chatId
                    )
                )
            }
            is EditorActionClear -> {
                mutex.withLock { owner.jobs.remove(genAiMessageId) }
                owner.removeProject(genAiMessageId)
            }
        }
    }

    override suspend fun emit(value: EditorAction) {
        reduceAction(value)
    }
}
