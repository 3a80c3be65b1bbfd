/*
 * Publishes the editor state of a template project to the UI as LiveData. Construction reads the
 * template params from saved state and builds a project source from them. The init block then
 * feeds six upstream flows into a CombinedStateFlow, whose builder reads settings from this view
 * model and writes selectedScreenId and isStarted back. A separate combine drives the loading
 * flag, repository events become messages once isStarted is set, and the callback objects feed the
 * selected area and the event channel.
 */
package app.actions

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.account.AccountManager
import app.area.AreaCallbacks
import app.areas.GetSelectedAreaCase
import app.callbacks.CalraVel
import app.project.sync2.BaseEditorViewModel
import app.editor2.ProjectFlowSource
import app.editor2.SignInStatus
import app.export.VideoSaverTask
import app.intro.IntroRepository
import app.media3.UserIdentity
import app.model.AspectRatio
import app.redwood.params.AddScreen
import app.redwood.params.OpenScreen
import app.redwood.params.ProjectTemplateParams
import app.redwood.params.ScreenListParams
import app.redwood.params.TemplateType
import project.ProjectSession
import app.templates.TemplateManager
import app.templates.projects.ProjectManagers
import app.templates.projects.TemplateProjectId
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalStdlibApi::class)
class IntroEditorViewModel private constructor(
    savedStateHandle: SavedStateHandle,
    val accountManager: AccountManager,
    moshi: Moshi,
    val introRepository: IntroRepository,
    val templateManager: TemplateManager,
    val getSelectedAreaCase: GetSelectedAreaCase,
    val applicationContext: Context,
    val videoSaverTask: VideoSaverTask,
    val params: ProjectTemplateParams,
    val projectSource: ProjectFlowSource,
) : BaseEditorViewModel(projectSource) {

    /**
     * Reads the params under EXTRA_REDWOOD_TO_TEMPLATE and throws IllegalStateException when they
     * are absent, so no instance exists without them.
     */
    constructor(
        savedStateHandle: SavedStateHandle,
        accountManager: AccountManager,
        moshi: Moshi,
        projectManagers: ProjectManagers,
        introRepository: IntroRepository,
        templateManager: TemplateManager,
        getSelectedAreaCase: GetSelectedAreaCase,
        applicationContext: Context,
        videoSaverTask: VideoSaverTask,
        projectSession: ProjectSession,
    ) : this(
        savedStateHandle,
        accountManager,
        moshi,
        projectManagers,
        introRepository,
        templateManager,
        getSelectedAreaCase,
        applicationContext,
        videoSaverTask,
        savedStateHandle.get<ProjectTemplateParams>("EXTRA_REDWOOD_TO_TEMPLATE")
            ?: throw IllegalStateException("Template ID is required to initialize IntroEditorViewModel"),
    )

    /**
     * The project id, when present, is wrapped in TemplateProjectId before the source is created;
     * a null id passes null instead.
     */
    private constructor(
        savedStateHandle: SavedStateHandle,
        accountManager: AccountManager,
        moshi: Moshi,
        projectManagers: ProjectManagers,
        introRepository: IntroRepository,
        templateManager: TemplateManager,
        getSelectedAreaCase: GetSelectedAreaCase,
        applicationContext: Context,
        videoSaverTask: VideoSaverTask,
        params: ProjectTemplateParams,
    ) : this(
        savedStateHandle,
        accountManager,
        moshi,
        introRepository,
        templateManager,
        getSelectedAreaCase,
        applicationContext,
        videoSaverTask,
        params,
        projectManagers.create(
            params.projectId?.let { TemplateProjectId(it) },
            params.templateId,
            action = params.action,
        ),
    )

    /**
     * Set by IntroStateBuilder the first time the sign-in status is Start, and never reset there;
     * until then repository events are dropped.
     */
    var isStarted = false

    private val _selectedArea = MutableLiveData<Any>()
    val selectedArea: LiveData<Any> = _selectedArea

    private val eventChannel = Channel<Any>()
    val events: LiveData<Any> = eventChannel.receiveAsFlow().asLiveData()

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _message = MutableLiveData<Any>()
    val message: LiveData<Any> = _message

    val project: LiveData<ProjectData?> = projectSource.project.asLiveData()

    val user: StateFlow<UserIdentity?>
    val initialScreen: Screen?
    val isPreviewEnabled: Boolean
    var selectedScreenId: Long?
    val selectedScreenIdFlow: MutableStateFlow<Long?>
    val selectedAreaIds: MutableStateFlow<Set<Long>>
    val aspectRatio: AspectRatio
    val templateType: TemplateType
    val state: LiveData<ProjectState?>
    val calraVel: CalraVel
    val areaCallbacks: AreaCallbacks

    init {
        // Stays null until the source emits, and is used only for the loading flag.
        val currentProject = projectSource.project.stateIn(editorScope(), SharingStarted.Eagerly, null)
        val userFlow = accountManager.user
        user = userFlow.stateIn(editorScope(), SharingStarted.Eagerly, null)

        // A screen passed as JSON makes this intro mode; without it both enable refs stay false.
        initialScreen = savedStateHandle.get<String>("EXTRA_SCREEN_DATA")
            ?.let { moshi.adapter<Screen>().fromJson(it) }

        isPreviewEnabled = (params as? ScreenListParams)?.isPreviewEnabled ?: true

        val openScreen = params as? OpenScreen
        // Only OpenScreen params preselect a screen or give an aspect ratio; other params start
        // with a null id and a null ratio value.
        selectedScreenId = openScreen?.screenId
        selectedScreenIdFlow = MutableStateFlow(selectedScreenId)
        selectedAreaIds = MutableStateFlow(emptySet())
        aspectRatio = AspectRatio.fromValue(openScreen?.aspectRatio)
        templateType = params.templateType

        // These are shared holders that the builder reads on every build, so the change made by
        // the launched coroutine shows in the next state computed.
        val introEnabled = Ref.BooleanRef()
        val outroEnabled = Ref.BooleanRef()
        val introMode = initialScreen != null
        if (initialScreen != null) {
            editorScope().launch {
                introEnabled.element = true
                outroEnabled.element = true
            }
        }

        // IntroStateBuilder casts these values by index, from project data at 0 to the selected
        // screen id at 5, so this order must not change.
        val flows = arrayOf<Flow<Any?>>(
            projectDataFlow,
            editorStateFlow,
            previewStateFlow,
            userFlow,
            projectSource.saveStatus,
            selectedScreenIdFlow,
        )
        // Equal consecutive states are dropped. One upstream collection starts with the first
        // subscriber, and replay 1 hands new observers the latest state.
        state = CombinedStateFlow(flows, this, introMode, introEnabled, outroEnabled)
            .distinctUntilChanged { old, new -> old == new }
            .shareIn(editorScope(), SharingStarted.Lazily, 1)
            .asLiveData()

        // Loading stays true while the project is null; combine posts nothing until all four flows
        // have emitted.
        combine(projectDataFlow, previewStateFlow, currentProject, projectSource.selection) { _, _, current, _ ->
            _loading.postValue(current == null)
        }.launchIn(editorScope())

        // Events that arrive before isStarted is set are filtered out, not held back.
        introRepository.events
            .filter { isStarted }
            .onEach { _message.postValue(it) }
            .launchIn(editorScope())

        // Selected areas are set with value, which LiveData allows only on the main thread; events
        // use trySend, which never suspends.
        calraVel = CalraVel({ _selectedArea.value = it }, { eventChannel.trySend(it) })
        areaCallbacks = AreaCallbacks({ _selectedArea.value = it }, { eventChannel.trySend(it) }, false)
    }

    /**
     * With AddScreen params, the Unknown status makes the builder return a null state.
     */
    override fun resetSaveStatus() {
        projectSource.saveStatus.value = SignInStatus.Unknown
    }

    /**
     * A non-null id other than -1 must match exactly, and gives null if no screen has it.
     * Otherwise AddScreen takes the last screen and other params the first. Example: screens 3 and
     * 5 with id -1 give 5 for AddScreen and 3 otherwise; an empty list gives null.
     */
    fun findScreen(projectData: ProjectData, selectedScreenId: Long?): Screen? {
        if (selectedScreenId != null && selectedScreenId != -1L) {
            return projectData.screens.firstOrNull { it.id == selectedScreenId }
        }
        if (params is AddScreen) {
            return projectData.screens.lastOrNull()
        }
        return projectData.screens.firstOrNull()
    }
}
