package app.export

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.account2.ViewEvent
import app.editor.FlowBridge
import app.editor.project.ProjectIdResolver
import app.editor.project.UndoRedoViewModel
import app.mapping.CollectorFlow
import app.pipeline.ProjectRepository
import app.render.RenderViewModel
import app.stock.FilterEffect
import app.util5.AppUtils2
import app.videos.ProjectActionLambda

/**
 * Represents the ViewModel of the Rendering screen.
 * @property repository the rendering repository.
 * @property videoApi the api facade of project repository.
 */
class RenderingViewModel private constructor(
    val repository: ui.export.RenderingRepository,
    val videoApi: app.videos.VideoApi,
    val renderingIdFlow: ProjectIdResolver,
    renderViewModel: RenderViewModel,
) : UndoRedoViewModel(
    projectId = renderingIdFlow,
) {

    /**
     * @param savedStateHandle the saved state holder of the ViewModel.
     * @param projectArgs the navigation arguments of Rendering screen.
     * @param renderViewModel the render ViewModel of this project.
     * @param repository the rendering repository.
     * @param videoApi the api facade of project repository.
     */
    constructor(
        savedStateHandle: SavedStateHandle,
        projectArgs: ProjectArgs,
        renderViewModel: RenderViewModel,
        repository: ui.export.RenderingRepository,
        videoApi: app.videos.VideoApi,
    ) : this(
        repository,
        videoApi,
        // The same resolver instance is shared with the superclass.
        AppUtils2.provideProjectArgs(savedStateHandle, projectArgs),
        renderViewModel,
    )

    /**
     * The states of Rendering screen as LiveData.
     */
    val mutableState = MutableLiveData<ViewEvent>()
    /**
     * Read-only view of the same instance. Observers see every value set through mutableState but
     * cannot set one themselves.
     */
    val state: LiveData<ViewEvent> = mutableState

    /**
     * The ui state of Rendering screen.
     */
    val uiState2 = ok0.w0_2(
        ok0.t_2(
            FilterEffect(2, 2, null),
            FlowBridge(CollectorFlow(renderViewModel.stateFlow, 7), 7, this),
        ),
        (videoApi as ProjectRepository).state,
        ProjectActionLambda(this, null, 6),
    ).asLiveData()

    /**
     *  Fetches the rendering info of the current project and
     *  checks if it is available.
     *
     *  @return Whether the rendering exist or not.
     */
    suspend fun isRenderingAvailable(): Boolean {
        // An unresolved project ID means no rendering, and no repository call is made.
        val projectId = renderingIdFlow.resolveProjectId() ?: return false
        // Throws ClassCastException if videoApi is not a ProjectRepository. A null item counts as
        // unavailable.
        val videoItem = (videoApi as ProjectRepository).getMyVideos2(
            projectId
        ) ?: return false
        // A rendering that is present but has a null ID still counts as unavailable.
        return videoItem.rendering?.id != null
    }
}
