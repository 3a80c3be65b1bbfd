package mivovia.customize.mvi

import aiservices.IAiServices
import analytics.IAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.mivovia.GenerateMivoViaParms
import app.auth.LocaleUtils
import app.auth.toLanguageCode
import app.model.AspectRatio
import app.model.ListState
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
) : BaseMviViewModel<MivoViaCustomizeScreenState, ViewEvent>(
    initialState = initialState(
        route = com.bumptech.glide.d_2.v(savedStateHandle, MivoViaCustomizeRoute::class, emptyMap()) as MivoViaCustomizeRoute
    ),
    viewStateLogger = ViewStateLogger()
) {

    /**
     * initialState runs as a superclass constructor argument before this property exists, so the
     * route is read a second time here.
     */
    private val route: MivoViaCustomizeRoute =
        com.bumptech.glide.d_2.v(savedStateHandle, MivoViaCustomizeRoute::class, emptyMap()) as MivoViaCustomizeRoute

    companion object {
        /**
         * Defaults: no template, no speaker, wide screen, and empty speaker lists until the
         * repository emits.
         */
        private fun initialState(route: MivoViaCustomizeRoute): MivoViaCustomizeScreenState {
            return MivoViaCustomizeScreenState(
                templatesListState = ListState.InitialState,
                selectedTemplate = null,
                selectedSpeaker = null,
                selectedRatio = AspectRatio.WIDE_SCREEN,
                presetSpeakers = emptyList(),
                showLoading = false,
                speakerBottomSheetState = SpeakerBottomSheetState.EMPTY,
                showAspectRatio = route.videMode.hasAspectRatio,
                selectedMivoViaStyle = when (route.videMode){
                    // Only these two modes have a style; every other mode gets null.
                    AiVideTypeModel.AI_IMAGES ->  AiVideoStyle.AI_IMAGES
                    AiVideTypeModel.STOCK_VIDEO ->  AiVideoStyle.STOCK_VIDEOS
                    else -> null
                },
                videMode = route.videMode
            )
        }
        /**
         * Reads the current state and route at call time. The language comes from the context's
         * locale on each call, not from saved state.
         */
        fun toVideoParams(viewModel: MivoViaCustomizeViewModel,
                          previousState: MivoViaCustomizeScreenState): GenerateMivoViaParms {
            // This is the instance's route, not the route passed to initialState.
            val route = viewModel.route
            return GenerateMivoViaParms(
                templateId = previousState.selectedTemplate?.modelId?.value,
                videoType = previousState.videMode.key,
                speaker = previousState.selectedSpeaker?.id,
                enhanceScript = route.isEnhanceScript,
                aspectRatio = previousState.selectedRatio,
                topic = route.topic,
                style = previousState.selectedMivoViaStyle?.key,
                language = LocaleUtils.resolveLocale(viewModel.context).toLanguageCode()
            )
        }
    }

    init {
        viewModelScope.launch {
            // Each emission replaces the template list and may clear the selected template.
            repository.collect {
                sendEvent(UpdateTemplates(it))
            }
        }
        // Every emission rebuilds the presets, which can push a chosen speaker out of the preset
        // row.
        repository
            .getTTSLanguageSpeakerRealtime()
            .onEach { sendEvent(UpdateSpeakers(it.get)) }
            .launchIn(viewModelScope)

        // Uses the ratio selected at creation time
        val selectedRatio = viewState.value.selectedRatio
        // Sends the wide-screen default to the repository so it starts out matching the state.
        viewModelScope.launch {
            repository.changeAspectRatio(selectedRatio)
        }
    }
}
