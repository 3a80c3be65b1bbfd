/*
 * Exposes a status result that StatusCoroutine fills, render state merged with the project load
 * state as LiveData, and a suspend check for an active rendering. The public constructor builds
 * the ProjectLoader from saved state and hands the same loader to both this class and
 * BaseEditorViewModel. service is cast to ProjectRepository in each place it is used, so it must
 * implement that type.
 */
package app.sync2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import ai.imagemodels.MergedFlow
import app.anchor.BufferSettings
import app.quaverio.FlowTransform
import app.network2.FlaggedValue
import app.project.sync2.BaseEditorViewModel
import app.projects.ProjectLoader
import app.projects.ProjectLoaders
import app.projects.ProjectRepository
import app.render.status.RenderViewModel
import app.task.BufferedFlow
import app.task.ProjectActionSuspendLambda
import app.templates.projects.ProjectManagers
import app.wrappers.ThemeRepository
import kotlinx.coroutines.flow.onStart
import project.ProjectSession

class VideoSyncViewModel private constructor(
    renderViewModel: RenderViewModel,
    val repository: ThemeRepository,
    val service: ProjectSession,
    val loader: ProjectLoader
) : BaseEditorViewModel(loader) {

    constructor(
        savedStateHandle: SavedStateHandle,
        projectManagers: ProjectManagers,
        renderViewModel: RenderViewModel,
        repository: ThemeRepository,
        service: ProjectSession
    ) : this(
        renderViewModel,
        repository,
        service,
        ProjectLoaders.createProjectEditorViewModel(savedStateHandle, projectManagers)
    )

    /**
     * Public and mutable so StatusCoroutine can post results; null until the first status check.
     */
    val mutableResult = MutableLiveData<FlaggedValue<RenderingTextUiState>?>()
    val result: LiveData<FlaggedValue<RenderingTextUiState>?> = mutableResult

    // Render state combined with the repository's project load state.
    val state5 = MergedFlow(
        flow1 = BufferedFlow(
            flow = FlowTransform(renderViewModel.renderState, 14),
            mode = 15,
            viewModel = this
        ).onStart(BufferSettings(2, 3, null)),
        flow2 = (service as ProjectRepository).projectLoadState,
        collector = ProjectActionSuspendLambda(
            viewModel = this,
            savedStateHandle = null,
            parent = 5
        )
    ).asLiveData()

    /**
     * Returns true if the current project's video data has a rendering entry.
     */
    suspend fun isRenderingActive(): Boolean {
        // A missing project id or no videos for that id both give false.
        val id = loader.awaitProjectId() ?: return false
        val videos = (service as ProjectRepository).getVideos(id) ?: return false
        // True only when a rendering entry exists and its renderQueueQuality is non-null.
        return videos.rendering?.renderQueueQuality != null
    }
}
