/*
 * Keeps one open project in step with its repository and saves edits on its own. Editor actions
 * sent through onAction are applied to the repository. The repository's project stream is shared
 * as projectDataFlow and combined with user, metadata and list streams into projectMetaDataFlow.
 * saveStateFlow watches both streams and saves the latest project two seconds after the last
 * change, but only once an action has been sent and preview mode is off; the id the save returns
 * goes into createdProjectId. ensureProjectId and checkUpgrade give callers an id on demand,
 * saving first when needed, and refused actions or upgrade needs reach the UI through errorEvents.
 */
package app.editor.project

import app.editor4.ProjectValidator
import app.network2.UserSessionManager
import app.paywall.analytics.AnalyticsTracker
import app.media3.VideoQuality
import app.editor.lists.EditorListProvider
import app.editor4.EditorAction
import app.network2.ProjectStatus
import app.project.sync2.ErrorAction
import app.project.sync2.ProjectMetaData
import app.project.sync2.ProjectUpdateError
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import timber.log.Timber

/**
 * Holds the state of the project being edited and saves its changes.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class ProjectEditorViewModel(
    private val analytics: AnalyticsTracker,
    userProjectMetaDataProvider: UserProjectMetaDataProvider,
    val projectRepository: ProjectSource,
    val editorSettings: ProjectValidator,
    val scope: CoroutineScope,
    editorListProvider: EditorListProvider,
    val projectStore: UserSessionManager,
    val templateId: Long,
    val projectId: Long?,
    val copiedProjectId: Long?,
    val sourceName: String?,
) {

    /**
     * Whether the project needs an upgrade before it can be saved
     */
    var needsUpgrade = false
    /**
     * Read by the autosave filter on each new project value; while true, changes don't lead to a
     * save.
     */
    private var isPreviewMode = false
    /**
     * Last project data handed to the autosave, set just before the repository save is called.
     */
    var projectData: ProjectData? = null
    /**
     * Set by every save that returns, from autosave and ensureProjectId alike; ensureProjectId
     * returns it without saving again when projectId is null.
     */
    var createdProjectId: Long? = null

    private val saveState = MutableStateFlow<Any?>(null)
    private val projectIdFlow = MutableSharedFlow<Long?>(replay = 1)
    /**
     * Replay of one: the init emits once, so a collector that arrives late still gets a value;
     * each change that passes the autosave filters emits again before the debounce.
     */
    val saveRequests = MutableSharedFlow<Unit>(replay = 1)
    val saveRequestFlow = saveRequests.asSharedFlow()
    /**
     * No replay: an error emitted while nothing collects is dropped, not kept for a later
     * collector.
     */
    val errorEvents = MutableSharedFlow<ProjectUpdateError>()
    val errorEventsReadOnly = errorEvents.asSharedFlow()
    /**
     * Replay of one, so replayCache stays non-empty after the first action; autosave and
     * ensureProjectId read that as "the project has been edited".
     */
    private val pendingChanges = MutableSharedFlow<EditorAction>(replay = 1)
    val uiState = MutableStateFlow(ProjectStatus.Unknown)

    init {
        if (projectId != null) {
            analytics.track("project_open", mapOf("project_id" to projectId.toString()))
        } else {
            analytics.track("project_open", mapOf("template_id" to templateId.toString()))
        }
        scope.launch { saveRequests.emit(Unit) }
        scope.launch { projectRepository.load() }
        // Every editor action is applied to the repository's project; a refused one is told through
        // errorEvents.
        pendingChanges.onEach { try { projectRepository.apply(it, projectMetaDataFlow.first()) } catch (e: com.lanrovo.videoeditor.data.ProjectUpdateException) { errorEvents.emit(e.projectUpdateError) } }.launchIn(scope)
    }

    /**
     * Trigger for projectDataFlow; transformLatest collects projectRepository.project for the
     * latest value held here.
     */
    private val projectFlow = MutableStateFlow(Unit)
    /**
     * The repository's project shared as one upstream collection, started by the first subscriber
     * and replaying the newest value to later ones; yield lets other coroutines run between items,
     * and distinctUntilChanged drops a value equal to the one before.
     */
    val projectDataFlow: SharedFlow<ProjectData> = projectFlow
        .transformLatest { emitAll(projectRepository.project) }
        .onEach { yield() }
        .distinctUntilChanged()
        .shareIn(scope, SharingStarted.Lazily, 1)
    /**
     * Starts as DefaultPlayback; setRenderQuality replaces it with a RenderQualityEvent.
     */
    private val renderQualityState = MutableStateFlow<SourceHolder>(DefaultPlayback)

    /**
     * Request render quality change state
     */
    val renderQualityReadOnly: StateFlow<SourceHolder> = renderQualityState.asStateFlow()

    /**
     * Meta data of the project
     */
    val projectMetaDataFlow: SharedFlow<ProjectMetaData> = combine(
        projectDataFlow,
        projectStore.user,
        userProjectMetaDataProvider.metaData,
        editorListProvider.items,
        ProjectMetaData.Companion::create
    ).shareIn(scope, SharingStarted.Lazily, 1)
    val metaDataFlow = MutableSharedFlow<ProjectMetaData>(replay = 1)
    val metaDataReadOnly = metaDataFlow.asSharedFlow()
    /**
     * Set when a debounced value is handed to save and cleared after save returns or throws; while
     * set, newly debounced values are dropped rather than queued.
     */
    private val saveInProgress = AtomicBoolean(false)
    private val autoSaveEnabled = true

    /**
     * Saves the changed project data two seconds after the last change.
     */
    val saveStateFlow: SharedFlow<Long?> = flow {
        // combine waits until data and metadata have each emitted once, then re-emits when either
        // changes, so a metadata change alone sends the same data through the filters and debounce
        // again. Example: edits at 0 s, 1.5 s and 3 s give one save at about 5 s, with the data
        // from 3 s.
        combine(projectDataFlow, projectMetaDataFlow) { data, metaData -> data to metaData }
            .map { (data, _) -> data }
            .filter { !isPreviewMode }
            .filter { autoSaveEnabled }
            // Nothing is saved before the first edit (a template is made a project only once edited).
            .filter { pendingChanges.replayCache.isNotEmpty() }
            .onEach { saveRequests.emit(Unit) }
            .debounce(2000L)
            .collect { data ->
                if (saveInProgress.compareAndSet(false, true)) {
                    emit(data)
                }
            }
    }
        .onEach { data -> projectData = data }
        .map { data -> projectRepository.save(data, PROJECT_DATA_KEYS).also { createdProjectId = it } }
        .onEach { id ->
            saveInProgress.set(false)
            projectIdFlow.emit(id)
        }
        .catch { saveInProgress.set(false) }
        .shareIn(scope, SharingStarted.Lazily, 0)

    /**
     * Without this collector the lazily shared flow never starts and nothing is autosaved; it must
     * follow saveStateFlow, since init blocks and properties run in declaration order.
     */
    init {
        saveStateFlow.launchIn(scope)
    }

    /**
     * Ensure project Id is returning loaded project id or trying to create it.
     *
     * @return Project id of loaded or created project. if null was unable to create it.
     */
    suspend fun ensureProjectId(): Long? {
        // A project opened by id needs no save.
        if (projectId != null) {
            Timber.d("Project Id not null")
            return projectId
        }
        if (createdProjectId != null) {
            Timber.d("Created project Id not null")
            return createdProjectId!!
        }
        // No action sent yet: null, with nothing saved.
        if (pendingChanges.replayCache.isEmpty()) {
            return null
        }
        Timber.d("Save state start")
        // The project is saved now (made from its template on the first save), and the id it got is
        // returned.
        return projectRepository.save(projectDataFlow.first(), PROJECT_DATA_KEYS).also { createdProjectId = it }
    }

    /**
     * Returns -1 rather than an id when an upgrade is needed, so callers can tell it apart from
     * null (no id could be made); the upgrade error goes to errorEvents and is lost if nothing
     * collects.
     */
    suspend fun checkUpgrade(): Long? {
        if (!needsUpgrade) {
            return projectId ?: ensureProjectId()
        }
        errorEvents.emit(FreeProjectLimitError(ErrorAction.Upgrade))
        return -1
    }

    /**
     * emit suspends, so it runs in a new coroutine and onAction returns at once; the collector set
     * up in init then applies the action.
     */
    fun onAction(action: EditorAction) {
        scope.launch { pendingChanges.emit(action) }
    }

    fun onProjectUpdateError(projectUpdateError: ProjectUpdateError) {
        scope.launch { errorEvents.emit(projectUpdateError) }
    }

    fun setRenderQuality(renderQuality: VideoQuality) {
        renderQualityState.value = RenderQualityEvent(renderQuality)
    }

    fun setPreviewMode(value: Boolean) {
        isPreviewMode = value
        scope.launch { projectFlow.emit(Unit) }
    }

    /**
     * PROJECT_DATA_KEYS goes with every save, from autosave and from ensureProjectId.
     */
    companion object {
        /**
         * Keys of the project data fields.
         */
        val PROJECT_DATA_KEYS = listOf(
            "screens", "currentScreenId", "styles", "sounds", "voiceOver",
            "muteMusic", "projectColors", "fonts", "volume", "watermark", "muteSfx", "editingMode", "multilineAudios"
        )
    }
}
