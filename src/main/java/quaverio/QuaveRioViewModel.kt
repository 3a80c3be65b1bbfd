/*
 * Drives an image-to-video screen by turning flow emissions, startup work and user choices into
 * events for ImageToVideoReducer, with state.value read back to decide later steps. At
 * construction it subscribes to editor, credit, subscription, voice and settings sources, then
 * runs startup work that depends on the mode. Animate and AnimateEditorImage startup both wait
 * until a model is available, select it, apply duration, quality and prompt, then add a reference
 * image and upload it. Several Animate items go instead through a batch path that checks the
 * credit balance before generating every item at once. Companion helpers build the initial state
 * and derive MIME types from file extensions.
 */
package quaverio

import aimodels.AiModel
import aimodels.DurationOption
import aimodels.GenerationFlags
import aimodels.GenerationParams
import aimodels.Project
import aimodels.QualityOption
import aiprojects.AiProjectRepository
import analytics.AnalyticsTracker
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.ui.text.input.TextFieldValue
import androidx.documentfile.provider.DocumentFile
import com.facebook.imagepipeline.nativecode.b_2
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.core.model.obmelio.AnimationData
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import credits.CreditsRepository
import di.Injectable
import dispatchers.DispatcherProvider
import editor.EditorSession
import errors.throwProjectError
import files.MediaFile
import frame.FramePosition
import frames.ReferenceMode
import frames.UploadState
import generation.GenerationRepository
import generationevents.GenerationsChanged
import imagetovideomodel.QuaveRioTab
import imagetovideomodel.ProjectReference
import java.io.File
import java.net.URLDecoder
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import media.MediaItem
import modelselection.firstAvailableModel
import modelselection.matchDuration
import mvi.CreditsUpdated
import mvi.EditorStateChanged
import mvi.GenerationStarted
import mvi.ImageToVideoReducer
import mvi.ImageToVideoState
import mvi.LoadedProject
import mvi.ModelSelected
import mvi.OptionSelected
import mvi.PlanChanged
import mvi.PremiumChanged
import mvi.QualitySelected
import mvi.SelectReferenceMode
import mvi.SelectVoiceOverMode
import mvi.SetFrameImage
import mvi.SetProjectFound
import mvi.SetSpeechLoading
import mvi.SetSpeechPlaying
import mvi.SetSpeechText
import mvi.SetTtsVoice
import mvi.SetVoice
import mvi.SetVoiceOverAudio
import mvi.SetVoiceOverEnabled
import mvi.SettingsChanged
import mvi.ShowInsufficientCredits
import mvi.UpdateAudioInfo
import mvi.UpdatePrompt
import mvi.VoiceOverAudio
import mvi.VoiceOverMode
import mvi.VoiceOverSettings
import mvi.VoicesLoaded
import network.NetworkMonitor
import player.PlaybackState
import projects.ProjectRepository
import projectstatus.isFailed
import resources.ResourceProvider
import session.SessionManager
import settings.SettingsRepository
import subscription.SubscriptionRepository
import tts.TtsRepository
import uploads.UploadRepository
import videos.VideoRepository

/**
 * The base class gets its starting state from createInitialState(mode) and reduces every sent
 * event with ImageToVideoReducer; editorSession is not kept as a property and is used only by
 * init.
 */
class QuaveRioViewModel(
    private val creditsRepository: CreditsRepository,
    private val projectRepository: ProjectRepository,
    private val mode: QuaveRioMode,
    private val analyticsTracker: AnalyticsTracker,
    private val dispatchers: DispatcherProvider,
    private val context: Context,
    private val resourceProvider: ResourceProvider,
    private val networkMonitor: NetworkMonitor,
    private val uploadRepository: UploadRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val videoRepository: VideoRepository,
    editorSession: EditorSession,
    private val ttsRepository: TtsRepository,
    private val generationRepository: GenerationRepository,
    private val aiProjectRepository: AiProjectRepository,
    private val sessionManager: SessionManager,
    private val settingsRepository: SettingsRepository,
) : BaseMviViewModel<ImageToVideoState>(createInitialState(mode), ImageToVideoReducer()), Injectable {

    var initialized = false
    /**
     * speechPreview and speechJob are cleared together by stopSpeechPreview, which cancels
     * speechJob before dropping it.
     */
    var speechPreview: SpeechPreview? = null
    var speechRequest: SpeechRequest? = null
    var speechJob: Job? = null
    var voiceJob: Job? = null

    // Scope whose job is a child of the view model scope's job.
    val childScope: CoroutineScope =
        CoroutineScope(scope.coroutineContext + Job(scope.coroutineContext.job))

    var uploadState: UploadState = UploadState.Idle

    /**
     * Every subscription below runs in the view model scope, so it stops when that scope ends;
     * each emission becomes one reducer event.
     */
    init {
        editorSession.state
            .onEach { sendEvent(EditorStateChanged(it)) }
            .launchIn(scope)
        creditsRepository.balance
            .onEach { sendEvent(CreditsUpdated(it)) }
            .launchIn(scope)
        // Premium and plan are passed through distinctUntilChanged, so a repeated equal value
        // sends no second event; editor state, credits and settings are forwarded on every
        // emission.
        subscriptionRepository.isPremium
            .distinctUntilChanged()
            .onEach { sendEvent(PremiumChanged(it)) }
            .launchIn(scope)
        subscriptionRepository.plan
            .distinctUntilChanged()
            .onEach { sendEvent(PlanChanged(it)) }
            .launchIn(scope)
        // Voices are fetched once at construction; a later change in the voice list is not picked
        // up here.
        scope.launch { sendEvent(VoicesLoaded(ttsRepository.getVoices())) }
        settingsRepository.preferences.state
            .onEach { sendEvent(SettingsChanged(it)) }
            .launchIn(scope)
        // Startup runs in its own coroutine, so init returns at once; Create and any other mode
        // start with no extra work.
        scope.launch {
            when (mode) {
                is QuaveRioMode.Animate -> processAnimate(mode)
                is QuaveRioMode.AnimateEditorImage -> processEditorImage(mode)
                else -> Unit
            }
        }
    }

    /**
     * The project is fetched first, then null is returned without checks when state has no
     * sourceProject; otherwise a missing or failed project goes to throwProjectError with the
     * project's message, or null when none was found.
     */
    private suspend fun loadProjectById(projectId: Long?): LoadedProject? {
        val project = projectRepository.getProject(projectId)
        if (state.value.sourceProject == null) return null
        if (project == null || project.isFailed()) throwProjectError(project?.message)
        return LoadedProject(project)
    }

    /**
     * findProject's callback sends SetProjectFound(false); SetProjectFound(true) is sent only for
     * a non-null result while state has a sourceProject.
     */
    private suspend fun loadProjectByUrl(url: String): LoadedProject? {
        val project = projectRepository.findProject(url) { sendEvent(SetProjectFound(false)) }
        if (state.value.sourceProject == null) return null
        if (project != null) {
            sendEvent(SetProjectFound(true))
        }
        if (project == null || project.isFailed()) throwProjectError(project?.message)
        return LoadedProject(project)
    }

    // Picks the longest allowed duration option that does not exceed the target.
    private fun selectNearestOption(targetSeconds: Double) {
        val u = state.value.model ?: return
        val qualityKey = state.value.quality?.key
        val currentDuration = state.value.option?.seconds
        // The target is rounded to whole seconds, e.g. 7.6 becomes 8; with options of 4, 6 and 10
        // seconds the eligible list is 4 and 6, and the last one, 6, is chosen.
        val target = targetSeconds.roundToInt()
        val options = u.options ?: return

        val eligibleDurations = options.map { it.seconds }
            .filter { durationSeconds ->
                durationSeconds <= target && u.settings.durationRules.isAllowed(qualityKey, durationSeconds)
            }

        // No event is sent when nothing is eligible or the current option already has the chosen
        // duration.
        val nearestDuration = eligibleDurations.lastOrNull() ?: return
        if (currentDuration == nearestDuration) return

        val nearestOption = options.firstOrNull { it.seconds == nearestDuration }
        if (nearestOption != null) {
            sendEvent(OptionSelected(nearestOption))
        }
    }

    /**
     * Yields only the data of the project result, which may be null.
     */
    private suspend fun loadGenerationProject(reference: ProjectReference) =
        generationRepository.getProjectResult(reference.projectId).data

    private suspend fun processEditorImage(
        image: QuaveRioMode.AnimateEditorImage
    ) {
        // Suspends until some state holds a model that firstAvailableModel accepts.
        val loadedState = state.first { firstAvailableModel(it.models) != null }
        val model = firstAvailableModel(loadedState.models) ?: return
        onModelSelected(model)

        val itemDurationUs = image.itemDurationUs
        // The duration is in microseconds; when it is absent or matchDuration returns null, the
        // model's default option and quality are used.
        val (option, quality) = itemDurationUs?.let { matchDuration(model, it.toLong()) }
            ?: Pair(model.defaultOption, model.defaultQuality)
        if (option != null) {
            onOptionSelected(option)
        }
        if (quality != null) {
            onQualitySelected(quality)
        }

        when (val source = image.imageSource) {
            is QuaveRioMode.AnimateEditorImage.ImageSource.Remote -> {
                // The image is added only if loadReferenceImage returns one, and the prompt is cut
                // to the model's maxPromptLength.
                loadReferenceImage(source.url)?.let { addReferenceImage(it) }
                sendEvent(UpdatePrompt(TextFieldValue(text = source.prompt.take(model.maxPromptLength))))
            }
            is QuaveRioMode.AnimateEditorImage.ImageSource.Local -> {
                // A local image is added straight away with no connectivity wait or MIME type; an
                // empty file name is used when the URI has no last path segment.
                val uri = Uri.parse(source.uri)
                addReferenceImage(
                    ReferenceImage(
                        id = null,
                        url = uri,
                        fileName = uri.lastPathSegment ?: "",
                        remoteUrl = null
                    )
                )
            }
            is QuaveRioMode.AnimateEditorImage.ImageSource.AiProject -> {
                // Only the first image of the AI project is used; a missing prompt sends an empty
                // UpdatePrompt, clearing the field.
                val aiProject = aiProjectRepository.getAiProject(source.projectId).data
                val imageUrl = aiProject?.images?.firstOrNull()?.url
                if (imageUrl != null) {
                    loadReferenceImage(imageUrl)?.let { addReferenceImage(it) }
                }
                val prompt = aiProject?.prompt?.text ?: ""
                sendEvent(UpdatePrompt(TextFieldValue(text = prompt.take(model.maxPromptLength))))
            }
        }
    }

    /**
     * A model is selected even when there are no items; with more than one item the batch path
     * takes over and no single-item setup runs.
     */
    private suspend fun processAnimate(mode: QuaveRioMode.Animate) {
        val loadedState = state.first { firstAvailableModel(it.models) != null }
        val u = firstAvailableModel(loadedState.models) ?: return
        onModelSelected(u)

        val size = mode.items.size
        if (size == 0) return
        if (size != 1) {
            startBatchAnimation(mode)
            return
        }

        val item: AnimationData = mode.items[0]
        sendEvent(UpdatePrompt(TextFieldValue(text = item.prompt.take(u.maxPromptLength))))

        val durationUs = mode.itemDurationUs
        if (durationUs != null) {
            // Unlike the editor-image path, there is no fallback to defaults here when the
            // duration is missing or unmatched.
            matchDuration(u, durationUs.toLong())?.let { (option, quality) ->
                onOptionSelected(option)
                onQualitySelected(quality)
            }
        }

        // Returns without adding anything when the image cannot be loaded.
        addReferenceImage(loadReferenceImage(item.imageUrl) ?: return)
    }

    private suspend fun updateAudioDuration(url: String) {
        // Metadata is read on the IO dispatcher; any exception gives null, and the retriever is
        // released in every case.
        val durationMs: Long? = withContext(dispatchers.io()) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(url, HashMap())
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
            } catch (e: Exception) {
                null
            } finally {
                retriever.release()
            }
        }
        // Milliseconds become seconds, e.g. 12500 gives 12.5; a missing, zero or negative duration
        // is reported as missing.
        val durationSeconds = durationMs?.takeIf { it > 0L }?.let { it / 1000.0 }
        if (durationSeconds != null && durationSeconds.isFinite()) {
            sendEvent(UpdateAudioInfo(duration = durationSeconds, isDurationMissing = false))
        } else {
            sendEvent(UpdateAudioInfo(isDurationMissing = true))
        }
    }

    // Restores the project's voice-over, preferring spoken text over an audio file.
    private suspend fun applyVoiceOver(project: Project) {
        // Nothing is restored while the Media reference mode already holds reference images.
        if (state.value.referenceMode == ReferenceMode.Media && state.value.referenceImages.isNotEmpty()) {
            return
        }

        // A speech asset must be a voiceOver with non-empty text; only without one is an audio
        // asset with a known duration used.
        val speechAsset = project.assets.firstOrNull { asset ->
            asset.type == "voiceOver" && !asset.text.isNullOrEmpty()
        }

        if (speechAsset == null) {
            val audioAsset = project.assets.firstOrNull { asset ->
                asset.type == "voiceOver" && asset.duration != null
            } ?: return
            // The asset's url is preferred over fileUrl; with neither, nothing is sent.
            val audioUrl = audioAsset.url ?: audioAsset.fileUrl ?: return

            sendEvent(SetVoiceOverEnabled(true))
            sendEvent(SelectVoiceOverMode(VoiceOverMode.Audio))

            val lastPathSegment = Uri.parse(audioUrl).lastPathSegment
            // The file name is URL-decoded, e.g. my%20clip.mp3 becomes my clip.mp3; if decoding
            // throws, the raw segment is kept.
            val fileName = lastPathSegment?.let { segment ->
                runCatching { URLDecoder.decode(segment, Charsets.UTF_8.name()) }.getOrDefault(segment)
            }
            val duration = audioAsset.duration ?: 0.0
            // The asset's own duration is shown first and then refreshed from the file in a
            // separate coroutine.
            sendEvent(SetVoiceOverAudio(VoiceOverAudio(audioUrl, null, fileName, null, duration, true, false)))
            scope.launch { updateAudioDuration(audioUrl) }
            return
        }

        sendEvent(SetVoiceOverEnabled(true))
        sendEvent(SelectVoiceOverMode(VoiceOverMode.Speech))
        // Language falls back to en-US when the asset has none.
        sendEvent(SetVoice(speechAsset.voiceId, speechAsset.language ?: "en-US"))
        sendEvent(SetSpeechText(speechAsset.text ?: ""))

        // The voice fetch is limited to 5 seconds; on timeout the list is empty and SetTtsVoice
        // receives null, as it also does when the asset has no voiceId.
        val voices = withTimeoutOrNull(5000L) { ttsRepository.getVoices() }
        val voice: TTSVoiceDto? = voices.orEmpty().firstOrNull { dto ->
            val voiceId = speechAsset.voiceId
            voiceId != null && dto.id == voiceId
        }
        sendEvent(SetTtsVoice(voice))
    }

    /**
     * Content URIs get a single-URI DocumentFile with no existence check; other URIs need a path
     * to an existing file, else null.
     */
    private fun documentFileFrom(uri: Uri): DocumentFile? {
        if (uri.scheme == "content") {
            return DocumentFile.fromSingleUri(context, uri)
        }
        val path = uri.path ?: return null
        val file = File(path).takeIf { it.exists() } ?: return null
        return DocumentFile.fromFile(file)
    }

    /**
     * remoteUrl is kept only when the item has an id.
     */
    private fun toReferenceImage(item: MediaItem): ReferenceImage {
        val id = item.id
        return ReferenceImage(
            id = id,
            url = item.uri,
            fileName = item.name,
            remoteUrl = if (id == null) null else item.url,
            type = getMediaMimeType(item)
        )
    }

    /**
     * Reference mode is switched to StartEndFrame before the image is placed in the start frame;
     * the call then suspends until the upload ends and discards its result.
     */
    suspend fun addReferenceImage(image: ReferenceImage) {
        sendEvent(SelectReferenceMode(ReferenceMode.StartEndFrame))
        sendEvent(SetFrameImage(FramePosition.Start, image))
        uploadReferenceImage(image).await()
    }

    /**
     * Can be called when nothing is playing; the playing and loading events are sent only when
     * those flags are set.
     */
    fun stopSpeechPreview() {
        speechJob?.cancel()
        speechJob = null
        speechPreview = null
        if (state.value.isSpeechPlaying) {
            sendEvent(SetSpeechPlaying(false))
        }
        if (state.value.isSpeechLoading) {
            sendEvent(SetSpeechLoading(false))
        }
    }

    /**
     * Suspends until the network monitor reports a connection, then builds the image from the URL.
     */
    suspend fun loadReferenceImage(url: String): ReferenceImage? {
        networkMonitor.awaitConnection()
        return fetchReferenceImageFromUrl(url)
    }

    suspend fun fetchReferenceImageFromUrl(url: String): ReferenceImage? {
        // Returns null when b_2.s rejects the URL; otherwise no request is made and the MIME type
        // comes from the URL's extension.
        if (!b_2.s(url)) return null
        val uri = Uri.parse(url)
        return ReferenceImage(
            id = null,
            url = uri,
            fileName = uri.lastPathSegment ?: "",
            remoteUrl = url,
            type = getUrlMimeType(url)
        )
    }

    /**
     * Returns a Deferred running on the IO dispatcher in the view model scope; callers await it to
     * learn when the upload ends.
     */
    fun uploadReferenceImage(image: ReferenceImage) =
        scope.async(dispatchers.io()) { uploadRepository.upload(image) }

    // Animates every item when the credit balance covers all of them.
    suspend fun startBatchAnimation(mode: QuaveRioMode.Animate) {
        val loadedState = state.first { firstAvailableModel(it.models) != null }
        val model: AiModel = firstAvailableModel(loadedState.models) ?: return
        // Defaults come first; otherwise the first option and that option's first quality are
        // used, and without either nothing happens.
        val option: DurationOption = model.defaultOption ?: model.options?.firstOrNull() ?: return
        val quality: QualityOption = model.defaultQuality ?: option.qualities.firstOrNull() ?: return
        val params = GenerationParams()
        val costPerItem = quality.cost
        // The cost is the quality's cost times the item count, e.g. 3 items at 10 credits need 30.
        val totalCost = mode.items.size * costPerItem

        // A null balance counts as zero; a balance equal to the total passes.
        val balance = creditsRepository.balance.first()?.amount ?: 0.0
        if (!(balance < totalCost)) {
            // coroutineScope waits for every generate call, so the update signal and
            // GenerationStarted follow only after all of them end; a failure in one cancels the
            // rest and propagates past both.
            coroutineScope {
                mode.items.forEach { item ->
                    launch { generationRepository.generate(item, model, option, quality, params) }
                }
            }
            // tryEmit's result is ignored, so a full buffer drops this signal without suspending.
            generationRepository.updates.tryEmit(GenerationsChanged)
            sendEvent(GenerationStarted)
            return
        }

        // The insufficient-credits effect carries the current premium flag and plan so the UI can
        // choose what to offer.
        val premium = isPremium()
        val plan = subscriptionRepository.plan.first()
        sendEffect(ShowInsufficientCredits(premium, plan))
    }

    suspend fun isPremium(): Boolean = subscriptionRepository.isPremium.first()

    /**
     * Selection events are sent from a launched coroutine, so callers need not suspend;
     * onQualitySelected also returns its Job.
     */
    fun onModelSelected(model: AiModel) {
        scope.launch { sendEvent(ModelSelected(model)) }
    }

    fun onOptionSelected(option: DurationOption) {
        scope.launch { sendEvent(OptionSelected(option)) }
    }

    fun onQualitySelected(quality: QualityOption): Job =
        scope.launch { sendEvent(QualitySelected(quality)) }

    companion object {
        private fun createInitialState(mode: QuaveRioMode): ImageToVideoState {
            val isAnimate = mode is QuaveRioMode.Animate
            val animate = mode as? QuaveRioMode.Animate
            val itemCount = animate?.items?.size ?: 0
            val hasMultipleItems = itemCount > 1
            // Modes other than Create, Animate and AnimateEditorImage get only the GENERATE tab;
            // those three get every tab.
            val tabs = if (mode !is QuaveRioMode.Create && !isAnimate && mode !is QuaveRioMode.AnimateEditorImage) {
                listOf(QuaveRioTab.GENERATE)
            } else {
                QuaveRioTab.entries
            }
            // More than one item implies Animate mode, so tabs is the full entry list and HISTORY
            // is found there.
            val selectedTab = if (hasMultipleItems) tabs.indexOf(QuaveRioTab.HISTORY) else 0
            return ImageToVideoState(
                null, tabs, emptyList(), emptyList(), emptyList(), null, null, false,
                VoiceOverMode.Speech, VoiceOverSettings(), emptyList(), PlaybackState.Idle, false, false, false,
                ReferenceMode.Media, null, null, TextFieldValue(), 2000, null, false, false, null, null, null,
                false, emptyList(), null, null, hasMultipleItems, selectedTab, null, false, null,
                GenerationFlags(false, false), null
            )
        }

        /**
         * The extension comes from the name, else from the path, lowercased, e.g. clip.MP4 gives
         * mp4 for the MimeTypeMap lookup; with no extension the result is null.
         */
        fun getFileMimeType(file: MediaFile): String? {
            val extension = file.name.substringAfterLast('.', "")
                .ifEmpty { file.path.substringAfterLast('.', "") }
                .lowercase(Locale.ROOT)
            return extension.takeIf { it.isNotEmpty() }
                ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
        }

        /**
         * Same rule as for files, but the URL is the fallback when the name has no extension.
         */
        fun getMediaMimeType(item: MediaItem): String? {
            val extension = item.name.substringAfterLast('.', "")
                .ifEmpty { item.url.substringAfterLast('.', "") }
                .lowercase(Locale.ROOT)
            return extension.takeIf { it.isNotEmpty() }
                ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
        }

        fun getUrlMimeType(url: String): String? {
            // The query is stripped before the extension is taken, e.g. photo.PNG?size=2 gives
            // png.
            val extension = url.substringBefore('?')
                .substringAfterLast('.', "")
                .lowercase(Locale.ROOT)
            return extension.takeIf { it.isNotEmpty() }
                ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
        }
    }
}
