package welratro

import aiavatarentry.AvatarEntryPoint
import aiavatarstate.WelraTroGeneratorUiState
import ai.avatar.MediaItem
import ai.generation.QuaveRioCalculatedQuality
import ai.generation.QuaveRioOptions
import ai.generation.QuaveRioQuality
import ai.videoloading.LoadingProgressState
import android.media.MediaPlayer
import android.net.Uri
import api.result.ServerError
import api.result.Success as Uploaded
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.avatar.generator.AddUserAvatarImage
import app.avatar.generator.AddVoiceClone
import app.avatar.generator.AudioSampler
import app.avatar.generator.DragCallback
import app.avatar.generator.Effect
import app.avatar.generator.GeneratorAction
import app.avatar.generator.ItemModel
import app.avatar.generator.OpenPaywall
import app.avatar.generator.SelectAspectRatio
import app.avatar.generator.SelectAvatar
import app.avatar.generator.SelectLanguage
import app.avatar.generator.SelectQuality
import app.avatar.generator.SelectSpeaker
import app.avatar.generator.SelectVoiceOption
import app.avatar.generator.Speaker
import app.avatar.generator.StartPlayback
import app.avatar.generator.UpdateAccount
import app.avatar.generator.UpdateAvatars
import app.avatar.generator.UpdateCredits
import app.avatar.generator.UpdateGenerating
import app.avatar.generator.UpdateLoadingState
import app.avatar.generator.UpdateQualities
import app.avatar.generator.UpdateSpeechText
import app.avatar.generator.UploadFail
import app.avatar.generator.UploadSuccess
import app.avatar.generator.VoiceCloneUploadFail
import app.avatar.generator.VoiceCloneUploadSuccess
import app.avatar.generator.WelraTroGeneratorState
import app.credits.Success
import app.credits.UserCreditsRepository
import app.cydetec.WelraTroApi
import app.flow3.SubscriptionRepository
import app.galvavo.MivoViaModelApi
import app.media3.ProjectSource
import app.network.tts.TtsApi
import app.network2.UserSessionManager
import app.paywall.analytics.PaywallReason
import app.project.action.AudioSourceType
import app.project.action.PlaybackSource
import app.project.delete.RalteTroApi
import app.text.ResourceText
import app.welratro.model.AvatarSize
import app.welratro.model.UserAvatarImage
import app.welratro.model.UserVoiceClone
import app.welratro.model.WelraTroModel
import com.lanrovo.core.ApiResponse
import com.lanrovo.core.ErrorBodyHelper
import com.lanrovo.core.model.welratro.WelraTroGender
import com.lanrovo.core.network.raltetro.request.CreateProjectRequestBody
import com.lanrovo.core.network.welratro.model.WelraTroEventDto
import com.lanrovo.core.network.welratro.model.WelraTroGenerateRequest
import com.lanrovo.core.network.welratro.model.WelraTroMediaItemDto
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.data.models.media.MediaData
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import upload.AssetUploader
import welratro.ui.WelraTroGeneratorEvent

/**
 * The AI avatar generator's view model (missing from the tree; written from its screen,
 * WelraTroGeneratorScreen, moved out of the merged app/projects2/AppUtils, and from the generator's
 * state and actions in app/avatar/generator, whose reduce it runs). It loads the public avatars
 * (v1/gen-ai/avatars), the avatars' video model with its lengths and qualities (its default quality
 * picked, as the generator's model handler does), the languages and their speakers (the voices of
 * text to speech), the account (signed in, a plan in force) and the user's AI video credits. The
 * avatar is a public one, or the user's own picture (taken with the camera or picked on the device);
 * the voice a speaker, or the user's own recording (a file picked on the device, which plays). Both
 * of the user's own are uploaded to the media service (AssetUploader), processing until they are.
 *
 * Generate asks a signed-out user to sign in; a video the credits don't cover (the quality's
 * credits a second for the seconds the speech takes) is refused before it is asked for, with the
 * low-credits notice. Else it makes a video project for it (video-projects), asks for the avatar
 * video (v1/gen-ai/generate-avatar: the user's picture or the avatar's of the aspect ratio, the
 * speech, the speaker or the user's recording, the quality), follows it (the socket's avatar events,
 * or the avatar project, v1/gen-ai/avatar/{id}) until it is made, puts it in the video project and
 * opens the project. The speech's trial and the free video (gift) are not in the build.
 */
class WelraTroGeneratorViewModel(
    val entryPoint: AvatarEntryPoint,
    private val welraTroApi: WelraTroApi,
    private val projectApi: RalteTroApi,
    private val modelApi: MivoViaModelApi,
    private val ttsApi: TtsApi,
    private val userCredits: UserCreditsRepository,
    private val session: UserSessionManager,
    private val subscriptions: SubscriptionRepository,
    private val socket: ProjectSource,
    private val uploader: AssetUploader,
) : ViewModel() {

    val state = MutableStateFlow(WelraTroGeneratorState.INITIAL.copy(isAvatarsLoading = true))
    private val languages = MutableStateFlow<List<ItemModel>>(emptyList())
    private val speakers = MutableStateFlow<List<Speaker>>(emptyList())

    val uiState: StateFlow<WelraTroGeneratorUiState> = combine(state, languages, speakers, ::WelraTroGeneratorUiState)
        .stateIn(viewModelScope, SharingStarted.Eagerly, WelraTroGeneratorUiState(state.value))

    private val eventChannel = Channel<WelraTroGeneratorEvent>(Channel.BUFFERED)
    val events: Flow<WelraTroGeneratorEvent> = eventChannel.receiveAsFlow()

    private val clips = WelraTroProjectClips(projectApi)

    /** What plays the state's playback source (a speaker's sample, the user's recording). */
    private var player: MediaPlayer? = null

    init {
        viewModelScope.launch {
            combine(session.userFlow, subscriptions.planFlow) { signedIn, plans -> UpdateAccount(signedIn, signedIn && plans.isNotEmpty()) }
                .collect { account ->
                    sendEvent(account)
                    if (account.isSignedIn) userCredits.refresh(FEATURE)
                }
        }
        viewModelScope.launch {
            userCredits.credits(FEATURE).collect { credits -> sendEvent(UpdateCredits(credits?.availableCredits?.let { Success(it.toDouble()) })) }
        }
        viewModelScope.launch { loadAvatars() }
        viewModelScope.launch { loadModel() }
        viewModelScope.launch { loadLanguages() }
        viewModelScope.launch { state.map { it.playbackSource }.distinctUntilChanged().collect(::play) }
    }

    /** Runs [action] through its reduce: its state becomes the state, its effect goes to the screen. */
    fun sendEvent(action: GeneratorAction) {
        val (next, effect) = action.reduce(state.value)
        state.value = next
        effect?.let(::onEffect)
    }

    private fun onEffect(effect: Effect) {
        when (effect) {
            is DragCallback -> eventChannel.trySend(WelraTroGeneratorEvent.ShowMessage(effect.message))
            is OpenPaywall -> eventChannel.trySend(WelraTroGeneratorEvent.OpenPaywall((effect.analyticsData.reason ?: PaywallReason.UPGRADE).name))
            AudioSampler -> eventChannel.trySend(WelraTroGeneratorEvent.OpenPaywall(PaywallReason.STORAGE_LIMIT.name))
        }
    }

    private suspend fun loadAvatars() {
        val avatars = withContext(Dispatchers.IO) {
            runCatching { welraTroApi.listAvatars().takeIf { it.isSuccessful }?.body()?.data }.getOrNull()
        }?.map { dto ->
            WelraTroModel(
                dto.id, dto.order ?: 0,
                WelraTroGender.entries.firstOrNull { it.name.equals(dto.gender, ignoreCase = true) } ?: WelraTroGender.UNKNOWN,
                dto.portraitUrl.orEmpty(), dto.landscapeUrl.orEmpty(), dto.squareUrl.orEmpty(),
                dto.portraitThumbnail.orEmpty(), dto.landscapeThumbnail.orEmpty(), dto.squareThumbnail.orEmpty(),
            )
        }?.sortedBy { it.order }
        sendEvent(UpdateAvatars(avatars))
    }

    /** The avatars' model: its lengths and qualities, its default quality picked (else its first length's first). */
    private suspend fun loadModel() {
        val model = withContext(Dispatchers.IO) {
            runCatching { modelApi.getModels(ORIGIN).takeIf { it.isSuccessful }?.body()?.data }.getOrNull()
        }?.firstOrNull() ?: return
        val options = model.options.orEmpty().map { option ->
            QuaveRioOptions(ArrayList(option.qualities.map { quality ->
                QuaveRioQuality(
                    quality.credit, quality.credit, quality.quality, true, false, quality.generationAvgDurationSeconds ?: 0,
                    QuaveRioCalculatedQuality(quality.quality, "${quality.quality}p"),
                )
            }), option.duration)
        }
        val first = options.firstOrNull() ?: return
        val default = model.defaultValues?.let { d -> first.qualities.firstOrNull { it.quality == d.quality } } ?: first.qualities.firstOrNull()
        sendEvent(UpdateQualities(options, first.qualities, default))
    }

    private suspend fun loadLanguages() {
        val voices = withContext(Dispatchers.IO) {
            runCatching { ttsApi.fetchVoices(null).takeIf { it.isSuccessful }?.body()?.data }.getOrNull()
        }.orEmpty()
        languages.value = voices.mapNotNull { voice -> voice.language?.let { ItemModel(it, voice.langName) } }.distinctBy { it.code }
        languages.value.firstOrNull()?.let { onLanguageSelected(it) }
    }

    fun onLanguageSelected(language: ItemModel) {
        sendEvent(SelectLanguage(language))
        viewModelScope.launch {
            val voices = withContext(Dispatchers.IO) {
                runCatching { ttsApi.fetchVoices(language.code).takeIf { it.isSuccessful }?.body()?.data }.getOrNull()
            }.orEmpty()
            speakers.value = voices.map { Speaker(it.id, it.displayName, it.sample) }
            // A speaker of another language is not kept.
            val selected = state.value.selectedSpeaker
            if (selected == null || speakers.value.none { it.id == selected.id }) speakers.value.firstOrNull()?.let(::onSpeakerSelected)
        }
    }

    fun onSpeakerSelected(speaker: Speaker) = sendEvent(SelectSpeaker(speaker))

    fun onVoiceOptionSelected(option: AudioSourceType) = sendEvent(SelectVoiceOption(option))

    fun onAspectRatioSelected(size: AvatarSize) = sendEvent(SelectAspectRatio(size))

    fun onAvatarSelected(label: app.layout2.ResourceLabel) {
        state.value.avatars.firstOrNull { it.id == label.id }?.let { sendEvent(SelectAvatar(it)) }
    }

    fun onPublicAvatarsClick() {
        eventChannel.trySend(WelraTroGeneratorEvent.ShowAvatarSheet)
    }

    /** Adding an avatar of the user's own asks where its picture comes from: the device's pictures or the camera. */
    fun onAddAvatarClick() {
        eventChannel.trySend(WelraTroGeneratorEvent.ShowMediaSource)
    }

    fun onRemoveAvatar() {
        eventChannel.trySend(WelraTroGeneratorEvent.ShowRemoveDialog)
    }

    fun onRemoveAvatarConfirmed() = sendEvent(SelectAvatar(null))

    fun onSpeechTextChanged(value: TextFieldValue) = sendEvent(UpdateSpeechText(MediaItem(value)))

    fun onQualitySelected(quality: QuaveRioQuality) = sendEvent(SelectQuality(quality))

    /** Plays the picked speaker's sample. */
    fun onPlaySpeechClick() {
        state.value.selectedSpeaker?.sample?.let { sendEvent(StartPlayback(PlaybackSource(it))) }
    }

    fun onImageCaptured(uri: Uri) = addUserAvatarImage(uri)

    fun onMediaPicked(uri: Uri?) {
        uri?.let(::addUserAvatarImage)
    }

    /** The user's picture becomes the avatar, processing until the media service has it. */
    private fun addUserAvatarImage(uri: Uri) {
        val name = uploader.nameOf(uri)
        sendEvent(AddUserAvatarImage(UserAvatarImage(uri, name, isProcessing = true)))
        upload(uri, name, { data -> data.images.firstOrNull()?.let { it.id.toLong() to it.filePath } }, { id, path -> UploadSuccess(uri, id, path) }) { status, type ->
            UploadFail(uri, status, type)
        }
    }

    fun onAddVoiceFileClick() {
        eventChannel.trySend(WelraTroGeneratorEvent.PickVoiceFile)
    }

    /** The voice file picked on the device becomes the video's voice, processing until the media service has it. */
    fun onVoiceFilePicked(uri: Uri?) {
        uri ?: return
        val name = uploader.nameOf(uri)
        sendEvent(AddVoiceClone(UserVoiceClone(uri, name, isProcessing = true)))
        upload(uri, name, { data -> data.audios.firstOrNull()?.let { it.id to it.path } }, { id, path -> VoiceCloneUploadSuccess(uri, id, path) }) { status, type ->
            VoiceCloneUploadFail(uri, status, type)
        }
    }

    /**
     * Uploads the file at [uri] under its [name]: the asset the service answers ([asset]: its id and address) makes
     * the [uploaded] action; a refusal (its status and error type) or no asset the [failed] one.
     */
    private fun upload(
        uri: Uri,
        name: String,
        asset: (MediaData) -> Pair<Long, String>?,
        uploaded: (Long, String) -> GeneratorAction,
        failed: (Int?, String?) -> GeneratorAction,
    ) {
        viewModelScope.launch {
            val result = runCatching { uploader.upload(uri, name) }.getOrNull()
            val done = (((result as? Uploaded<*>)?.body as? ApiResponse<*>)?.data as? MediaData)?.let(asset)
            val error = (result as? ServerError)?.body as? ErrorBodyHelper
            sendEvent(if (done != null) uploaded(done.first, done.second) else failed(error?.status, error?.meta?.type))
        }
    }

    /** Plays the user's recording (once uploaded), or stops it while it plays. */
    fun onVoiceClonePlayClick() {
        val source = state.value.voiceClone?.networkPath?.let(::PlaybackSource) ?: return
        if (state.value.playbackSource == source) stopPlayback() else sendEvent(StartPlayback(source))
    }

    /** The recording is no longer the voice (and stops if it plays). */
    fun onRemoveVoiceClone() {
        val clone = state.value.voiceClone ?: return
        if (state.value.playbackSource?.url == clone.networkPath) stopPlayback()
        state.update { it.copy(voiceClone = null) }
    }

    private fun stopPlayback() = state.update { it.copy(playbackSource = null) }

    /** Plays [source] from its start (none: stops), until its end, when the state has no source again. */
    private fun play(source: PlaybackSource?) {
        player?.release()
        player = source?.let {
            MediaPlayer().apply {
                setOnPreparedListener { it.start() }
                setOnCompletionListener { stopPlayback() }
                setOnErrorListener { _, _, _ ->
                    stopPlayback()
                    true
                }
                setDataSource(source.url)
                prepareAsync()
            }
        }
    }

    override fun onCleared() {
        player?.release()
    }

    fun onUpgradeInfoClick() {
        eventChannel.trySend(WelraTroGeneratorEvent.OpenPaywall(PaywallReason.UPGRADE.name))
    }

    fun onLoaderClose() = Unit

    fun onPause() = Unit

    fun onResume() = Unit

    /** The credits' button: signed in with a plan, the credits screen; else the paywall for a refill. */
    fun handleRefillAction() {
        val account = state.value
        eventChannel.trySend(
            if (account.isSignedIn && account.isPaidUser) WelraTroGeneratorEvent.OpenRefill
            else WelraTroGeneratorEvent.OpenPaywall(PaywallReason.REFILL.name)
        )
    }

    fun onGenerateClick() {
        viewModelScope.launch { generate() }
    }

    private suspend fun generate() {
        val current = state.value
        if (!current.isSignedIn) {
            eventChannel.send(WelraTroGeneratorEvent.OpenSignIn)
            return
        }
        if (!current.canGenerate || current.isGenerating) return
        val cost = uiState.value.creditCost ?: return
        val available = current.userCreditState?.availableCredits
        if (available == null || available < cost) {
            eventChannel.send(WelraTroGeneratorEvent.LowCredits)
            return
        }
        // The user's own picture (uploaded), else the public avatar's of the aspect ratio.
        val imageUrl = current.userAvatarImage?.networkPath
            ?: current.selectedAvatar?.let { if (current.selectedAspectRatio == AvatarSize.PORTRAIT) it.portraitUrl else it.landscapeUrl }
            ?: return
        // The user's recording when it is the voice, else the speaker.
        val refAudio = current.voiceClone?.networkPath?.takeIf { current.voiceOption == AudioSourceType.VoiceClone }
        val text = current.speechText.content.text.trim()
        sendEvent(UpdateGenerating(true))
        sendEvent(UpdateLoadingState(LoadingProgressState(0f, ResourceText(R.string.ai_avatar_title))))
        val title = text.take(TITLE_LENGTH)
        val projectId = withContext(Dispatchers.IO) {
            runCatching { projectApi.createProject(CreateProjectRequestBody(title)).body()?.data?.project?.id }.getOrNull()
        }
        if (projectId == null) return fail()
        val request = WelraTroGenerateRequest(
            current.selectedQuality!!.quality, text, current.selectedAspectRatio.value, imageUrl, entryPoint.source, projectId,
            speakerId = current.selectedSpeaker?.id.takeIf { refAudio == null }, refAudio = refAudio,
        )
        val response = withContext(Dispatchers.IO) { runCatching { welraTroApi.generateAvatar(request) }.getOrNull() }
        if (response?.code() == 402) {
            sendEvent(UpdateGenerating(false))
            eventChannel.send(WelraTroGeneratorEvent.LowCredits)
            return
        }
        val generation = response?.takeIf { it.isSuccessful }?.body()?.data ?: return fail()
        val items = awaitVideo(generation.hash, generation.projectId, current.videoFrameRate) ?: return fail()
        if (!clips.appendClips(projectId, items)) return fail()
        sendEvent(UpdateGenerating(false))
        userCredits.refresh(FEATURE)
        eventChannel.send(WelraTroGeneratorEvent.OpenProject(projectId.toString(), title))
    }

    /**
     * The avatar video's media once made (null when it failed or took too long): the socket's event
     * for its hash, or the avatar project as the backend holds it, whichever tells first. The
     * progress shown goes with the time the quality's video takes on average ([averageSeconds]).
     */
    private suspend fun awaitVideo(hash: String, avatarProjectId: Long, averageSeconds: Int): List<WelraTroMediaItemDto>? {
        val started = System.currentTimeMillis()
        val fromSocket = socket.welraTroEvents().mapNotNull { message ->
            (message.data as? WelraTroEventDto)?.takeIf { it.hash == hash && (it.state == "finished" || it.state == "failed") }
                ?.let { if (it.state == "finished") it.mediaItems.orEmpty() else emptyList() }
        }
        val fromProject = flow {
            while (true) {
                val info = withContext(Dispatchers.IO) {
                    runCatching { welraTroApi.getProjectInfo(avatarProjectId).body()?.data }.getOrNull()
                }
                when (info?.status) {
                    "completed" -> { emit(info.mediaItems.orEmpty()); return@flow }
                    "failed" -> { emit(emptyList()); return@flow }
                }
                val elapsed = (System.currentTimeMillis() - started) / 1000f
                sendEvent(UpdateLoadingState(LoadingProgressState(min(95f, elapsed * 100f / averageSeconds.coerceAtLeast(1)), ResourceText(R.string.ai_avatar_title))))
                delay(POLL_MILLIS)
            }
        }
        val items = withTimeoutOrNull(TIMEOUT_MILLIS) { merge(fromSocket, fromProject).first() }
        return items?.takeIf { it.isNotEmpty() }
    }

    private suspend fun fail() {
        sendEvent(UpdateGenerating(false))
        eventChannel.send(WelraTroGeneratorEvent.ShowMessage(ResourceText(R.string.general_somethingWrong)))
    }

    private companion object {
        /** The credits an avatar video spends. */
        const val FEATURE = UserCreditsRepository.AI_VIDEO

        /** The origin the avatars' video model is offered for. */
        const val ORIGIN = "welratro"

        const val TITLE_LENGTH = 40
        const val POLL_MILLIS = 500L
        const val TIMEOUT_MILLIS = 120_000L
    }
}
