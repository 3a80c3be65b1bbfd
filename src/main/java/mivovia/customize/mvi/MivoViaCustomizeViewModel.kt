/*
 * Drives the customize screen: user actions become reducer events that rewrite
 * MivoViaCustomizeScreenState, and navigation requests leave as effects. On creation it subscribes
 * to the template repository and to the realtime speaker feed. Each emission is fed back as
 * UpdateTemplates or UpdateSpeakers, and the starting aspect ratio is pushed to the repository.
 * Generation builds GenerateMivoViaParms from the current state and the navigation route. Only AI
 * image videos make a network call first.
 */
package mivovia.customize.mvi

import aiservices.GeneratorResult
import aiservices.IAiServices
import app.model.TemplateModel
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import app.paywall.analytics.PaywallTool
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.core.network.mivovia.request.PreprocessPromptRequest
import analytics.IAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.mivovia.GenerateMivoViaParms
import app.auth.LocaleUtils
import app.auth.toLanguageCode
import app.model.AspectRatio
import app.model.InitialState
import app.speaker.SpeakerBottomSheetState
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.feature.mivovia.customize.navigation.MivoViaCustomizeRoute
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.ViewStateLogger
import repository.ITemplateRepository
import session.IUserSession
import subscription.ISubscriptionRepository
import videostyle.AiVideoStyle
import voice.IVoiceProvider

internal class MivoViaCustomizeViewModel(
    private val repository: ITemplateRepository,
    private val userSession: IUserSession,
    private val context: Context,
    private val analytics: IAnalytics,
    private val subscriptionRepository: ISubscriptionRepository,
    private val voiceProvider: IVoiceProvider,
    savedStateHandle: SavedStateHandle,
    private val aiServices: IAiServices
) : BaseMviViewModel<MivoViaCustomizeScreenState, ViewEvent, ViewEvent>(
    initialState = initialState(
        route = savedStateHandle.toRoute<MivoViaCustomizeRoute>()
    ),
    dependencies = ViewStateLogger()
) {

    /**
     * The route is read again from the saved state handle because toVideoParams needs the topic
     * and the enhance-script flag, which the state does not hold.
     */
    private val route: MivoViaCustomizeRoute =
        savedStateHandle.toRoute<MivoViaCustomizeRoute>()

    companion object {
        // Starts with no template (AI choice), no speaker and the wide-screen ratio. The ratio
        // picker shows only when the route's video mode has an aspect ratio.
        private fun initialState(route: MivoViaCustomizeRoute): MivoViaCustomizeScreenState {
            return MivoViaCustomizeScreenState(
                templatesListState = InitialState.INSTANCE,
                selectedTemplate = null,
                selectedSpeaker = null,
                selectedRatio = AspectRatio.WIDE_SCREEN,
                presetSpeakers = emptyList(),
                showLoading = false,
                speakerBottomSheetState = SpeakerBottomSheetState.EMPTY,
                showAspectRatio = route.videMode.hasAspectRatio,
                selectedMivoViaStyle = when (route.videMode){
                    // Only the AI image and stock video modes get a style; any other mode sends
                    // none.
                    AiVideTypeModel.AI_IMAGES ->  AiVideoStyle.AI_IMAGES
                    AiVideTypeModel.STOCK_VIDEO ->  AiVideoStyle.STOCK_VIDEOS
                    else -> null
                },
                videMode = route.videMode
            )
        }
        // Template id and style become null when unset. The prompt and enhance flag come from the
        // route, and the language comes from the device locale via the context.
        fun toVideoParams(viewModel: MivoViaCustomizeViewModel,
                          previousState: MivoViaCustomizeScreenState): GenerateMivoViaParms {
            val route = viewModel.route
            return GenerateMivoViaParms(
                templateId = previousState.selectedTemplate?.modelId?.value,
                mode = previousState.videMode.key,
                speakerId = previousState.selectedSpeaker?.id,
                enhanceScript = route.isEnhanceScript,
                aspectRatio = previousState.selectedRatio,
                prompt = route.topic,
                style = previousState.selectedMivoViaStyle?.key,
                language = LocaleUtils.resolveLocale(viewModel.context).toLanguageCode()
            )
        }
    }

    init {
        // Each template list emission is reduced by UpdateTemplates, which also drops a selected
        // template that the new list lacks.
        viewModelScope.launch {
            repository.collect {
                sendEvent(UpdateTemplates(it))
            }
        }
        // Each speaker update replaces the presets with the first five voices.
        repository
            .getTTSLanguageSpeakerRealtime()
            .onEach { sendEvent(UpdateSpeakers(it.get)) }
            .launchIn(viewModelScope)

        // Uses the ratio selected at creation time
        val selectedRatio = viewState.value.selectedRatio
        // Tells the repository the state's starting ratio, the same call onAspectRatioSelected
        // makes for later choices, so the listed templates follow the ratio shown.
        viewModelScope.launch {
            repository.changeAspectRatio(selectedRatio)
        }
    }

    /*
     * What the customize screen asks of its view model (its handlers are bodies of R8-merged classes
     * the tree holds for another version of it; written from its events and state).
     */

    fun onTemplateItemClick(template: TemplateModel) = sendEvent(OnTemplateItemClick(template))

    /**
     * Clearing the template means the generated parameters carry no template id.
     */
    fun onAiChoiceClick() = sendEvent(OnAiChoiceClick)

    fun onSpeakerSelected(speaker: TTSVoiceDto?) = sendEvent(ChangeSelectedSpeaker(speaker))

    /** Another aspect ratio: the templates of that ratio are listed. */
    fun onAspectRatioSelected(aspectRatio: AspectRatio) {
        // The state is updated first. The repository call then runs in a coroutine, and the
        // templates it yields arrive through the collection started in init.
        sendEvent(ChangeAspectRatio(aspectRatio))
        viewModelScope.launch { repository.changeAspectRatio(aspectRatio) }
    }

    /**
     * Generate: the video's parameters from the state; a video of AI images first has its prompt
     * read into scenes (how many images it needs) and opens the AI image customize screen, another
     * goes to the generator. A refusal for credits opens the paywall.
     */
    fun onGenerateClick() {
        // Parameters are taken from the state at click time, so later changes do not alter this
        // request.
        val params = toVideoParams(this, viewState.value)
        analytics.logEvent("ai_video_generate_click", null)
        // Modes other than AI images skip preprocessing and hand the parameters straight to the
        // screen.
        if (viewState.value.videMode != AiVideTypeModel.AI_IMAGES) {
            sendEffect(GenerateMivoVia(params))
            return
        }
        viewModelScope.launch {
            sendEvent(ChangeLoadingState(true))
            val result = aiServices.preprocessPrompt(
                PreprocessPromptRequest(
                    params.aspectRatio.value, params.enhanceScript, false, params.language, params.prompt,
                    params.templateId, params.speakerId,
                )
            )
            // The loading flag is cleared before the result is examined, so Success, NoCredits and
            // Failure all end with it off.
            sendEvent(ChangeLoadingState(false))
            when (result) {
                is GeneratorResult.Success -> sendEffect(OpenAIImageCustomizeScreen(result.value, params.aspectRatio, params))
                GeneratorResult.NoCredits -> sendEffect(
                    OnOpenPaywall(PaywallAnalyticsData(PaywallAnalyticsSource.HOME, PaywallTool.AI_TEMPLATES, PaywallReason.REFILL))
                )
                is GeneratorResult.Failure -> Unit
            }
        }
    }
}
