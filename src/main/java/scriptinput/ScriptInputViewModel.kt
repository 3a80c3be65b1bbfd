package scriptinput

import aiservices.GeneratorResult
import ai.video.actions.AnalysisStatus
import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.LocaleUtils
import app.auth.toLanguageCode
import app.model.AspectRatio
import com.lanrovo.core.network.mivovia.request.PreprocessPromptRequest
import com.lanrovo.core.network.mivovia.request.ScriptToProjectRequest
import generator.GeneratorService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import media.MediaRepository

/**
 * The script input's view model (missing from the tree; written from the screen that names it,
 * `com/bumptech/glide/c_2.kt`, and the script input's composables, `QuataVikScreens`): the script
 * and whether to enhance it; Send has the generator read it into scenes (`preprocess-prompt`) while
 * the screen shows its thinking, and once that is done asks for the video of the script
 * (`script-to-project`), which the generator then follows. A refusal for credits shows the
 * insufficient-credits dialog.
 */
class ScriptInputViewModel(
    private val generator: GeneratorService,
    mediaRepository: MediaRepository,
    private val context: Context,
) : ViewModel() {

    data class State(
        val userName: String = "",
        val script: TextFieldValue = TextFieldValue(),
        val isEnhanceScript: Boolean = true,
        val status: AnalysisStatus? = null,
        val showLowCredits: Boolean = false,
        val errorMessage: String? = null,
        val generatedHash: String? = null,
    )

    private val state = MutableStateFlow(State())
    val uiState: StateFlow<State> = state.asStateFlow()

    init {
        viewModelScope.launch { mediaRepository.userSession.collect { user -> state.update { it.copy(userName = user?.name.orEmpty()) } } }
    }

    private val language: String get() = LocaleUtils.resolveLocale(context).toLanguageCode()

    fun onScriptChange(value: TextFieldValue) = state.update { it.copy(script = value) }

    fun onEnhanceScriptChange(enabled: Boolean) = state.update { it.copy(isEnhanceScript = enabled) }

    fun dismissLowCredits() = state.update { it.copy(showLowCredits = false) }

    /** Send: the script read into scenes while the screen thinks. */
    fun send(): Job = viewModelScope.launch {
        val current = state.value
        if (current.script.text.isBlank() || current.status != null) return@launch
        state.update { it.copy(status = AnalysisStatus(false), errorMessage = null) }
        val request = PreprocessPromptRequest(AspectRatio.WIDE_SCREEN.value, current.isEnhanceScript, false, language, current.script.text, null, null)
        when (val result = generator.preprocessPrompt(request)) {
            is GeneratorResult.Success -> state.update { it.copy(status = AnalysisStatus(true)) }
            GeneratorResult.NoCredits -> state.update { it.copy(status = null, showLowCredits = true) }
            is GeneratorResult.Failure -> state.update { it.copy(status = null, errorMessage = result.message.orEmpty()) }
        }
    }

    /** The thinking shown is done: the video of the script is asked for. */
    fun generate(): Job = viewModelScope.launch {
        val current = state.value
        val request = ScriptToProjectRequest(
            null, null, null, current.isEnhanceScript, AspectRatio.WIDE_SCREEN.value, current.script.text, null, language, SOURCE, false,
        )
        when (val result = generator.scriptToProject(request)) {
            is GeneratorResult.Success -> {
                generator.track(result.value, current.script.text)
                state.update { it.copy(status = null, generatedHash = result.value) }
            }
            GeneratorResult.NoCredits -> state.update { it.copy(status = null, showLowCredits = true) }
            is GeneratorResult.Failure -> state.update { it.copy(status = null, errorMessage = result.message.orEmpty()) }
        }
    }

    private companion object {
        const val SOURCE = "android"
    }
}
