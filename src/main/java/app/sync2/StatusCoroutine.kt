/*
 * Runs as a suspend function object that reads and writes a VideoSyncViewModel's shared state: its
 * loader and service, its repository and its mutableResult. The scope argument is not used.
 */
package app.sync2

import app.network2.ErrorResult
import app.network2.FatalError
import app.network2.FlaggedValue
import app.projects.ProjectRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kind 0 loads the current project; any other kind checks the status and
 * publishes it to [VideoSyncViewModel.mutableResult].
 */
class StatusCoroutine(
    private val viewModel: VideoSyncViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Suspends until the loader yields an id; a null id skips the load.
                val projectId = viewModel.loader.awaitProjectId()
                projectId?.let { id ->
                    (viewModel.service as ProjectRepository)
                        .loadProject(id)
                }
            }
            else -> {
                // Only the check runs on the IO dispatcher; withContext then resumes on the
                // caller's dispatcher, and LiveData's value setter needs the main thread, so
                // invoke must be started there.
                val result = withContext(Dispatchers.IO) {
                    viewModel.repository.checkStatus()
                }
                // A FatalError gives hasError true with empty text; any other result must be an
                // ErrorResult or the cast throws.
                if (result is FatalError) {
                    viewModel.mutableResult.value = FlaggedValue(
                        RenderingTextUiState(
                            hasError = true,
                            errorText = ""
                        )
                    )
                } else {
                    viewModel.mutableResult.value = FlaggedValue(
                        RenderingTextUiState(
                            hasError = false,
                            errorText = (result as ErrorResult).message ?: "",
                        )
                    )
                }
            }
        }
    }
}
