/*
 * Runs one of two jobs for RenderingViewModel, picked by caseId. Case 0 resolves the project id
 * and, when one exists, launches ProjectActionRunner in the repository's scope without waiting for
 * it. Any other value runs MultiStepSuspendLambda on Dispatchers.IO and turns the result into a
 * ViewEvent for mutableState.
 */
package app.export

import app.account2.EditorEffect
import app.account2.Success
import app.account2.ViewEvent
import app.coroutines2.MultiStepSuspendLambda
import app.pipeline.ProjectActionRunner
import app.pipeline.ProjectRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RenderingStatusCoroutine(
    private val viewModel: RenderingViewModel,
    private val caseId: Int
) {
    suspend fun run() {
        when (caseId) {
            0 -> {
                val resolvedId = viewModel.renderingIdFlow.resolveProjectId()
                if (resolvedId != null) {
                    val projectId = resolvedId
                    val api = viewModel.videoApi
                    // videoApi must actually be a ProjectRepository, or this cast throws.
                    val repo = api as ProjectRepository
                    // launch returns at once, so run() finishes before the action completes.
                    repo.scope.launch(block = ProjectActionRunner(repo, projectId, null, 0))
                }
                return
            }

            else -> {
                val stateFlow = viewModel.mutableState
                val repo = viewModel.repository
                // withContext resumes in the caller's context. Because LiveData.value must be set
                // on the main thread, run() has to be called from there.
                val result = withContext(
                    Dispatchers.IO,
                    MultiStepSuspendLambda(repo, null, 19)
                ) as EditorEffect

                if (result is Success) {
                    stateFlow.value = ViewEvent(GenAiPriceCoefficientsSerializer(true, ""))
                } else {
                    // A null message becomes an empty string. For example, a failure without text
                    // publishes (false, "").
                    stateFlow.value = ViewEvent(
                        GenAiPriceCoefficientsSerializer(
                            false,
                            result.message ?: ""
                        )
                    )
                }
                return
            }
        }
    }
}
