package texttoimage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.parse.TextToImageApi
import com.lanrovo.core.network.texttoimage.model.reuqest.GeneratorImageRequestBodyDto
import com.lanrovo.feature.texttoimage.model.TextToImageMode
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
 * What the text-to-image screen shows: the prompt, whether an image is being made, the finished
 * image's address, and the low-credits prompt or an error message when the generator refused.
 */
data class TextToImageGeneratorState(
    val prompt: String = "",
    val isGenerating: Boolean = false,
    val imageUrl: String? = null,
    val showLowCredits: Boolean = false,
    val errorMessage: String? = null,
) {
    /** A prompt is needed, and one image at a time. */
    val canGenerate: Boolean get() = prompt.isNotBlank() && !isGenerating
}

/**
 * The text-to-image screen's view model (the flow's view models in app/texttoimage*, whose MVI
 * parts are not in the tree, stay out of the build): a generation request for the prompt
 * (image-generator/video-image, the mode's source named as the request's source), then the
 * generated project followed (image-generator/user-images by project id) until its image is done.
 * The generator takes a job only when the user's credits cover it: a refusal for credits (402, or
 * 403 as the flow's repository reads it) asks for a refill, which opens the paywall.
 */
class TextToImageGeneratorViewModel(
    private val mode: TextToImageMode,
    private val api: TextToImageApi,
) : ViewModel() {
    private val state = MutableStateFlow(TextToImageGeneratorState())
    val uiState: StateFlow<TextToImageGeneratorState> = state.asStateFlow()

    fun onPromptChange(prompt: String) = state.update { it.copy(prompt = prompt) }

    fun dismissLowCredits() = state.update { it.copy(showLowCredits = false) }

    fun generate(): Job = viewModelScope.launch {
        val prompt = state.value.prompt
        state.update { it.copy(isGenerating = true, imageUrl = null, errorMessage = null) }
        val body = GeneratorImageRequestBodyDto(prompt, null, null, null, null, mode.source.key)
        val result = runCatching { withContext(Dispatchers.IO) { api.generateVideoImage(body) } }
        val response = result.getOrNull()
        if (response != null && (response.code() == 402 || response.code() == 403)) {
            state.update { it.copy(isGenerating = false, showLowCredits = true) }
            return@launch
        }
        val projectId = response?.body()?.data?.projectId
        if (projectId == null) {
            state.update { it.copy(isGenerating = false, errorMessage = response?.message() ?: result.exceptionOrNull()?.message.orEmpty()) }
            return@launch
        }
        state.update { it.copy(isGenerating = false, imageUrl = awaitImage(projectId)) }
    }

    /** The generated project's first image once it is done; null when it failed or took too long. */
    private suspend fun awaitImage(projectId: Long): String? {
        repeat(POLLS) {
            val project = runCatching {
                withContext(Dispatchers.IO) { api.fetchHistoryByProjectIds(listOf(projectId)).body()?.data?.imageProjects?.firstOrNull() }
            }.getOrNull()
            val image = project?.images?.firstOrNull()
            if (image?.filePath != null) return image.filePath
            if (project?.status == "failed") return null
            delay(POLL_MILLIS)
        }
        return null
    }

    private companion object {
        const val POLLS = 120
        const val POLL_MILLIS = 250L
    }
}
