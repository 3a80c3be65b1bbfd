package app.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.avatar.generator.Speaker
import app.editor.references.ZenreVelSpeechState
import app.genai.api.GenAiApi
import app.network.tts.TtsApi
import com.lanrovo.core.model.genai.GenAiVoiceOverType
import com.lanrovo.core.model.genai.GenAiType
import com.lanrovo.core.network.genai.request.GenerateStoryRequestBody
import com.lanrovo.feature.jalrobex.JalroBexMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media3.ProjectSource
import com.lanrovo.core.network.genai.model.GeneratingVideoStoryEvent
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlin.math.roundToInt
import android.content.Context
import api.service.SoundApi
import app.musiclibrary.MusicLibraryItem
import com.google.android.gms.internal.measurement.ServiceUrls
import com.lanrovo.core.model.genai.SoundUsageType
import com.lanrovo.core.model.obmelio.ReferenceMusic
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * What the AI video generator screen shows: the prompt, whether the video is being made, whether it
 * is done (its project is the user's), and the low-credits prompt or an error message when the
 * generator refused.
 */
data class GenAiStoryState(
    val prompt: String = "",
    val isGenerating: Boolean = false,
    val projectId: Long? = null,
    val showLowCredits: Boolean = false,
    val errorMessage: String? = null,
    /** The story's voice: none, a narrator, or its characters speaking (lip sync). */
    val voiceOverType: GenAiVoiceOverType = GenAiVoiceOverType.NARRATOR,
    /** Lip sync's speaker and language (as SelectZenreVelSpeaker sets them together). */
    val zenreVelSpeech: ZenreVelSpeechState = ZenreVelSpeechState(),
    /** The speakers of the lip sync's language. */
    val speakers: List<Speaker> = emptyList(),
    /** How far the story is made, in percent, as the socket tells of it (GeneratingVideoStoryEvent); null while none is being made. */
    val progress: Int? = null,
    /** A music video's song: the music library's track, its asset id once uploaded. */
    val song: ReferenceMusic? = null,
)

/**
 * The AI video generator's view model for a story video of the route's mode (JalroBexMode.GenAi;
 * mivovia/sync/JalroBexViewModel, feature/genai's view models and their MVI parts name classes the
 * tree does not hold and stay out of the build): the story for the prompt
 * (v1/gen-ai/generate-video-story, narrated, the generator's default length; a music video the
 * clip of its song, picked in the music library and uploaded), then the story
 * followed (v1/gen-ai/project/{id}) until its project is made, its progress as the socket's story
 * events tell of it (`GeneratingVideoStoryEvent` of its hash, read as the tree's story worker in
 * app/dispatch/SuspendLambdaTask reads them: four fifths of the event's percent while it is made,
 * 80 once the generator finished, the rest once its project is the user's). The generator takes a story only
 * when the user's AI video credits cover it: a refusal for credits (402, or 403) shows the
 * insufficient-credits dialog, which opens the paywall.
 */
class GenAiStoryViewModel(
    val mode: JalroBexMode,
    private val api: GenAiApi,
    private val ttsApi: TtsApi,
    private val socket: ProjectSource,
    private val context: Context,
    private val sounds: SoundApi,
) : ViewModel() {
    private val state = MutableStateFlow(GenAiStoryState())
    val uiState: StateFlow<GenAiStoryState> = state.asStateFlow()

    val isMusicVideo: Boolean
        get() = mode is JalroBexMode.GenAi && mode.type == GenAiType.AI_MUSIC_VIDEO

    /** A prompt is needed, one video at a time; a music video needs its song as well, uploaded. */
    val canGenerate: Boolean
        get() = state.value.prompt.isNotBlank() && !state.value.isGenerating &&
            (!isMusicVideo || state.value.song?.isUploaded() == true) &&
            // Talking characters speak with the speaker picked for them.
            (state.value.voiceOverType != GenAiVoiceOverType.LIP_SYNC || state.value.zenreVelSpeech.speakerId != null)

    /**
     * The story's voice-over type (the first commit's VoiceOverTypeSelector); lip sync loads the
     * speakers of its language (the voices of text to speech).
     */
    fun onVoiceOverTypeSelected(type: GenAiVoiceOverType) {
        state.update { it.copy(voiceOverType = type) }
        if (type == GenAiVoiceOverType.LIP_SYNC && state.value.speakers.isEmpty()) loadSpeakers(state.value.zenreVelSpeech.langCode)
    }

    /** Lip sync's speaker and its language, set together (SelectZenreVelSpeaker's reduce). */
    fun onZenreVelSpeakerSelected(speakerId: Int?, langCode: String) =
        state.update { it.copy(zenreVelSpeech = it.zenreVelSpeech.copy(speakerId = speakerId, langCode = langCode)) }

    private fun loadSpeakers(langCode: String) = viewModelScope.launch {
        val language = langCode.substringBefore('-')
        val voices = runCatching { withContext(Dispatchers.IO) { ttsApi.fetchVoices(language).body()?.data } }.getOrNull().orEmpty()
        state.update { it.copy(speakers = voices.map { voice -> Speaker(voice.id, voice.displayName, voice.sample) }) }
    }

    /**
     * The music library's track becomes the song (a reference music, as the tree's GenAI flow makes
     * one of a picked track: its file, name and length), then goes to the media service as one of
     * the user's sounds, whose id is its asset id (as the tree uploads a reference music).
     */
    fun selectSong(item: MusicLibraryItem): Job {
        val song = ReferenceMusic(uri = item.uri, name = item.name, duration = item.durationMs.milliseconds)
        state.update { it.copy(song = song, errorMessage = null) }
        return viewModelScope.launch {
            val upload = runCatching {
                val bytes = withContext(Dispatchers.IO) { context.contentResolver.openInputStream(item.uri)!!.use { it.readBytes() } }
                val file = item.name + "." + item.uri.lastPathSegment.orEmpty().substringAfterLast('.', "wav")
                sounds.uploadRecording(MultipartBody.Part.createFormData("file", file, bytes.toRequestBody("audio/*".toMediaType())), 0, 0, ServiceUrls.mediaApi())
            }
            val id = upload.getOrNull()?.body()?.data?.audios?.firstOrNull()?.id
            state.update {
                when {
                    it.song?.id != song.id -> it
                    id != null -> it.copy(song = song.copy(uploadedAssetId = id))
                    else -> it.copy(errorMessage = upload.getOrNull()?.message() ?: upload.exceptionOrNull()?.message.orEmpty())
                }
            }
        }
    }

    fun onPromptChange(prompt: String) = state.update { it.copy(prompt = prompt) }

    fun dismissLowCredits() = state.update { it.copy(showLowCredits = false) }

    fun generate(): Job = viewModelScope.launch {
        val prompt = state.value.prompt
        val storyType = (mode as? JalroBexMode.GenAi)?.type?.name?.lowercase() ?: "template_based"
        state.update { it.copy(isGenerating = true, projectId = null, errorMessage = null) }
        // The voice-over type's value ("none", "narrator", "zenreVel"); lip sync names its speaker and language.
        val voice = state.value
        val lipSync = voice.voiceOverType == GenAiVoiceOverType.LIP_SYNC
        // A music video is a music clip of its song (its uploaded sound), from its start to its end.
        val song = voice.song?.takeIf { isMusicVideo }
        val body = GenerateStoryRequestBody(
            prompt, false, if (lipSync) voice.zenreVelSpeech.speakerId else null, null, null,
            if (lipSync) voice.zenreVelSpeech.langCode else null, null, song?.let { SoundUsageType.MUSIC_CLIP.value },
            song?.uploadedAssetId, song?.let { 0.0 }, song?.duration?.toDouble(DurationUnit.SECONDS),
            voice.voiceOverType.value, emptyList(), null, storyType, null, null, null, null,
        )
        val result = runCatching { withContext(Dispatchers.IO) { api.generateVideoStory(body) } }
        val response = result.getOrNull()
        if (response != null && (response.code() == 402 || response.code() == 403)) {
            state.update { it.copy(isGenerating = false, showLowCredits = true) }
            return@launch
        }
        val story = response?.body()?.data
        if (story == null) {
            state.update { it.copy(isGenerating = false, errorMessage = response?.message() ?: result.exceptionOrNull()?.message.orEmpty()) }
            return@launch
        }
        state.update { it.copy(progress = 0) }
        val follow = launch {
            socket.videoStoryEvents().map { it.data }.filterIsInstance<GeneratingVideoStoryEvent>()
                .filter { it.genMivoViaHash == story.genMivoViaHash }
                .collect { event -> onStoryEvent(event) }
        }
        val projectId = awaitProject(story.solneVikId)
        follow.cancel()
        state.update { it.copy(isGenerating = false, projectId = projectId, progress = if (projectId != null) 100 else it.progress) }
    }

    /** One event of the story: finished (80), failed (an error), else four fifths of its percent. */
    private fun onStoryEvent(event: GeneratingVideoStoryEvent) {
        when (event.state) {
            "finished" -> state.update { it.copy(progress = maxOf(it.progress ?: 0, 80)) }
            "error" -> state.update { it.copy(errorMessage = "") }
            else -> state.update { it.copy(progress = ((event.percent ?: 0).coerceAtMost(100) * 0.8).roundToInt()) }
        }
    }

    /** The story's project once it is made; null when its generation failed. */
    private suspend fun awaitProject(storyId: Long): Long? {
        while (state.value.errorMessage == null) {
            val projectId = runCatching {
                withContext(Dispatchers.IO) { api.projectInfo(storyId).body()?.data?.projectId }
            }.getOrNull()
            if (projectId != null) return projectId
            delay(POLL_MILLIS)
        }
        return null
    }

    private companion object {
        const val POLL_MILLIS = 250L
    }
}
