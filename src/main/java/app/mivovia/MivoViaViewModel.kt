package app.mivovia

import aiservices.GeneratorResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ai.AIImageModel
import app.model.AspectRatio
import com.lanrovo.core.network.mivovia.request.GenerateTemplateProjectRequest
import app.prompt.model.PreprocessPromptModel
import com.lanrovo.core.network.mivovia.request.ScriptToProjectRequest
import generator.GeneratorService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The AI video from a topic (the view model of `MivoViaRoute`'s flow; missing from the tree,
 * written from `MivoViaNavGraphLambda`, whose destinations hand it the customize screen's
 * `GenerateMivoVia` ([generateMivoVia]), its `OpenAIImageCustomizeScreen` ([openImageCustomizeScreen])
 * and the AI image customize screen's choice ([generateMivoViaWithImage])): a video without AI images
 * goes to the generator from its parameters (script to project); a video of AI images from its
 * preprocessed prompt with the model and style chosen (generate template project). The generator
 * takes a video only when the user's credits cover it: a refusal shows the insufficient-credits
 * dialog. A video taken is followed by the generator ([GeneratorService.track]) and the flow ends
 * ([State.generatedHash]).
 */
class MivoViaViewModel(private val generator: GeneratorService) : ViewModel() {

    data class State(
        val isGenerating: Boolean = false,
        val showLowCredits: Boolean = false,
        val errorMessage: String? = null,
        val generatedHash: String? = null,
    )

    private val state = MutableStateFlow(State())
    val uiState: StateFlow<State> = state.asStateFlow()

    /** The prompt read into scenes and the parameters, while the AI image customize screen is open. */
    private var pending: Pair<PreprocessPromptModel, GenerateMivoViaParms>? = null

    fun generateMivoVia(params: GenerateMivoViaParms): Job = viewModelScope.launch {
        val request = ScriptToProjectRequest(
            params.templateId, params.mode, params.speakerId, params.enhanceScript, params.aspectRatio.value,
            params.prompt, params.style, params.language, SOURCE, false,
        )
        generate(params.prompt) { generator.scriptToProject(request) }
    }

    @Suppress("UNUSED_PARAMETER")
    fun openImageCustomizeScreen(preprocessPrompt: PreprocessPromptModel, aspectRatio: AspectRatio, params: GenerateMivoViaParms) {
        pending = preprocessPrompt to params
    }

    fun generateMivoViaWithImage(model: AIImageModel?, styleId: Long?): Job = viewModelScope.launch {
        val (prompt, params) = pending ?: return@launch
        val request = GenerateTemplateProjectRequest(prompt.id, model?.code?.value, SOURCE, styleId)
        generate(params.prompt) { generator.generateTemplateProject(request) }
    }

    fun dismissLowCredits() = state.update { it.copy(showLowCredits = false) }

    private suspend fun generate(title: String, call: suspend () -> GeneratorResult<String>) {
        state.update { it.copy(isGenerating = true, errorMessage = null) }
        when (val result = call()) {
            is GeneratorResult.Success -> {
                generator.track(result.value, title)
                state.update { it.copy(isGenerating = false, generatedHash = result.value) }
            }
            GeneratorResult.NoCredits -> state.update { it.copy(isGenerating = false, showLowCredits = true) }
            is GeneratorResult.Failure -> state.update { it.copy(isGenerating = false, errorMessage = result.message.orEmpty()) }
        }
    }

    private companion object {
        /** Where the video is asked from, as the generator's calls name it. */
        const val SOURCE = "android"
    }
}
