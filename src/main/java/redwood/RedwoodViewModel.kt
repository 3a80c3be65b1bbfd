package redwood

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.editor2.AudioType
import app.network2.SessionManager
import app.paywall.analytics.AnalyticsTracker
import app.redwood.params.RedwoodTemplatesOutput
import app.timeline.AudioTimelineItem
import app.timeline.ImageOverlayTimelineItem
import app.timeline.ImageTimelineItem
import app.timeline.ItemType
import app.timeline.LayerItemUiModel
import app.timeline.LoadState
import app.timeline.MainTrackItem
import app.timeline.Ratio16To9
import app.timeline.Ratio1To1
import app.timeline.Ratio9To16
import app.timeline.TemplateTimelineItem
import app.timeline.TextTimelineItem
import app.timeline.TimedItem
import app.timeline.Timeline
import app.timeline.TrackTime
import app.timeline.TransitionSegment
import app.timeline.VideoTimelineItem
import app.timeline.REDWOOD_SCOPE
import app.timeline.ImageState
import app.toolbox.EmojiPicker
import app.toolbox.ToolItem
import app.toolbox.ToolType
import app.toolbox.ToolboxGroup
import app.redwood.params.TemplateType
import template.IntroTemplateCompose
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import player.RedwoodPlayerManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.Duration.Companion.microseconds
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * The Redwood editor's view model (RedwoodFragment's): it opens the project the editor was started
 * for (picked media: a new project on the backend with the media on its main track, in the order
 * picked; a project id: the project as last saved), keeps the selected item and the position, runs
 * the tools' edits through the timeline manager and saves the project a moment after each change.
 *
 * RedwoodActivity makes one with no editor of its own (its navigation and screen state only).
 */
class RedwoodViewModel(
    savedStateHandle: SavedStateHandle,
    private val editor: RedwoodEditor?,
) : ViewModel() {

    constructor() : this(SavedStateHandle(), null)

    /** What the editor's pieces are: the open project, its player, the backend, the session. */
    class RedwoodEditor(
        val context: Context,
        val session: RedwoodSession,
        val player: RedwoodPlayerManager,
        val repository: RedwoodProjectRepository,
        val sessionManager: SessionManager,
        val analytics: AnalyticsTracker,
    )

    /** The activity's navigation and the screen's state (RedwoodActivity observes them). */
    val navigationEvent: LiveData<com.lanrovo.videoeditor.data.NavigationEvent> = MutableLiveData()

    /** The export asked for (the activity's view model reads it from the editor's session). */
    val screenState: LiveData<app.redwood.ExportScreenState> =
        (editor?.session ?: org.koin.mp.KoinPlatform.getKoin().getScopeOrNull(REDWOOD_SCOPE)?.getOrNull<RedwoodSession>())
            ?.exportScreenState ?: MutableLiveData()

    private val uiStateData = MutableLiveData<RedwoodUiState>()
    val uiState: LiveData<RedwoodUiState> = uiStateData

    private val timelineItemsData = MutableLiveData<TimelineUiItems>()
    val timelineItems: LiveData<TimelineUiItems> = timelineItemsData

    private val navigationEventsData = MutableLiveData<RedwoodNavigationEvent>()

    /** The view model's requests and the session's (the export settings'). */
    val navigationEvents: LiveData<RedwoodNavigationEvent> = androidx.lifecycle.MediatorLiveData<RedwoodNavigationEvent>().apply {
        addSource(navigationEventsData) { value = it }
        editor?.let { addSource(it.session.events) { event -> value = event } }
    }

    private val currentPositionData = MutableLiveData(Duration.ZERO)
    val currentPosition: LiveData<Duration> = currentPositionData

    private val isPlayingData = MutableLiveData(false)
    val isPlaying: LiveData<Boolean> = isPlayingData

    private val isLoadingData = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = isLoadingData

    private val downloadProgressData = MutableLiveData(0)
    val downloadProgress: LiveData<Int> = downloadProgressData

    /** Whether the project has changed since it was opened. */
    var isEdited = false

    /** The item shown while a picture is dragged onto the track (-1: none). */
    var previewItemId = -1

    /** The AI assets' generation progress and the templates' render progress, by project. */
    val assetProgress = HashMap<Long, Int>()
    val renderProgress = HashMap<Long, Double?>()

    /** The player (its frames are the timeline's thumbnails). */
    val player: RedwoodPlayerManager get() = requireEditor().player

    /** Where the timeline is. */
    var position: Duration = Duration.ZERO
        private set

    private var selectedId = -1
    private var isGuest = false
    /** Whether the user has a plan stored (any plan counts, as the export options count it): a template item's style tools. */
    private var hasSubscription = false

    private suspend fun storedPlans(): List<com.lanrovo.core.models.subscription.SubscriptionData> =
        org.koin.mp.KoinPlatform.getKoin().getOrNull<app.flow3.SubscriptionRepository>()?.let { repository ->
            runCatching { kotlinx.coroutines.withTimeoutOrNull(1_000) { repository.subscriptionFlow.first() } }.getOrNull()
        }.orEmpty()
    private var opened = false
    private var saveJob: Job? = null
    private var savePending = false
    private val media: List<Uri> = savedStateHandle.get<ArrayList<Uri>>(EXTRA_MEDIA).orEmpty()
    private val projectId: Long = savedStateHandle.get<Long>(EXTRA_PROJECT_ID) ?: -1L

    private fun requireEditor(): RedwoodEditor = checkNotNull(editor) { "RedwoodViewModel without an editor" }

    fun timelineManager(): RedwoodTimelineManager = requireEditor().session.timelineManager

    private val timeline: Timeline get() = timelineManager().timeline

    /**
     * Opens the project the editor was started for (once); on later starts only the sign-in state
     * is read again (export asks a guest to sign in).
     */
    fun refreshProject() {
        val editor = editor ?: return
        viewModelScope.launch {
            isGuest = !editor.sessionManager.tokenState.first()
            hasSubscription = storedPlans().isNotEmpty()
            publish()
        }
        if (opened) return
        opened = true
        editor.session.timelineManager.addListener { onTimelineChanged() }
        editor.player.onPlaybackStateChanged = { playing -> isPlayingData.postValue(playing) }
        viewModelScope.launch { open(editor) }
    }

    private suspend fun open(editor: RedwoodEditor) {
        isLoadingData.value = true
        val manager = editor.session.timelineManager
        if (projectId != -1L) {
            val loaded = editor.repository.load(projectId)
            if (loaded == null) {
                isLoadingData.value = false
                navigationEventsData.value = RedwoodNavigationEvent.Message(R.string.general_somethingWrong)
                navigationEventsData.value = RedwoodNavigationEvent.Close
                return
            }
            val (name, loadedTimeline) = loaded
            editor.session.project = RedwoodProject(projectId, name, loadedTimeline.origin)
            manager.load(loadedTimeline)
        } else {
            val newTimeline = Timeline(System.currentTimeMillis())
            manager.load(newTimeline)
            addMedia(editor, media)
            newTimeline.ratioInfo = ratioFor(manager.timeline)
            manager.load(manager.timeline)
            val name = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(Date())
            val id = editor.repository.createProject(name) ?: -1L
            editor.session.project = RedwoodProject(id, name, newTimeline.origin)
            manager.timeline.projectId = id
            manager.timeline.name = name
            if (id != -1L) editor.repository.save(id, name, newTimeline.origin, manager.timeline)
        }
        isLoadingData.value = false
        selectedId = -1
        manager.notifyChanged()
        navigationEventsData.value = RedwoodNavigationEvent.ShowToolbox(ToolboxGroup.VIDEO)
    }

    /** Puts picked media on the main track's end: videos for their length, pictures for 3 s. */
    private fun addMedia(editor: RedwoodEditor, uris: List<Uri>) {
        val manager = editor.session.timelineManager
        for (uri in uris) {
            val video = MediaBitmaps.videoInfo(editor.context, uri)
            if (video != null) {
                val (durationUs, width, height) = video
                manager.addVideo(uri, durationUs, width, height)
            } else {
                val bitmap = MediaBitmaps.load(editor.context, uri) ?: continue
                manager.addImage(uri, bitmap, bitmap.width, bitmap.height, RedwoodTimelineManager.IMAGE_DURATION_US)
            }
        }
    }

    /** The frame's ratio follows the first item: portrait, landscape or square. */
    private fun ratioFor(t: Timeline) = t.mainItems().firstOrNull()?.let { item ->
        val (w, h) = when (item) {
            is VideoTimelineItem -> item.getWidth() to item.getHeight()
            is ImageTimelineItem -> item.width to item.height
            else -> 0 to 0
        }
        when {
            w <= 0 || h <= 0 -> Ratio9To16(1080, 1920, "9:16", "9:16")
            h > w -> Ratio9To16(1080, 1920, "9:16", "9:16")
            w > h -> Ratio16To9(1920, 1080, "16:9", "16:9")
            else -> Ratio1To1()
        }
    } ?: Ratio9To16(1080, 1920, "9:16", "9:16")

    private fun onTimelineChanged() {
        if (findSelected() == null) selectedId = -1
        publish()
        scheduleSave()
    }

    /** Saves the project a second after the last change. */
    private fun scheduleSave() {
        val editor = editor ?: return
        val project = editor.session.project
        if (project.id == -1L) return
        saveJob?.cancel()
        savePending = true
        saveJob = viewModelScope.launch {
            delay(SAVE_DELAY_MS)
            editor.repository.save(project.id, project.name, project.createdAt, timeline)
            savePending = false
        }
    }

    /** Saves the project now (before it is exported or the editor closes). */
    suspend fun saveNow(): Boolean {
        val editor = editor ?: return false
        val project = editor.session.project
        if (project.id == -1L) return false
        saveJob?.cancel()
        savePending = false
        return editor.repository.save(project.id, project.name, project.createdAt, timeline)
    }

    private fun findSelected(): TimedItem? = if (selectedId == -1) null else timelineManager().findItem(selectedId)

    private fun publish() {
        if (editor == null) return
        val t = timeline
        uiStateData.value = RedwoodUiState(findSelected(), isGuest, t)
        timelineItemsData.value = uiItems(t)
    }

    private fun uiItems(t: Timeline): TimelineUiItems {
        val manager = timelineManager()
        val main = t.mainItems().map { item ->
            val track = when (item) {
                is VideoTimelineItem -> TrackTime(item.mediaStartUs.microseconds, item.mediaEndUs.microseconds)
                else -> null
            }
            val maximum = when (item) {
                is VideoTimelineItem -> (item.sourceDurationUs / item.speed).toLong().microseconds
                else -> Duration.INFINITE
            }
            MainTrackItem(
                item.id, item.start.microseconds, item.end.microseconds, null, track, 0.1.seconds, maximum,
                item.type, emptyList(), (item as? TemplateTimelineItem)?.templateType,
                (item as? TemplateTimelineItem)?.renderingState ?: LoadState.Ready,
                t.transitionDuration(item), t.exitTransitionDuration(item),
                (item as? TemplateTimelineItem)?.templateProjectId ?: -1L, (item as? TemplateTimelineItem)?.screenId,
                (item as? VideoTimelineItem)?.aiContext ?: (item as? ImageTimelineItem)?.aiContext,
                (item as? ImageTimelineItem)?.state ?: ImageState.IDLE,
            )
        }
        val layers: List<LayerItemUiModel> = t.itemImages(emptyMap())
        val transitions = t.transitions.map { TransitionSegment(it.id, it.startTimelineId, it.endTimelineId, it.startUs, it.endUs, it.transitionType) }
        return TimelineUiItems(main, layers, transitions, manager.canUndo, manager.canRedo, t.canAddIntro(), t.canAddOutro(), selectedId)
    }

    // ---- selection and position

    /** Selects an item (-1: none); the toolbox shows the item's tools. */
    fun selectItem(itemId: Int, fromUser: Boolean) {
        selectedId = if (itemId != -1 && timelineManager().findItem(itemId) != null) itemId else -1
        publish()
        navigationEventsData.value = RedwoodNavigationEvent.ShowToolbox(groupOf(findSelected()))
    }

    private fun groupOf(item: TimedItem?): ToolboxGroup = when (item) {
        is ImageTimelineItem -> ToolboxGroup.IMAGE
        // A subscriber's template item has the style tools too (TimelineCallback's rule).
        is TemplateTimelineItem -> if (hasSubscription) ToolboxGroup.TEMPLATE_WITH_STYLE else ToolboxGroup.TEMPLATE
        is TextTimelineItem -> ToolboxGroup.TEXT_OVERLAY
        is AudioTimelineItem -> ToolboxGroup.MUSIC_OVERLAY
        is ImageOverlayTimelineItem -> ToolboxGroup.IMAGE_OVERLAY
        else -> ToolboxGroup.VIDEO
    }

    /** The timeline was scrolled (or the player moved) to [duration]. */
    fun updateDuration(duration: Duration) {
        position = duration
        currentPositionData.value = duration
    }

    fun onPlayerProgress(duration: Duration) {
        position = duration
        currentPositionData.value = duration
    }

    suspend fun seekTo(duration: Duration) {
        position = duration
        player.seekTo(duration)
        currentPositionData.value = duration
    }

    /** The full-screen bar was dragged to [timeMs]. */
    fun loadFrames(timeMs: Long, fullScreen: Boolean) {
        player.seekTo(timeMs.milliseconds)
    }

    // ---- the toolbox

    /**
     * A tool was tapped for the selected item (the main track's item under the position when none
     * is selected): split cuts it at the position; edit opens the text input; the others open
     * their panel.
     */
    fun onToolClick(tool: ToolItem) {
        val item = findSelected() ?: timeline.mainItems().firstOrNull { position.inWholeMicroseconds in it.start until it.end } ?: return
        editor?.analytics?.trackAction("redwood_toolbox_${tool.type.name.lowercase()}", null)
        when (tool.type) {
            ToolType.SPLIT -> {
                isEdited = true
                val second = timelineManager().split(item.id, position.inWholeMicroseconds)
                if (second != -1) timelineManager().notifyChanged()
            }
            ToolType.INPUT -> {
                val text = item as? TextTimelineItem ?: return
                navigationEventsData.value = RedwoodNavigationEvent.EditText(text.id, text.text)
            }
            else -> {
                val group = when (item) {
                    is TextTimelineItem -> EmojiPicker.TEXT
                    is ImageOverlayTimelineItem -> EmojiPicker.IMAGE
                    else -> EmojiPicker.MAIN
                }
                navigationEventsData.value = RedwoodNavigationEvent.OpenTool(tool.type, item.id, group.ordinal)
            }
        }
    }

    /**
     * A layer row's background was tapped: with an item selected the tap only clears the
     * selection; otherwise a new layer of the row's kind is asked for.
     */
    fun onAddLayer(type: app.timeline2.LayerType) {
        if (selectedId != -1) {
            selectItem(-1, false)
            return
        }
        editor?.analytics?.trackAction("redwood_timeline_add_${type.name.lowercase()}_click", null)
        navigationEventsData.value = RedwoodNavigationEvent.AddLayer(type)
    }

    /** A transition's button on the track: its panel. */
    fun selectTransition(transitionId: Int) {
        navigationEventsData.value = RedwoodNavigationEvent.OpenTool(ToolType.TRANSITION, transitionId, EmojiPicker.MAIN.ordinal)
    }

    // ---- edits

    /** A new text at the position, for 3 s (to the main track's end at most); it is selected. */
    fun addText(text: String) {
        isEdited = true
        val item = timelineManager().addText(text, position.inWholeMicroseconds, RedwoodTimelineManager.TEXT_DURATION_US)
        selectedId = item.id
        timelineManager().notifyChanged()
        navigationEventsData.value = RedwoodNavigationEvent.ShowToolbox(ToolboxGroup.TEXT_OVERLAY)
    }

    fun undo() {
        player.pause()
        timelineManager().undo()
    }

    fun redo() {
        player.pause()
        timelineManager().redo()
    }

    fun removeItem(itemId: Int) {
        isEdited = true
        timelineManager().removeItem(itemId)
        timelineManager().notifyChanged()
    }

    fun duplicateItem(itemId: Int) {
        isEdited = true
        timelineManager().duplicate(itemId)
        timelineManager().notifyChanged()
    }

    fun moveLayerUp(itemId: Int) {
        timelineManager().moveLayer(itemId, up = true)
        timelineManager().notifyChanged()
    }

    fun moveLayerDown(itemId: Int) {
        timelineManager().moveLayer(itemId, up = false)
        timelineManager().notifyChanged()
    }

    /**
     * Edit from the context menu: a text opens the input; a spoken text opens the text-to-speech
     * panel again with what it was made from (other sounds have no editor).
     */
    fun editItem(itemId: Int) {
        timeline.audioItems.firstOrNull { it.id == itemId }?.let { sound ->
            if (sound.audioType == AudioType.TTS) sound.ttsData?.let { navigationEventsData.value = EditSpeech(sound.id, it) }
            return
        }
        val text = timeline.textItems.firstOrNull { it.id == itemId } ?: return
        navigationEventsData.value = RedwoodNavigationEvent.EditText(text.id, text.text)
    }

    /** Replace from the context menu: the media picker, for the item's place. */
    fun replaceItem(itemId: Int) {
        navigationEventsData.value = RedwoodNavigationEvent.AddMedia
    }

    /** A main-track item's end was dragged to [end] (its start stays). */
    fun trimEnd(itemId: Int, end: Duration) {
        val item = timelineManager().findItem(itemId) ?: return
        isEdited = true
        timelineManager().trim(itemId, item.start, end.inWholeMicroseconds)
        timelineManager().notifyChanged()
    }

    fun onTrimStarted(itemId: Int) {
        player.pause()
    }

    /** A layer item was dragged to its new start and end. */
    fun onLayerItemTrimmed(item: LayerItemUiModel) {
        isEdited = true
        timelineManager().trim(item.id, item.start.inWholeMicroseconds, item.end.inWholeMicroseconds)
        timelineManager().notifyChanged()
    }

    /** An item was moved on the canvas. */
    fun onItemTransformed(itemId: Int) {
        isEdited = true
        timelineManager().update(timeline)
        timelineManager().notifyChanged()
    }

    /** The media picked to add: on the main track's end. */
    fun onMediaSelected(data: Intent) {
        val editor = editor ?: return
        val uris = pickedMedia(data)
        if (uris.isEmpty()) return
        isEdited = true
        addMedia(editor, uris)
        timelineManager().update(timeline)
        timelineManager().notifyChanged()
    }

    fun onMediaResult(data: Intent) = onMediaSelected(data)

    private fun pickedMedia(data: Intent): List<Uri> =
        IntentCompat.getParcelableArrayListExtra(data, EXTRA_MEDIA, Uri::class.java)
            ?: data.getStringArrayListExtra(EXTRA_MEDIA)?.map { if (it.startsWith("/")) Uri.fromFile(java.io.File(it)) else Uri.parse(it) }
            ?: emptyList()

    /** A sound picked in a panel (music, a recording, a spoken text): a layer from the position. */
    fun addSound(uri: Uri, name: String, durationUs: Long, type: AudioType) {
        isEdited = true
        timelineManager().addAudio(uri, name, durationUs, position.inWholeMicroseconds, type)
        timelineManager().notifyChanged()
    }

    /** The music library's pick (a library track or an own sound): a music layer from the position. */
    fun onMusicSelected(bundle: Bundle) {
        musicOf(bundle)?.let { addSound(it.uri, it.name, it.durationMs * 1000L, AudioType.MUSIC) }
    }

    /**
     * The text-to-speech panel's speech: a spoken-text layer from the position, or, for a spoken
     * text edited again ([clientId]), in its place from where it started.
     */
    fun onTtsResult(clientId: Int, bundle: Bundle) {
        val speech = speechOf(bundle) ?: return
        isEdited = true
        val replaced = if (clientId != -1) timelineManager().findItem(clientId) else null
        if (replaced != null) timelineManager().removeItem(clientId)
        val item = timelineManager().addSpeech(speech, replaced?.start ?: position.inWholeMicroseconds)
        selectedId = item.id
        timelineManager().notifyChanged()
    }

    /**
     * The AI image and AI video panels' results (not joined to the timeline
     * here): nothing is added.
     */
    fun onTextToImageResult(bundle: Bundle) = Unit

    fun onQuaveRioResult(bundle: Bundle) = Unit

    /** The frame's ratio picker was opened. */
    fun onRatioClick() {
        player.pause()
        editor?.analytics?.trackAction("redwood_canvas_ratio_menu", null)
    }

    fun onRatioChanged(ratio: app.timeline.ItemInfo?) {
        ratio ?: return
        isEdited = true
        timeline.ratioInfo = ratio
        timelineManager().update(timeline)
        timelineManager().notifyChanged()
    }

    fun onRemoveWatermarkClick() {
        navigationEventsData.value = RedwoodNavigationEvent.RemoveWatermark
    }

    /** Whether the project shows (and exports with) the watermark: until a rewarded ad takes it off. */
    val isWatermarkVisible: Boolean
        get() = editor?.session?.sessionFlow?.value != true

    /** The watermark was removed (a rewarded ad was watched): the preview and the export go without it. */
    fun onWatermarkRemoved() {
        editor?.session?.sessionFlow?.value = true
        navigationEventsData.value = RedwoodNavigationEvent.ShowWatermark(false)
    }

    /** A GIF, sticker or emoji picked in the sticker panel: a layer at the position, for 3 s. */
    fun addSticker(sticker: com.lanrovo.redwood.sticker.model.PickedSticker) {
        isEdited = true
        val item = timelineManager().addOverlay(Uri.parse(sticker.url), null, sticker.width, sticker.height, position.inWholeMicroseconds, RedwoodTimelineManager.TEXT_DURATION_US)
        selectedId = item.id
        timelineManager().notifyChanged()
    }

    /** An intro before the main track: the intro templates for the project's frame (REDWOOD_INFLATE_PROJECT). */
    fun addIntro(position: Int) {
        editor?.analytics?.trackAction("redwood_timeline_add_intro_click", null)
        navigationEventsData.value = InflateProject(IntroTemplateCompose(TemplateType.Intro, null, timeline.aspectRatio()))
    }

    /** An outro after the main track: the outro templates for the project's frame. */
    fun addOutro(position: Int) {
        editor?.analytics?.trackAction("redwood_timeline_add_outro_click", null)
        navigationEventsData.value = InflateProject(IntroTemplateCompose(TemplateType.Outro, null, timeline.aspectRatio()))
    }

    /** The intro and outro templates' result (request 105): the template goes into the main track. */
    fun applyTemplatesOutput(output: RedwoodTemplatesOutput?, requestCode: Int) {
        if (requestCode != REDWOOD_INFLATE_PROJECT_REQUEST) return
        val template = output?.outputParams?.filterIsInstance<app.redwood.params.Template>()?.firstOrNull() ?: return
        isEdited = true
        val item = timelineManager().addTemplate(template)
        selectedId = item.id
        timelineManager().notifyChanged()
    }

    /**
     * The template style editor's result for a template item: the item's template project was
     * restyled on the backend; the item takes the quality chosen and is rendered again.
     */
    fun onTemplateStyleResult(result: com.caltetix.feature.redwoodtemplatestyle.model.TemplateProjectStyleResult) {
        val item = timeline.templateItems.firstOrNull { it.templateProjectId == result.templateProjectId && it.templateType == result.templateType } ?: return
        isEdited = true
        item.quality = result.renderQuality
        timelineManager().update(timeline)
        timelineManager().notifyChanged()
    }

    /** The tool panels read the timeline through this. */
    fun stateModel(): RedwoodUiState? = uiState.value

    override fun onCleared() {
        val editor = editor ?: return
        val project = editor.session.project
        // The last change is saved even when the editor closes before the save was due.
        if (savePending && project.id != -1L) {
            kotlinx.coroutines.GlobalScope.launch { editor.repository.save(project.id, project.name, project.createdAt, editor.session.timelineManager.timeline) }
        }
    }

    companion object {
        const val EXTRA_MEDIA = "media"
        const val EXTRA_PROJECT_ID = "EXTRA_PROJECT_ID"
        const val SAVE_DELAY_MS = 1000L
    }
}

/**
 * What the Redwood editor shows of its project: the selected item (null: none), whether no one is
 * signed in (export asks to sign in), and the timeline.
 */
data class RedwoodUiState(
    val selectedItem: TimedItem?,
    val isGuest: Boolean,
    val timeline: Timeline,
) {
    /** The tool panels' name for what they edit. */
    fun items(): List<TimedItem> = timeline.allItems
}

/** What a tool's panel edits (RedwoodFragment.stateModel): the project's timeline and all its items. */
class ToolStateModel(val timeline: ToolTimeline) {
    constructor(timeline: Timeline) : this(ToolTimeline(timeline))
}

/** The timeline as the tool panels read it: every item, main track, layers, sounds and transitions. */
class ToolTimeline(val timeline: Timeline) {
    fun items(): List<TimedItem> = timeline.allItems
}
