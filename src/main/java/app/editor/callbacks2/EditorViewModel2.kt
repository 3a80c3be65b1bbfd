/*
 * Turns the shared editor session into tab state for the screen and funnels billing and render
 * results into one events LiveData. On construction it marks the project as loading and starts two
 * init tasks. It then combines project data, editor state, metadata and the selected tab through
 * TabsBuilder, and EventCollector kind 0 publishes each built state. EventCollector kinds 1 and 2
 * collect billing purchases and render events. TabsBuilder calls the edit, music, preview and
 * style helpers to choose each tab's controller.
 */
package app.editor.callbacks2

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.billing.BillingManager
import app.compose.filterVideoAreas
import app.editor.state.createSessionState
import app.editor.state.readProjectData
import app.filters.EmptyVideoFilter
import app.flow.TransformedFlow
import app.media.VideoRepository
import app.network.AppSettings
import app.network2.FlaggedValue
import app.network2.ProjectStatus
import app.network2.UserSessionManager
import app.paywall.analytics.AnalyticsTracker
import project.ProjectSession
import app.project.duration.calculateProjectDuration
import app.project.sync2.BaseEditorViewModel
import app.project.sync2.BooleanState
import app.project.sync2.EditorSession
import app.project.sync2.EditorState
import app.project.sync2.Effect
import app.project.sync2.LocationState
import app.project.sync2.WelredorState
import app.project.sync2.ProjectMetaData
import app.project.sync2.QualityChange
import app.project.sync2.ScreenEdit
import app.render.status.RenderViewModel
import app.review.AppReviewManager
import app.templates.projects.ProjectManagers
import com.bumptech.glide.e_2
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EditorViewModel2 private constructor(
    val savedState: SavedStateHandle,
    billingManager: BillingManager,
    appReviewManager: AppReviewManager,
    val billing: RenderViewModel,
    val editorRepository: VideoRepository,
    val userRepository: ProjectSession,
    val analytics: AppSettings,
    val projectRepository: UserSessionManager,
    val sessionState: EditorSession,
    val analyticsEvents: AnalyticsTracker,
) : BaseEditorViewModel(sessionState) {

    // The session state is created once and shared with the base class.
    constructor(
        savedState: SavedStateHandle,
        billingManager: BillingManager,
        appReviewManager: AppReviewManager,
        projectManagers: ProjectManagers,
        billing: RenderViewModel,
        editorRepository: VideoRepository,
        userRepository: ProjectSession,
        analytics: AppSettings,
        projectRepository: UserSessionManager,
        analyticsEvents: AnalyticsTracker,
    ) : this(
        savedState,
        billingManager,
        appReviewManager,
        billing,
        editorRepository,
        userRepository,
        analytics,
        projectRepository,
        createSessionState(savedState, projectManagers),
        analyticsEvents,
    )

    val tabsLiveData = MutableLiveData<EditorViewState>()
    val tabsData: LiveData<EditorViewState> = tabsLiveData

    val eventsLiveData = MutableLiveData<FlaggedValue<*>>()
    val eventsData: LiveData<FlaggedValue<*>> = eventsLiveData

    val projectFlow = sessionState.projectState.asLiveData()
    val screenFlow = sessionState.screenState.asLiveData()
    /**
     * Holds the requested tab. While it is null, TabsBuilder falls back to the first tab and
     * writes its choice back here.
     */
    val selectedFlow: MutableStateFlow<EditorTabType?> = MutableStateFlow(null)

    val progressFlow = appReviewManager.debouncer.asLiveData()
    /**
     * NaN means no progress yet. updateProgress only lets this value grow until NaN is passed
     * again.
     */
    private val progressState: MutableStateFlow<Float> = MutableStateFlow(Float.NaN)
    val progressBinding: StateFlow<Float> = progressState.asStateFlow()

    init {
        mutableStatus.value = ProjectStatus.Loading
        scope().launch(block = EditorInitTask(this, 0))
        scope().launch(block = EditorInitTask(this, 1))
        // TabsBuilder also emits into selectedFlow, which is one of its own inputs. A
        // MutableStateFlow drops a value equal to its current one, so an unchanged selection does
        // not start another build.
        val tabsFlow = combine(
            projectState,
            combinedState,
            state,
            selectedFlow,
            TabsBuilder(this)
        )
        val filteredTabs = pi0.o_2.r(EmptyVideoFilter(10), tabsFlow)
        TransformedFlow(filteredTabs, 20, EventCollector(this, 0))
            .launchIn(scope())
        TransformedFlow(billingManager.purchaseFlow, 20, EventCollector(this, 1))
            .launchIn(scope())
        // Render events pass through a further TransformedFlow stage built with this view model
        // before EventCollector kind 2 turns them into UI events.
        val renderEvents = TransformedFlow(billing.renderEventsReadOnly, 11, this)
        TransformedFlow(renderEvents, 20, EventCollector(this, 2))
            .launchIn(scope())
    }

    /**
     * Reads isDarkMode from the latest tab state, which TabsBuilder sets only for Lego projects in
     * Advanced editing mode. It is false before any state is built.
     */
    fun isProjectSaved() = tabsData.value?.isDarkMode ?: false

    fun showEditorMenu() {
        eventsLiveData.value = FlaggedValue(
            WelredorState(
                projectData = readProjectData(savedState),
                additional = false
            )
        )
    }

    fun onScreenClicked(item: Screen, i: Int, view: View) {
        eventsLiveData.value = FlaggedValue(ScreenEdit(item, i, view))
    }

    fun updateProgress(progress: Float) {
        // Example: a current 0.4 with progress 0.3 keeps 0.4, and progress 0.7 replaces it. NaN on
        // either side takes the new value, so passing NaN resets the progress and the next value
        // is accepted whatever it is.
        progressState.update { current ->
            if (current < progress || current.isNaN() || progress.isNaN()) progress else current
        }
    }

    /**
     * Example: one screen that is neither Lego nor extendable gives ScreenId for that screen, and
     * its id must be non-null or !! throws. Three screens in a non-Lego project give
     * ScreenListItem. A Lego project, or one with no screens, gives AddScreensItem.
     */
    fun editAction(data: ProjectData): e_2 = when {
        data.screens.size == 1 && !data.isLego && !data.extendableScreens -> {
            ScreenId(data.screens.first().id!!)
        }
        data.screens.any() && !data.isLego -> ScreenListItem
        else -> AddScreensItem
    }

    fun musicAction(data: ProjectData): e_2 {
        val duration = data.calculateProjectDuration()

        // A project without duration, or with a visible area that has no media, counts as incomplete.
        val hasEmptyArea = duration == 0.0 || data.screens.any { screen ->
            !screen.hidden && screen.filterVideoAreas().any { area -> area.resolveUri() == null }
        }
        // The equalizer flag wins over the empty check: the result is EqualizerItem whenever
        // equalizer is set, PreviewItem for an incomplete project without it, and MusicItem
        // otherwise.
        return when {
            hasEmptyArea && data.equalizer -> EqualizerItem
            hasEmptyArea -> PreviewItem
            data.equalizer -> EqualizerItem
            else -> MusicItem
        }
    }

    /**
     * The when is used as an expression, so the compiler requires it to cover every EditorState,
     * and a new state type needs its own branch here.
     */
    fun previewAction(editorState: EditorState): e_2 = when (editorState) {
        Effect -> PreviewItem
        is QualityChange -> RenderingItem
        is LocationState -> ExportItem
    }

    fun styleAction(
        projectData: ProjectData,
        metaData: ProjectMetaData,
    ): StyleItem? {
        val pagerVisibility = projectData.styles.font != null
            || projectData.styles.color != null
            || projectData.styles.animation != null
            || (projectData.fonts != null && metaData.fontsAvailable is BooleanState)

        // A null result makes TabsBuilder leave the Style tab out. Fonts count only when the
        // metadata reports font availability as a BooleanState.
        return StyleItem.takeIf { pagerVisibility }
    }
}
