/*
 * Holds the editing state for one project, which is opened either by a project id or from a
 * template id. It logs the open, loads the project data and republishes it as a replayed,
 * deduplicated projectState. projectState is combined with user, settings and subscription flows
 * into projectMetaData. Together these drive an autosave that waits for two seconds of quiet,
 * skips while previewing or when an upgrade is required, and runs one save at a time. Actions
 * passed to onAction go into a one-slot replay buffer that the validator watches. awaitProjectId
 * and requireProjectId use that buffer and the repository to produce a saved id on demand.
 */
package app.project.sync2

import app.editor4.EditorAction
import actions.EditorScreen
import app.editor4.ProjectValidator
import actions.SaveAction
import analytics.Analytics
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import files.FileStore
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import app.media3.VideoQuality
import app.fonts.FetchContext
import app.fonts.ProjectRepository
import app.fonts.SoundStateHolder
import app.fonts.UploadQueue
import app.flow3.SubscriptionRepository
import app.network2.SharedAccess
import app.network2.UserSessionManager

class ProjectEditorViewModel(

    private val analytics: Analytics,
    editorSettings: EditorSettings,
    private val projectValidator: ProjectValidator,
    private val uploadQueue: UploadQueue,
    private val sharedAccess: SharedAccess,
    private val scope: CoroutineScope,
    subscriptionRepository: SubscriptionRepository,
    private val userSessionManager: UserSessionManager,
    private val fileStore: FileStore,
    val templateId: Long,
    val projectId: Long?,
    val createdProjectIdSource: Long?,
    private val origin: String?,
    private val soundStateHolder: SoundStateHolder,
    private val projectRepository: ProjectRepository,
    private val fetchContext: FetchContext,
) {

    /**
     * Autosave reads this on every new state. States arriving while it is true are dropped before
     * the debounce, so they are saved only if another change follows once previewing ends.
     */
    var previewing = false

    /**
     * Set before the debounce, so it holds the newest state that passed the filters, which can be
     * newer than the last saved one.
     */
    var projectData: ProjectData? = null

    var currentScreen: EditorScreen? = null

    /**
     * Set by each successful autosave and by awaitProjectId. awaitProjectId returns it instead of
     * saving again.
     */
    var createdProjectId: Long? = null
    /**
     * While true, autosave ignores new states, and requireProjectId emits an Upgrade event and
     * returns -1 instead of an id.
     */
    var upgradeRequired = false

    /**
     * Stays null until loadProject finishes. Only non-null values are forwarded to projectSource.
     */
    private val projectDataFlow = MutableStateFlow<ProjectData?>(null)

    init {
        f50.a_2.b(0, 7, null)
    }

    private val savedProjectIdFlow = MutableSharedFlow<Long?>(replay = 1)

    private val screenFlow = MutableSharedFlow<Any>(replay = 1)
    val screenUpdates = screenFlow.asSharedFlow()

    /**
     * Has no replay or buffer. An event emitted with no collector is lost, and with collectors the
     * emit suspends until all of them receive it.
     */
    private val eventsFlow = MutableSharedFlow<RequiredActionEvent>()
    val events = eventsFlow.asSharedFlow()

    /**
     * Keeps only the latest action. awaitProjectId treats an empty replay cache as no action yet
     * and returns null without saving.
     */
    private val screenFlowBuffer = MutableSharedFlow<EditorAction>(replay = 1)

    val qualityFlow = MutableStateFlow(ProjectStatus.Unknown)

    init {
        // An existing project is logged by its id, and a new one by its template id.
        if (projectId != null) {
            analytics.logEvent(
                "project_open",
                mapOf("project_id" to projectId.toString())
            )
        } else {
            analytics.logEvent(
                "project_open",
                mapOf(
                    "template_id" to templateId.toString(),
                )
            )
        }
        // Loads by projectId when present, otherwise by templateId.
        scope.launch { projectDataFlow.value = projectRepository.loadProject(projectId ?: templateId) }
        // Every action, including the SaveAction sent by awaitProjectId, is passed to the
        // validator.
        screenFlowBuffer.onEach { projectValidator.validate(it) }.launchIn(scope)
    }

    private val projectSource = MutableSharedFlow<ProjectData>(replay = 1)

    init {
        projectDataFlow.filterNotNull().onEach { projectSource.emit(it) }.launchIn(scope)
    }

    /**
     * onSubscription hands each new subscriber the loaded value right away. distinctUntilChanged
     * then drops the equal value when projectSource delivers it again, and yield lets other
     * coroutines run before each value passes on.
     */
    val projectState = projectSource
        .onSubscription { projectDataFlow.value?.let { emit(it) } }
        .onEach { yield() }
        .distinctUntilChanged()
        .shareIn(scope, pi0.i1.b, 1)

    /**
     * Stays RenderQualityNotSelected until setRenderQuality is called.
     */
    private val metaFlow = MutableStateFlow<Any>(RenderQualityNotSelected)
    val renderQuality = metaFlow.asStateFlow()

    /**
     * Emits only after all four sources have emitted once, then again on any change, building each
     * value with ProjectMetaData.create.
     */
    val projectMetaData = combine(
        projectState,
        userSessionManager.user,
        editorSettings.userProjectMetaData,
        subscriptionRepository.items,
        ProjectMetaData.Companion::create,
    ).shareIn(scope, pi0.i1.b, 1)

    private val saveFlow = MutableSharedFlow<Any>(replay = 1)
    val saveEvents = saveFlow.asSharedFlow()

    /**
     * compareAndSet lets a debounced state through only when no autosave is running. A state that
     * arrives mid-save is dropped, not queued. Both the success and failure paths clear the flag.
     */
    private val isUploading: AtomicBoolean = AtomicBoolean(false)
    val isReady = true

    // Saves the project 2 seconds after the last change while it is not previewed or blocked by an upgrade
    val saveState = pi0.t_2(
        combine(projectState, projectMetaData) { data, meta -> data to meta }
            .map { it.first }
            .filter { !previewing }
            .filter { !upgradeRequired }
            .onEach { projectData = it }
            .debounce(2000L)
            .let { debounced -> flow { debounced.collect { if (isReady) emit(it) } } }
            .filter { isUploading.compareAndSet(false, true) }
            .transform {
                // A failed save clears the flag and emits nothing, so the next debounced state can
                // try again. Cancellation is rethrown so the collector still stops.
                val id = try {
                    projectRepository.saveProject(it, stateKeys)
                } catch (e: Exception) {
                    isUploading.set(false)
                    if (e is CancellationException) throw e
                    return@transform
                }
                emit(id)
            }
            .map { id ->
                createdProjectId = id
                // Cleared only after createdProjectId is stored, so the next save starts with the
                // new id recorded.
                isUploading.set(false)
                id
            }
    ) { savedProjectIdFlow.emit(createdProjectId) }.shareIn(scope, pi0.i1.b, 0)

    init {
        // Keeps autosave running with no outside subscriber.
        saveState.launchIn(scope)
    }

    /**
     * Returns the constructor's projectId first, then the id from the last save, without saving.
     * Otherwise, if any action has been recorded, it sends SaveAction and saves the first
     * projectState value; that call suspends until a project is loaded.
     */
    suspend fun awaitProjectId(): Long? {
        projectId?.let {
            hl0.d_2.a.b("Project Id not null")
            return it
        }

        createdProjectId?.let {
            hl0.d_2.a.b("Created project Id not null")
            return it
        }

        val emptyScreens = screenFlowBuffer.replayCache.isEmpty()

        if (emptyScreens) {
            return null
        }

        screenFlowBuffer.replayCache[0]
        screenFlowBuffer.emit(SaveAction)

        hl0.d_2.a.b("Save state start")

        createdProjectId = projectRepository.saveProject(projectState.first(), stateKeys)

        hl0.d_2.a.b("Save state end")

        return createdProjectId
    }

    /**
     * When an upgrade is required, callers get -1 rather than null, after the Upgrade event is
     * emitted.
     */
    suspend fun requireProjectId(): Long? {
        if (!upgradeRequired) {
            projectId?.let { return it }
            return awaitProjectId()
        }
        eventsFlow.emit(RequiredActionEvent(RequiredAction.Upgrade))
        return -1L
    }

    fun onAction(action: EditorAction) {
        scope.launch { screenFlowBuffer.emit(action) }
    }

    fun onProjectUpdateError(projectUpdateError: ProjectUpdateError) {
        scope.launch { screenFlow.emit(projectUpdateError) }
    }

    fun setRenderQuality(renderQuality: VideoQuality) {
        metaFlow.value = RenderQualitySelected(renderQuality)
    }

    /**
     * The flag changes at once, so autosave filters take effect immediately; the value is
     * published to saveFlow asynchronously.
     */
    fun setPreviewing(value: Boolean) {
        previewing = value
        scope.launch { saveFlow.emit(previewing) }
    }

    companion object {

        /**
         * Passed to every saveProject call, from both autosave and awaitProjectId.
         */
        private val stateKeys: List<String> =
            listOf(
                "screens",
                "currentScreenId",
                "styles",
                "sounds",
                "voiceOver",
                "muteMusic",
                "projectColors",
                "fonts",
                "volume",
                "watermark",
                "muteSfx",
                "editingMode",
                "multilineAudios",
            )
    }
}
