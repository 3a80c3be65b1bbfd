/*
 * Holds the state of the generation screen, seeded from the navigation route and the prompt model,
 * and keeps it in sync with outside sources. The init block collects name lookup items, the
 * project repository's primary flow, subscription expiry, the view model's own state and
 * generation events, all in the view model scope. It also loads speakers once in the background.
 * An optional audio player exists only for music clips with reference music and is released in
 * onCleared. onGenerateClicked chooses between the credit refill effect and the paywall effect.
 */
package app.renvavan

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.ai.AspectRatio
import app.mivovia.generation.ProjectRepository
import app.network2.AppDispatchers
import app.editor.EditorCallbacks
import app.editor.player.SuspendActionLambda
import genai.generation.GenerationRepository
import app.generation.api.GenerationSource
import app.genai.generator.GenTordeVanContract
import app.genai.generator.GenTordeVanEffect
import app.genai.generator.GenTordeVanState
import app.genai.generator.OnOpenPaywall
import app.genai.generator.OpenCreditsRefill
import app.genai.generator.UpdateSpeakers
import app.lookup.NameLookup
import app.music.clip.MaxReferenceMusicDuration
import app.music.reference.ConfigLambda
import app.navigation.JsonNavType
import app.network.AppSettings
import app.paywall.analytics.AnalyticsTracker
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import app.paywall.analytics.PaywallTool
import app.project.sync2.ListFetchJob
import app.project.sync2.SoundRepository
import app.resource.ResourceHandle
import app.speaker.SpeakerBottomSheetState
import app.flow3.SubscriptionRepository
import app.task.TrimFlowCollector
import app.flow2.GenAiSuspendTask
import app.video.player.VideoPlayer
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.core.model.genai.PromptAnalyzerModel
import com.lanrovo.core.model.genai.SoundUsageType
import com.lanrovo.feature.genai.generator.navigation.GenTordeVanRoute
import kotlin.math.min
import kotlin.reflect.typeOf
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable

/**
 * The route is decoded from savedStateHandle before construction to build the initial state, and
 * EditorCallbacks receives the same prompt model.
 */
class GeneratorViewModel(
    nameLookup: NameLookup,
    projectHandle: ResourceHandle,
    subscriptionRepository: SubscriptionRepository,
    private val generatorUseCase: SoundRepository,
    private val voiceOverRepository: AppSettings,
    private val styleRepository: GenerationSource,
    private val promptModel: PromptAnalyzerModel,
    private val context: Context,
    val navigator: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : BaseMviViewModel<GenTordeVanState, GenTordeVanContract, GenTordeVanEffect>(
    initialState(
        route = savedStateHandle.routeOf(),
        model = promptModel
    ),
    EditorCallbacks(28, promptModel)
) {
    /**
     * Decoded a second time here, separately from the copy used for the initial state.
     */
    private val route = savedStateHandle.routeOf()
    /**
     * Built once during construction from the initial state, so it is null unless this is a music
     * clip with reference music; later state changes never create one.
     */
    private val audioPlayer: VideoPlayer? = state.value.referenceMusic?.takeIf {
        state.value.isMusicClip
    }?.let {
        VideoPlayer(
            context,
            it.uri,
            it.peaks
        )
    }

    init {
        // Each collector runs in the view model scope and stops when it is cancelled; the casts
        // below throw if the injected objects are other implementations.
        TrimFlowCollector(
            nameLookup.items,
            20,
            TemplateSyncLambda(this, null, 1)
        ).launchIn(getCoroutineScope())

        TrimFlowCollector(
            (projectHandle as ProjectRepository)
                .primaryFlow
                .asStateFlow(),
            20,
            TemplateSyncLambda(this, null, 2)
        ).launchIn(getCoroutineScope())

        TrimFlowCollector(
            pi0.o_2.s(subscriptionRepository.expiryFlow),
            20,
            SuspendActionLambda(
                this,
                null,
                3
            )
        ).launchIn(getCoroutineScope())

        // Refreshes voiceover settings first, then fetches speakers on the default dispatcher; a
        // null result dispatches nothing and leaves the speaker list as it was.
        getCoroutineScope().launch {
            voiceOverRepository.refresh()

            val speakers = withContext(
                (generatorUseCase.resourcesSource as AppDispatchers).defaultContext,
                ListFetchJob(
                    generatorUseCase,
                    null,
                    1
                )
            ).data

            if (speakers != null) {
                dispatch(UpdateSpeakers(speakers))
            }
        }

        // The flow re-emits only when the key chosen by ConfigLambda changes, so unrelated state
        // updates do not reach the collector.
        TrimFlowCollector(
            state.asStateFlow().distinctUntilChangedBy(ConfigLambda(1)),
            20,
            TemplateSyncLambda(this, null, 0)
        ).launchIn(getCoroutineScope())

        TrimFlowCollector(
            (styleRepository as GenerationRepository).eventFlow,
            20,
            GenAiSuspendTask(
                this,
                null,
                21
            )
        ).launchIn(getCoroutineScope())
    }

    override fun onCleared() {
        // The callback is unregistered and the jobs are cancelled before the player is released,
        // so nothing touches it after release; the player's own scope is cancelled last.
        audioPlayer?.let {
            val player = it.player
            it.callbackRegistry.unregister(it.callback)
            it.playbackJob?.cancel()
            it.loadJob.cancel()
            player.J(it.playerListener)
            player.release()
            it.scope.cancel()
        }
        super.onCleared()
    }

    fun onGenerateClicked() {
        // Only a true hasSubscription opens the refill; false and null both fall through to the
        // paywall.
        if (state.value.hasSubscription == true) {
            emitEffect(OpenCreditsRefill)
        } else {
            val paywallData = PaywallAnalyticsData(
                PaywallAnalyticsSource.HOME,
                PaywallTool.GEN_AI,
                PaywallReason.REFILL
            )
            emitEffect(OnOpenPaywall(paywallData))
        }
    }

    private companion object {
        /**
         * Registers a JSON nav type for the nullable ReferenceMusic argument so the route can be
         * decoded from the saved state.
         */
        fun SavedStateHandle.routeOf(): GenTordeVanRoute {
            return com.bumptech.glide.d_2.v(
                this,
                GenTordeVanRoute::class,
                mapOf(
                    typeOf<ReferenceMusic?>() to JsonNavType(
                        ReferenceMusic.serializer().nullable,
                        true,
                        ReferenceMusic::class.java
                    )
                )
            )
        }

        fun initialState(
            route: GenTordeVanRoute,
            model: PromptAnalyzerModel
        ): GenTordeVanState {
            val referenceMusic = route.referenceMusic
            val isMusicClip = model.soundUsage == SoundUsageType.MUSIC_CLIP
            // A duration exists only for a music clip with reference music, and it is the smaller
            // of the two converted values: converted values of 90 and 60 give 60.
            val musicClipDuration = if (!isMusicClip || referenceMusic == null) {
                null
            } else {
                min(
                    ki0.b_2.h(referenceMusic.duration),
                    ki0.b_2.h(MaxReferenceMusicDuration)
                )
            }
            val aspectRatios = GenTordeVanState.ASPECT_RATIOS
            val aspectRatio = mh0.m_2.d0(aspectRatios) as AspectRatio

            // For music clips, the argument after referenceMusic starts at 0L and is otherwise
            // null; voiceover is on unless the model disables it.
            return GenTordeVanState(
                emptyList(),
                null,
                model.selectedStyle,
                aspectRatios,
                aspectRatio,
                model.duration,
                isMusicClip,
                referenceMusic,
                if (isMusicClip) 0L else null,
                musicClipDuration,
                null,
                null,
                null,
                emptyList(),
                SpeakerBottomSheetState.EMPTY,
                !model.isVoiceOverDisabled,
                null,
                null,
                null,
                null,
                null,
                false,
                emptyList(),
                emptyList()
            )
        }
    }
}
