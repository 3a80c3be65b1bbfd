package quaverio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.video.QuaveRioApi
import com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto
import com.lanrovo.core.network.quaverio.model.reuqest.GenerateQuaveRioRequestBodyDto
import com.lanrovo.feature.quaverio.model.QuaveRioMode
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
 * What the image-to-video screen shows: the prompt, whether a clip is being made, the finished
 * clip, and the low-credits prompt or an error message when the generator refused.
 */
data class QuaveRioGeneratorState(
    val prompt: String = "",
    val isGenerating: Boolean = false,
    val clip: QuaveRioItemDto? = null,
    val showLowCredits: Boolean = false,
    val errorMessage: String? = null,
) {
    /** A prompt is needed, and one clip at a time. */
    val canGenerate: Boolean get() = prompt.isNotBlank() && !isGenerating
}

/**
 * The image-to-video screen's view model in create mode (quaverio.QuaveRioViewModel and its MVI
 * parts name classes the tree does not hold and stay out of the build): a clip for the prompt
 * (POST videos, the generator's default length, quality and model, as no video models are served),
 * then the clip followed (videos by project id) until it is finished. The generator takes a job
 * only when the user's AI video credits cover it: a refusal for credits (402, or 403) asks for a
 * refill, which opens the paywall.
 */
class QuaveRioGeneratorViewModel(
    val mode: QuaveRioMode,
    private val api: QuaveRioApi,
) : ViewModel() {
    private val state = MutableStateFlow(QuaveRioGeneratorState())
    val uiState: StateFlow<QuaveRioGeneratorState> = state.asStateFlow()

    fun onPromptChange(prompt: String) = state.update { it.copy(prompt = prompt) }

    fun dismissLowCredits() = state.update { it.copy(showLowCredits = false) }

    fun generate(): Job = viewModelScope.launch {
        val prompt = state.value.prompt
        state.update { it.copy(isGenerating = true, clip = null, errorMessage = null) }
        val body = GenerateQuaveRioRequestBodyDto(null, prompt, null, null, null, null, null, null)
        val result = runCatching { withContext(Dispatchers.IO) { api.createVideo(body) } }
        val response = result.getOrNull()
        if (response != null && (response.code() == 402 || response.code() == 403)) {
            state.update { it.copy(isGenerating = false, showLowCredits = true) }
            return@launch
        }
        val id = response?.body()?.data?.id
        if (id == null) {
            state.update { it.copy(isGenerating = false, errorMessage = response?.message() ?: result.exceptionOrNull()?.message.orEmpty()) }
            return@launch
        }
        state.update { it.copy(isGenerating = false, clip = awaitClip(id)) }
    }

    /** The clip once it is finished; null when it failed or took too long. */
    private suspend fun awaitClip(id: Long): QuaveRioItemDto? {
        repeat(POLLS) {
            val clip = runCatching {
                withContext(Dispatchers.IO) { api.getVideosByProjectIds(listOf(id)).body()?.data?.firstOrNull { it.id == id } }
            }.getOrNull()
            if (clip?.videoUrl != null) return clip
            if (clip?.status == "failed") return null
            delay(POLL_MILLIS)
        }
        return null
    }

    private companion object {
        const val POLLS = 120
        const val POLL_MILLIS = 250L
    }
}
