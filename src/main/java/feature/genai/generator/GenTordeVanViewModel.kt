/*
 * Runs the generator screen's state: the initial state comes from the navigation route and the
 * prompt analyzer model, and every action is reduced through state.reduce with that model. On
 * creation it turns pending requests, feature flags, reference changes, account updates and its
 * own voice-type changes into actions, and queues loading of voices and balance. Click handlers
 * either emit navigation or refill effects or send generate and credit-check actions. buildRequest
 * turns a state snapshot and the route prompt into a GenAIStoryInput, nulling fields that do not
 * apply to the mode, sound usage or subscription. An audio sampler exists only for music clips
 * that have reference music, and it is closed in onCleared.
 */
package feature.genai.generator

import account.AccountRepository
import app.analytics.AnalyticsData
import app.analytics.AnalyticsTracker
import app.analytics.ReasonInfo
import app.analytics.SourceInfo
import app.analytics.ToolInfo
import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import audiosampler.AudioSamplerHolder
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.core.model.genai.GenAIStoryInput
import com.lanrovo.core.model.genai.GenAiVoiceOverType
import com.lanrovo.core.model.genai.PromptAnalyzerModel
import com.lanrovo.core.model.genai.SoundUsageType
import com.lanrovo.feature.genai.generator.navigation.GenTordeVanRoute
import featureflags.FeatureFlagProvider
import app.genai2.RenderMode
import generation.TextToImageVideoGenerationMode
import generation.defaultGenerationSettings
import generatorstate.GenAIGeneratorAction
import generatorstate.GenAIGeneratorEffect
import app.genai3.GenTordeVanState
import app.genai3.GenerationMode
import generatorstate.reduce
import kotlin.reflect.typeOf
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import musicclip.MAX_CLIP_DURATION
import navigation.Navigator
import navtype.SerializableNavType
import pendinggenerate.PendingGenerateRequest
import profile.UserProfile
import references.ReferenceRepository
import voices.VoiceCategory
import waveform.AudioWaveformRepository

/**
 * The primary constructor is private and takes an already decoded route, so outside code can only
 * create this view model through the SavedStateHandle constructor below.
 */
class GenTordeVanViewModel private constructor(
    pendingGenerateRequest: PendingGenerateRequest,
    featureFlags: FeatureFlagProvider,
    referenceRepository: ReferenceRepository,
    private val navigator: Navigator,
    private val userProfile: UserProfile,
    private val accountRepository: AccountRepository,
    private val audioWaveform: AudioWaveformRepository,
    private val model: PromptAnalyzerModel,
    private val context: Context,
    private val analytics: AnalyticsTracker,
    private val route: GenTordeVanRoute,
) : BaseMviViewModel<GenTordeVanState, GenAIGeneratorAction, GenAIGeneratorEffect>(
    initState = run {
        /**
         * initState is computed before the superclass exists, so it may read only constructor
         * parameters such as route and model, not properties of this class.
         */
        val referenceMusic = route.referenceMusic
        val isMusicClip = model.soundUsage == SoundUsageType.MUSIC_CLIP
        // The selection end is capped at the longest allowed music clip.
        val selectionEnd = if (!isMusicClip || referenceMusic == null) {
            null
        } else {
            // A reference shorter than the maximum keeps its length (12000 ms stays 12000); a
            // longer one is cut to MAX_CLIP_DURATION.
            minOf(referenceMusic.duration.inWholeMilliseconds, MAX_CLIP_DURATION.inWholeMilliseconds)
        }
        /**
         * The first listed aspect ratio is the default; first() throws if ASPECT_RATIOS is empty.
         */
        val aspectRatios = GenTordeVanState.ASPECT_RATIOS
        /**
         * Arguments are positional, so their order must match GenTordeVanState's constructor;
         * isMusicClip decides both the 0L value and the capped end placed beside it.
         */
        GenTordeVanState(
            emptyList(),
            null,
            model.selectedStyle,
            aspectRatios,
            aspectRatios.first(),
            model.duration,
            isMusicClip,
            referenceMusic,
            if (isMusicClip) 0L else null,
            selectionEnd,
            null,
            null,
            null,
            emptyList(),
            VoiceCategory.ALL,
            model.voiceType,
            null,
            null,
            null,
            null,
            null,
            false,
            emptyList(),
            emptyList(),
            false,
            model.videoType,
            false,
            RenderMode.DEFAULT,
            null,
            defaultGenerationSettings(),
            false,
        )
    },
    { state, action -> state.reduce(action, model) },
) {

    // Decodes the navigation route, which may carry a nullable reference music.
    constructor(
        pendingGenerateRequest: PendingGenerateRequest,
        featureFlags: FeatureFlagProvider,
        referenceRepository: ReferenceRepository,
        navigator: Navigator,
        userProfile: UserProfile,
        accountRepository: AccountRepository,
        audioWaveform: AudioWaveformRepository,
        model: PromptAnalyzerModel,
        context: Context,
        analytics: AnalyticsTracker,
        savedStateHandle: SavedStateHandle,
    ) : this(
        pendingGenerateRequest,
        featureFlags,
        referenceRepository,
        navigator,
        userProfile,
        accountRepository,
        audioWaveform,
        model,
        context,
        analytics,
        savedStateHandle.toRoute<GenTordeVanRoute>(
            typeMap = mapOf(
                typeOf<ReferenceMusic?>() to SerializableNavType(
                    ReferenceMusic.serializer().nullable,
                    true,
                    ReferenceMusic::class.java,
                )
            )
        ),
    )

    var pendingRequest: GenAIStoryInput? = null

    // Built once from the initial state, only when it is a music clip with reference music; later
    // state changes never create or replace it.
    val audioSampler: AudioSamplerHolder? = state.value.referenceMusic
        ?.takeIf { state.value.isMusicClip }
        ?.let { music ->
            AudioSamplerHolder(context, music.uri, music.peaks)
        }

    // This runs after audioSampler is initialized, because Kotlin runs property initializers and
    // init blocks in declaration order. Each subscription lives as long as scope.
    init {
        pendingGenerateRequest.requests
            .onEach { sendAction(GenAIGeneratorAction.PendingRequestReceived(it)) }
            .launchIn(scope)
        featureFlags.flags
            .onEach { sendAction(GenAIGeneratorAction.FeatureFlagsChanged(it)) }
            .launchIn(scope)
        // Consecutive equal reference lists are dropped so the reducer does not run again for
        // repeats.
        referenceRepository.references
            .distinctUntilChanged()
            .onEach { sendAction(GenAIGeneratorAction.ReferencesChanged(it)) }
            .launchIn(scope)
        // Voices and balance are requested in separate launches, so neither waits for the other.
        scope.launch { sendAction(GenAIGeneratorAction.LoadVoices) }
        scope.launch { sendAction(GenAIGeneratorAction.LoadBalance) }
        // The first state collected always passes the filter, so the current voice type is
        // reported at start; after that, only real voice-type changes are forwarded, which
        // prevents a reduce loop on unrelated state updates.
        state
            .distinctUntilChangedBy { it.voiceType }
            .onEach { sendAction(GenAIGeneratorAction.VoiceTypeChanged(it.voiceType)) }
            .launchIn(scope)
        accountRepository.updates
            .onEach { sendAction(GenAIGeneratorAction.AccountChanged(it)) }
            .launchIn(scope)
    }

    // The sampler exists only for music clips, so the safe call skips it otherwise; it is closed
    // before the base class cleanup runs.
    override fun onCleared() {
        audioSampler?.close()
        super.onCleared()
    }

    fun onGenerateClick() {
        // A null hasSubscription counts as no subscription, so an unknown status leads to the
        // refill effect.
        val hasSubscription = state.value.hasSubscription == true
        if (hasSubscription) {
            sendEffect(GenAIGeneratorEffect.Navigate)
        } else {
            sendEffect(
                GenAIGeneratorEffect.Refill(
                    AnalyticsData(SourceInfo.HOME, ToolInfo.GEN_AI, ReasonInfo.REFILL)
                )
            )
        }
    }

    // The click is tracked in every case. OFFPEAK builds and sends the request at once without a
    // credit check, while PRO and SIMPLE send CheckGenerationCredits so the reducer decides.
    fun generateVideo(renderMode: RenderMode) {
        val mode = TextToImageVideoGenerationMode.VIDEO
        analytics.track(
            "gen_ai_video_generate_click",
            bundleOf("type" to "video")
        )
        if (renderMode == RenderMode.OFFPEAK) {
            // The request is built from state.value before launching, so it reflects the state at
            // the moment of the click.
            val request = buildRequest(state.value, mode, renderMode)
            scope.launch { sendAction(GenAIGeneratorAction.Generate(request)) }
        } else {
            scope.launch { sendAction(GenAIGeneratorAction.CheckGenerationCredits(mode, renderMode)) }
        }
    }

    // The result depends only on the given state, the route, the model and the context; this
    // method does not change state.
    fun buildRequest(
        currentState: GenTordeVanState,
        mode: TextToImageVideoGenerationMode,
        renderMode: RenderMode?,
    ): GenAIStoryInput {
        val video = TextToImageVideoGenerationMode.VIDEO
        // True only in VIDEO mode and when the state allows video; otherwise no render-mode field
        // is derived.
        val isRenderModeApplicable = mode == video && currentState.isVideoAllowed
        val voiceType = currentState.voiceType
        val isMusicClip = currentState.isMusicClip
        // When priority is available, a null generationMode gives false rather than null.
        val priority: Boolean? = if (currentState.isPriorityAvailable) {
            currentState.generationMode?.mode == GenerationMode.Priority
        } else {
            null
        }
        // Falls back to the render mode kept in the state when none is given.
        val allowImageUpscale: Boolean? = if (isRenderModeApplicable) {
            // With renderMode null and a stored PRO mode, upscaling is true. The when is
            // exhaustive, so a new RenderMode value must be handled here.
            when (renderMode ?: currentState.renderMode) {
                RenderMode.PRO -> true
                RenderMode.SIMPLE -> false
                RenderMode.OFFPEAK -> null
            }
        } else {
            null
        }
        val selectionStart = currentState.selectionStart
        // Milliseconds become fractional seconds, so 45500 becomes 45.5; only music clips send a
        // selection.
        val selectionStartSec = if (isMusicClip && selectionStart != null) {
            selectionStart.milliseconds.toDouble(DurationUnit.SECONDS)
        } else {
            null
        }
        val selectionEnd = currentState.selectionEnd
        val selectionEndSec = if (isMusicClip && selectionEnd != null) {
            selectionEnd.milliseconds.toDouble(DurationUnit.SECONDS)
        } else {
            null
        }
        // voiceId is sent only for NARRATOR, and duration only for non-clips. Priority is non-null
        // only in VIDEO mode when isVideoAllowed is false; in every other case it is null.
        return GenAIStoryInput(
            prompt = route.prompt,
            enhanceScript = route.enhanceScript,
            voiceId = currentState.selectedSpeaker?.id
                .takeIf { voiceType == GenAiVoiceOverType.NARRATOR },
            aspectRatio = currentState.aspectRatio,
            style = currentState.selectedStyle,
            language = com.facebook.imagepipeline.nativecode.b_2.m(
                com.facebook.imagepipeline.nativecode.b_2.k(context)
            ),
            duration = currentState.duration.takeIf { !isMusicClip },
            soundUsage = model.soundUsage,
            uploadedAudioId = currentState.referenceMusic?.uploadedAssetId,
            selectionStartSec = selectionStartSec,
            selectionEndSec = selectionEndSec,
            voiceType = voiceType.value,
            styles = model.suggestedStyles,
            mode = mode,
            videoQuality = currentState.quality.takeIf {
                // Quality is kept only for video and is null for image requests.
                mode == video
            },
            videoGenerationModel = currentState.videoModel.takeIf {
                // The video model is likewise dropped for anything but VIDEO mode.
                mode == video
            },
            priority = if (mode != video || isRenderModeApplicable) null else priority,
            videoType = currentState.videoType,
            useWebSearch = currentState.useWebSearch.takeIf {
                // Web search is sent only when hasSubscription is exactly true; null or false
                // leave it out.
                currentState.hasSubscription == true
            },
            allowImageUpscale = allowImageUpscale,
        )
    }

}
