/*
 * Holds the text-to-image screen's state and starts its background work in viewModelScope. That
 * work is a set of collectors on the model items, a mapped model flow, the exam loading state, a
 * selected slice of state and subscription changes, plus a resumable task and the mode dispatch.
 * buildGenerationRequest turns the current state into a request. fetchProjectData and handleResult
 * load a saved project into ProjectLoader's edit branch.
 */
package app.texttoimage.flow

import ai.generation.TextToImageHistoryItem
import aimodels.AiImageModelMapper
import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import app.account2.UserSessionManager
import app.ai.model.ItemResolver
import app.ai.model.ModelResolver
import welratro.viewmodel.SyncJobContinuation
import app.api.MediaApi
import app.cache.store.FlowAdapter
import app.redwood.ui.LambdaSwitch
import app.redwood.ui.ResumableTask
import app.exam.ExamRepository
import app.experiments.AbTestFlags
import app.genai.GenAiRepository
import app.locale.LocaleManager
import app.media.MediaSource
import app.profile.ProfileState
import app.textimage.state.GeneratorState
import app.texttoimage.mode.isEditorSource
import app.texttoimage.request.GenerationRequest
import app.theme.DefaultTokens
import app.dispatch8.TypefaceDispatcher
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.feature.texttoimage.model.TextToImageMode
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.state.EditorPageType
import ui.state.HasProjectId

class TextToImageViewModel(
    examRepository: ExamRepository,
    val paywallStore: UserSessionManager,
    val context: Context,
    val eventLogger: MediaApi,
    val projectRepository: DefaultTokens,
    val abTestFlags: AbTestFlags,
    val mode: TextToImageMode,
    val userSession: LocaleManager,
    val projectService: MediaSource,
    val imageSaver: ProfileState,
    val imageService: ModelResolver,
    modelMapper: AiImageModelMapper,
    val imageCache: ItemResolver,
    val featureFlags: GenAiRepository,
) : BaseMviViewModel(initialState(mode), TypefaceDispatcher(4)) {

    init {
        imageService.items.onEach(ItemSelector(this, 2)).launchIn(viewModelScope)

        FlowAdapter(SyncJobContinuation(true, modelMapper))
            .onEach(ItemSelector(this, 3)).launchIn(viewModelScope)

        viewModelScope.launch { ResumableTask(this@TextToImageViewModel, 9).run() }

        examRepository.loadingState.onEach(ItemSelector(this, 0)).launchIn(viewModelScope)

        // Only changes in the key computed by LambdaSwitch(27) reach the ItemSelector, so
        // unrelated state updates are skipped.
        state.distinctUntilChangedBy(LambdaSwitch(27)).onEach(ItemSelector(this, 4)).launchIn(viewModelScope)

        // distinctUntilChanged drops repeated subscription values, so FastTrackCollector sees the
        // first value and then only real changes.
        userSession.isSubscribed.distinctUntilChanged().onEach(FastTrackCollector(this)).launchIn(viewModelScope)

        // The mode dispatch is launched last, after every collector above has been started.
        viewModelScope.launch { ModeDispatcher(mode, this@TextToImageViewModel).run() }
    }

    fun buildGenerationRequest(fastTrackRequested: Boolean): GenerationRequest {
        val current = state.value
        val options = current.generationOptions
        // The fast track flag is left out unless it was requested or is supported.
        val enabled = if (!fastTrackRequested && !options.supported) {
            null
        } else {
            fastTrackRequested || options.enabled
        }
        // The prompt is the plain text of the input field, and reference images without a network
        // path are left out of the list.
        return GenerationRequest(
            current.inputPromptValue.annotatedString.text,
            current.selectedAspectRatio,
            current.referenceImages.mapNotNull { image ->
                image.networkPath
            },
            current.selectedModel,
            current.selectedStyleId,
            mode.source.key,
            current.selectedResolution,
            enabled,
        )
    }

    fun handleResult(result: TextToImageHistoryItem?) {
        // Loading runs in a new coroutine with kind 0, the edit branch, so handleResult returns
        // before the event is sent.
        viewModelScope.launch { ProjectLoader(this@TextToImageViewModel, result, 0).run() }
    }

    suspend fun fetchProjectData(mode: HasProjectId): TextToImageHistoryItem? {
        // Returns the data part of the lookup by project id, which the nullable return type allows
        // to be null.
        return projectService.findItemById(mode.projectId).data
    }

    companion object {
        private fun initialState(mode: TextToImageMode): GeneratorState {
            // Create mode offers every EditorPageType tab and passes false as the ninth argument,
            // while Edit and Recreate get only GENERATE and true there.
            val isCreate = mode is TextToImageMode.Create
            val tabs = if (isCreate) EditorPageType.entries else listOf(EditorPageType.GENERATE)
            return GeneratorState(
                null,
                tabs,
                mode.isEditorSource(),
                null,
                null,
                null,
                false,
                TextFieldValue(),
                !isCreate,
                false,
                null,
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
            )
        }
    }
}
