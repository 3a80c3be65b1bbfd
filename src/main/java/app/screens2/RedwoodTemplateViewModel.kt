/*
 * Keeps the state of a screen-template picker: the selected screen, the filter, the search query
 * and the selected template scenes each live in their own state flow. Together with the event flow
 * they feed one combining task, whose output is shared as a LoadingState StateFlow. The editor
 * action is read from saved state at construction, and a coroutine is launched on the view-model
 * scope in init. Two helpers load a scene parent's scenes and check whether a premium screen is
 * open with no plan.
 */
package app.screens2

import androidx.lifecycle.SavedStateHandle
import app.datastore.FlowOperator
import app.flow3.SubscriptionRepository
import app.redwood.params.EditorAction
import app.viewmodel.BaseViewModel
import app.videoeditor.tasks.EditorSuspendTask
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.data.models.scenemodel.SceneParent
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import filters.ScreenFilterType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import projects.ProjectRepository
import video.list.SuspendLambdaTask

class RedwoodTemplateViewModel(
    savedStateHandle: SavedStateHandle,
    private val sceneRepository: ProjectRepository,
    cacheStore: Moshi,
    private val premiumRepository: SubscriptionRepository
) : BaseViewModel() {

    @OptIn(ExperimentalStdlibApi::class)
    private val screenClass = cacheStore.adapter<Screen>()

    val eventChannel =
        MutableSharedFlow<ScreenEvent>()

    private val selectedScreenState =
        MutableStateFlow<Screen?>(null)

    private val filterState = MutableStateFlow<ScreenFilterType>(ScreenFilterType.ALL)

    private val searchQueryState = MutableStateFlow("")

    /**
     * requireNotNull throws IllegalArgumentException when the key is missing, so the view model
     * cannot be built without this editor action.
     */
    val templateData = requireNotNull(savedStateHandle.get<EditorAction>("EXTRA_REDWOOD_TO_TEMPLATE"))
    val sceneIndex = templateData.sceneIndex

    private val selectedTemplateState = MutableStateFlow<List<SceneParent>?>(null)

    /**
     * The last searched query; null until the first search.
     */
    var redwoodTemplateId: String? = null

    private var screenList: List<Screen?> = emptyList()

    var selectedTemplateFilter: ScreenFilterType? = null

    /**
     * A new value from any of the five flows in the array reruns the filtering lambda, and stateIn
     * keeps the latest result in coroutineScope. Until the first result arrives, readers see
     * LoadingState built from the filter's starting value, ALL.
     */
    val screenStateFlow: StateFlow<LoadingState> =
        FlowOperator(
            EditorSuspendTask(
                arrayOf(
                    eventChannel,
                    selectedScreenState,
                    searchQueryState,
                    selectedTemplateState,
                    filterState
                ),
                null,
                FilterScreensSuspendLambda(this, null),
                16
            )
        ).stateIn(coroutineScope, pi0.i1.a(2), LoadingState(filterState.value))

    init {
        coroutineScope.launch(block = SuspendLambdaTask(this, null, 11))
    }

    private suspend fun RedwoodTemplateViewModel.loadSceneParent(sceneId: Long): Any? {
        val result = sceneRepository.getSceneParent(sceneId)
        // When result.a.V is false, or the scene parent or its scenes are null, the result is an
        // empty list, so callers never get null.
        return if (result.a.V) (result.b as SceneParent?)?.scenes ?: emptyList() else emptyList()
    }

    private suspend fun RedwoodTemplateViewModel.isPremiumScreenEmpty(screenData: Screen?): Boolean {
        // Suspends only until the first plan value arrives. It is true only for a premium screen
        // while that plan list is empty, and a null screen gives false.
        return if (screenData?.isPremium() == true && premiumRepository.planFlow.first().isEmpty()) true else false
    }
}
