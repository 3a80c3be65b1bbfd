package app.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.genai.api.GenAiApi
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
)

/**
 * The AI video generator's view model for a story video of the route's mode (JalroBexMode.GenAi;
 * mivovia/sync/JalroBexViewModel, feature/genai's view models and their MVI parts name classes the
 * tree does not hold and stay out of the build): the story for the prompt
 * (v1/gen-ai/generate-video-story, narrated, the generator's default length), then the story
 * followed (v1/gen-ai/project/{id}) until its project is made. The generator takes a story only
 * when the user's AI video credits cover it: a refusal for credits (402, or 403) shows the
 * insufficient-credits dialog, which opens the paywall.
 */
class GenAiStoryViewModel(
    val mode: JalroBexMode,
    private val api: GenAiApi,
) : ViewModel() {
    private val state = MutableStateFlow(GenAiStoryState())
    val uiState: StateFlow<GenAiStoryState> = state.asStateFlow()

    /** A prompt is needed, one video at a time; a music video needs its song as well, and no song picker is in the build. */
    val canGenerate: Boolean
        get() = state.value.prompt.isNotBlank() && !state.value.isGenerating &&
            !(mode is JalroBexMode.GenAi && mode.type == GenAiType.AI_MUSIC_VIDEO)

    fun onPromptChange(prompt: String) = state.update { it.copy(prompt = prompt) }

    fun dismissLowCredits() = state.update { it.copy(showLowCredits = false) }

    fun generate(): Job = viewModelScope.launch {
        val prompt = state.value.prompt
        val storyType = (mode as? JalroBexMode.GenAi)?.type?.name?.lowercase() ?: "template_based"
        state.update { it.copy(isGenerating = true, projectId = null, errorMessage = null) }
        val body = GenerateStoryRequestBody(
            prompt, false, null, null, null, null, null, null, null, null, null,
            "narrator", emptyList(), null, storyType, null, null, null, null,
        )
        val result = runCatching { withContext(Dispatchers.IO) { api.generateVideoStory(body) } }
        val response = result.getOrNull()
        if (response != null && (response.code() == 402 || response.code() == 403)) {
            state.update { it.copy(isGenerating = false, showLowCredits = true) }
            return@launch
        }
        val storyId = response?.body()?.data?.solneVikId
        if (storyId == null) {
            state.update { it.copy(isGenerating = false, errorMessage = response?.message() ?: result.exceptionOrNull()?.message.orEmpty()) }
            return@launch
        }
        state.update { it.copy(isGenerating = false, projectId = awaitProject(storyId)) }
    }

    /** The story's project once it is made; null when it took too long. */
    private suspend fun awaitProject(storyId: Long): Long? {
        repeat(POLLS) {
            val projectId = runCatching {
                withContext(Dispatchers.IO) { api.projectInfo(storyId).body()?.data?.projectId }
            }.getOrNull()
            if (projectId != null) return projectId
            delay(POLL_MILLIS)
        }
        return null
    }

    private companion object {
        const val POLLS = 120
        const val POLL_MILLIS = 250L
    }
}
