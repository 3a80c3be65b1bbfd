/*
 * Backs the editor's scenes screen. It builds a ProjectState from saved state, exposes it, review
 * requirements and render progress as LiveData or StateFlow, and posts view states and one-shot
 * view events to the UI. On creation it sets the loading state, starts two InitJob coroutines, and
 * wires three collectors: one on the combined UI, stack, project and render-quality flows, one on
 * billing events, and one on media impressions. The companion functions map project data and
 * render state to the tab objects the UI shows.
 */
package app.editor

import abtest.AbTestFlags
import app.account2.LoadState
import app.account2.UserSessionManager
import app.account2.ViewEvent
import analytics.Analytics
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import areas.filterVideoAreas
import billing.BillingManager
import com.bumptech.glide.f_2
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import dispatch.StateComparator
import app.editor.project.ProjectEditorViewModel
import handling.ActionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import project.EditorUiState
import app.editor.project.Welredor
import project.ProjectState
import project.RenderState
import project.RenderStateActive
import project.RenderStateDone
import project.RenderStateNone
import project.ScreenClick
import app.editor.project.ToggleState
import app.editor.project.UndoRedoViewModel
import app.render.RenderViewModel
import app.review.AppReviewManager
import timing.totalDuration
import app.analytics.AnalyticsTracker
import util.SavedStateHelper

// The project state is created once and shared with the base class.
class ProjectScenesViewModel private constructor(
    val savedStateHandle: SavedStateHandle,
    billingManager: BillingManager,
    appReviewManager: AppReviewManager,
    val projectSource: RenderViewModel,
    val actionHandler: ActionHandler,
    val analytics: Analytics,
    val resourceProvider: AbTestFlags,
    val screenRepository: UserSessionManager,
    val projectState: ProjectState,
    val scenesTracker: AnalyticsTracker,
) : UndoRedoViewModel(projectState) {

    /**
     * This is the public constructor. stateHolder is used only to build the ProjectState and is
     * not kept as a property.
     */
    constructor(
        savedStateHandle: SavedStateHandle,
        billingManager: BillingManager,
        appReviewManager: AppReviewManager,
        stateHolder: ProjectEditorViewModel,
        projectSource: RenderViewModel,
        actionHandler: ActionHandler,
        analytics: Analytics,
        resourceProvider: AbTestFlags,
        screenRepository: UserSessionManager,
        scenesTracker: AnalyticsTracker,
    ) : this(
        savedStateHandle,
        billingManager,
        appReviewManager,
        projectSource,
        actionHandler,
        analytics,
        resourceProvider,
        screenRepository,
        SavedStateHelper.createProjectState(savedStateHandle, stateHolder),
        scenesTracker,
    )

    val stateEvents = MutableLiveData<EditorViewState>()
    /**
     * state and stateEvents are one object, as are viewEvents and events, so writes through either
     * name reach the same observers.
     */
    val state: MutableLiveData<EditorViewState> = stateEvents
    val events = MutableLiveData<ViewEvent<*>>()
    val viewEvents: MutableLiveData<ViewEvent<*>> = events

    // LiveData bridges
    val screensLiveData = projectState.saveRequestsReadOnly.asLiveData()
    val projectLiveData = projectState.saveRequests.asLiveData()
    /**
     * Its initial null is part of the first combined state.
     */
    val renderQuality = MutableStateFlow<Any?>(null)
    val audioLiveData = appReviewManager.requirementsBuffer.asLiveData()

    /**
     * NaN means no progress has been reported yet.
     */
    val renderProgress = MutableStateFlow(Float.NaN)
    val progress: StateFlow<Float> = renderProgress.asStateFlow()

    init {
        stateLiveData.value = LoadState.Loading
        scope().launch(block = InitJob(this, null, 0))
        scope().launch(block = InitJob(this, null, 1))

        // combine emits once each of the four flows has a value, then again on every change.
        // StateComparator then drops results it judges equal to the previous one.
        val screenStates = combine(uiState, stackState, projectFlow, renderQuality, StateCombiner(this, null))
            .distinctUntilChanged(StateComparator(3, 0.toByte()))
        FlowStage(screenStates, 20, StateCollector(this, null, 0)).launchIn(scope())

        FlowStage(billingManager.events, 20, StateCollector(this, null, 1)).launchIn(scope())

        val mediaImpressions = FlowStage(projectSource.getMediaImpressions, 1, this)
        FlowStage(mediaImpressions, 20, StateCollector(this, null, 2)).launchIn(scope())
    }

    /**
     * Returns false while no view state has been posted.
     */
    fun hasPendingAction(): Boolean {
        val viewState = state.value
        return viewState != null && viewState.actionPending
    }

    /**
     * Both emit functions set LiveData value directly, so they must run on the main thread.
     */
    fun emitSaveRequest() {
        events.value = ViewEvent(Welredor(SavedStateHelper.requireTemplateId(savedStateHandle), false))
    }

    fun emitScreenClick(item: Screen, index: Int, view: View) {
        events.value = ViewEvent(ScreenClick(item, index, view))
    }

    companion object {
        /**
         * Example: a single screen on a project that is neither lego nor extendable gives ScreenId
         * of that screen, and throws if its id is null. Two screens on a non-lego project give
         * ScreenListEvent. A lego project or an empty screen list gives AddScreensEvent.
         */
        @JvmStatic
        fun screensTabState(viewModel: ProjectScenesViewModel, data: ProjectData): f_2 {
            val legoOrExtendable = data.isLego || data.extendableScreens
            if (data.screens.size == 1 && !legoOrExtendable) {
                val id = data.screens.first().id
                return ScreenId(id!!)
            }
            if (data.screens.isNotEmpty() && !data.isLego) {
                return ScreenListEvent
            }
            return AddScreensEvent
        }

        @JvmStatic
        fun musicTabState(viewModel: ProjectScenesViewModel, data: ProjectData): f_2 {
            // With the equalizer flag on, the result is always VisualizerTab. Otherwise
            // PreviewEvent is chosen when total duration is 0.0 or a visible screen has a video
            // area without a media URL, and MediaState in every other case.
            if (data.totalDuration() == 0.0 || data.screens.any { screen ->
                    !screen.hidden && screen.filterVideoAreas().any { area -> area.mediaUrl == null }
                }
            ) {
                if (!data.equalizer) {
                    return PreviewEvent
                }
            }
            if (data.equalizer) {
                return VisualizerTab
            }
            return MediaState
        }

        @JvmStatic
        fun renderTabState(viewModel: ProjectScenesViewModel, renderState: RenderState): f_2 =
            when (renderState) {
                RenderStateNone -> PreviewEvent
                is RenderStateActive -> RenderingEvent
                is RenderStateDone -> ExportEvent
            }

        @JvmStatic
        fun styleTabState(viewModel: ProjectScenesViewModel, data: ProjectData, uiState: EditorUiState): StyleTab? {
            // && binds tighter than ||, so the fonts check needs both non-null fonts and a
            // ToggleState fontsAvailable, while any one of the three styles alone is enough.
            if (data.styles.primary != null || data.styles.secondary != null || data.styles.accent != null ||
                data.fonts != null && uiState.fontsAvailable is ToggleState
            ) {
                return StyleTab
            }
            return null
        }

        // Keeps the larger progress value; a NaN on either side takes the new value.
        @JvmStatic
        fun updateProgress(viewModel: ProjectScenesViewModel, progress: Float) {
            // update retries until its compare-and-set succeeds, so concurrent calls cannot
            // overwrite a larger value. Example: current 0.4 with new 0.3 keeps 0.4, while current
            // NaN with new 0.3 gives 0.3.
            viewModel.renderProgress.update { current ->
                if (current < progress || current.isNaN() || progress.isNaN()) progress else current
            }
        }
    }
}
