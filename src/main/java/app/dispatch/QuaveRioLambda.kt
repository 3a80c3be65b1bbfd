/*
 * Packs eight unrelated coroutine bodies into one suspend (CoroutineScope) -> Unit class. invoke
 * picks a branch by stateIndex and casts the untyped argA, argB and argC to whatever that branch
 * expects, with flagValue acting as a per-branch switch. The branches cover these tasks: a delayed
 * press, gating video generation through premium, speaker, credit and confirmation checks, an
 * overlay progress animation, a one-time scroll to a feed header, animate-then-callback, finishing
 * a stored press, clearing a list after a delay, and pager scrolling.
 */
package app.dispatch

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsData
import app.analytics.ReasonInfo
import app.analytics.ToolInfo
import app.editor.references.GenerationRequested
import app.editor.references.ZenreVelMode
import app.editor.references.OnConfirmGeneration
import app.editor.references.OnGalbeNex
import app.editor.references.OnOpenPaywall
import app.editor.references.OnPremiumRequired
import app.feed.FeedHeader
import app.overlay.OverlayAnimator
import app.overlay.ProgressFrameListener
import app.pager.scrollToPageAnimated
import app.render.RenderTarget
import ai.generation.MediaItem
import quaverio.QuaveRioViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// Runs one of several coroutine bodies, chosen by stateIndex.
@Suppress("UNCHECKED_CAST")
internal class QuaveRioLambda(
    private val stateIndex: Int,
    private val argA: Any?,
    private val argB: Any?,
    private val argC: Any?,
    private val flagValue: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each branch casts its arguments on entry, so arguments of the wrong type throw
     * ClassCastException there.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (stateIndex) {
            0 -> {
                val interactionSource = argC as MutableInteractionSource
                val press = argA as PressInteraction.Press
                val node = argB as InteractionNode
                // If the coroutine is cancelled during this wait, delay throws and the press is
                // neither emitted nor stored.
                delay(pressDelayMillis)
                interactionSource.emit(press)
                // flagValue chooses which node field records the emitted press.
                if (flagValue) {
                    node.pendingPressInteraction = press
                } else {
                    node.pressInteraction = press
                }
            }

            1 -> {
                val viewModel = argA as QuaveRioViewModel
                val isConfirmed = argB as Boolean?
                val selected = viewModel.mode
                val state = viewModel.state
                // Playback reset and the GenerationRequested signal happen before any check, so
                // they occur even when a later check stops the request.
                viewModel.resetPlaybackState()
                viewModel.request.tryEmit(GenerationRequested)

                // A non-premium session stops here, before model, speaker or credit checks.
                if (!viewModel.videoRepository.session.isPremium.value) {
                    viewModel.sendEffect(OnPremiumRequired)
                    return
                }

                val generatorState = state.value
                val model = generatorState.selectedModel
                // Only a non-null default model with a non-null eligible quality continues; every
                // other case falls through to the PREMIUM_MODEL paywall below.
                if (model != null && model.isDefault) {
                    val quality = generatorState.selectedQuality
                    if (quality != null && quality.isUserEligible) {
                        val generatorState = state.value
                        if (generatorState.isZenreVelEnabled &&
                            generatorState.zenreVelMode == ZenreVelMode.Speech
                        ) {
                            // A null id, or one that matches no speaker's id, leaves
                            // selectedSpeaker null and skips the speaker paywall.
                            val selectedSpeakerId = generatorState.zenreVelSpeech.speakerId?.toInt()
                            val selectedSpeaker = selectedSpeakerId?.let { speakerId ->
                                generatorState.speakers.items.firstOrNull { speaker -> speaker.id == speakerId }
                            }

                            // A premium speaker is blocked only when estimateAudioDuration returns
                            // false.
                            if (selectedSpeaker != null && selectedSpeaker.isPremium &&
                                !viewModel.estimateAudioDuration()
                            ) {
                                viewModel.sendEffect(
                                    OnOpenPaywall(
                                        analyticsData = AnalyticsData(
                                            source = selected.getPaywallAnalyticsSource(),
                                            tool = ToolInfo.IMAGE_TO_VIDEO,
                                            reason = ReasonInfo.PREMIUM_SPEAKER,
                                        ),
                                    ),
                                )
                                return
                            }
                        }

                        val creditsState = state.value
                        val balance = creditsState.credits?.balance
                        val generationCost = creditsState.generationCost
                        // A missing balance or cost counts as not enough; otherwise, for example,
                        // balance 10 against cost 12 fails and ends in OnGalbeNex, while 12
                        // against 12 passes.
                        val hasEnoughCredits = balance != null && generationCost != null &&
                            balance.toDouble() >= generationCost.toInt()
                        if (hasEnoughCredits) {
                            // A null or false isConfirmed asks for confirmation when
                            // shouldConfirmGeneration agrees; the same value is later passed to
                            // generate.
                            if (isConfirmed != true && viewModel.shouldConfirmGeneration()) {
                                viewModel.sendEffect(OnConfirmGeneration)
                                return
                            }
                            // Launched in viewModel.scope, so generation is not tied to the scope
                            // given to invoke.
                            viewModel.scope.launch { viewModel.generate(isConfirmed) }
                            return
                        }

                        val isPremium = viewModel.estimateAudioDuration()
                        // Suspends until the credits flow emits its first value.
                        val credits = viewModel.creditsRepository.credits.first()
                        viewModel.sendEffect(OnGalbeNex(isPremium, credits))
                        return
                    }
                }

                // Reached when the model is missing or not default, or the quality is missing or
                // not eligible.
                viewModel.sendEffect(
                    OnOpenPaywall(
                        analyticsData = AnalyticsData(
                            source = selected.getPaywallAnalyticsSource(),
                            tool = ToolInfo.IMAGE_TO_VIDEO,
                            reason = ReasonInfo.PREMIUM_MODEL,
                        ),
                    ),
                )
            }

            2 -> {
                val overlay = argC as OverlayAnimator
                try {
                    // flagValue restarts the progress from 0 instead of continuing from its
                    // current value.
                    if (flagValue) {
                        overlay.progress.snapTo(0f)
                    }
                    overlay.progress.animateTo(
                        1f,
                        argA as AnimationSpec<Float>,
                        block = ProgressFrameListener(argB as RenderTarget, overlay, 0),
                    )
                } finally {
                    // Runs whether the animation completes, throws or is cancelled.
                    overlay.setRunning(false)
                }
            }

            3 -> {
                val items = argC as List<*>
                val hasScrolled = argB as MutableState<Boolean>
                // Skips when flagValue is false, the scroll already happened, or there are no
                // items.
                if (!flagValue || hasScrolled.value || items.isEmpty()) {
                    return
                }
                val index = items.indexOfFirst { it is FeedHeader }
                if (index >= 0) {
                    (argA as LazyListState).scrollToItem(index)
                }
                // Set even when no FeedHeader exists, so the scroll is never retried.
                hasScrolled.value = true
            }

            4 -> {
                val animatable = argC as Animatable<Float, AnimationVector1D>
                // The callback runs only after the animation finishes; cancellation skips it.
                animatable.animateTo(if (flagValue) 1f else 0f, argA as AnimationSpec<Float>)
                (argB as () -> Unit).invoke()
            }

            5 -> {
                val pressState = argB as MutableState<PressInteraction.Press?>
                // Returns without changes when no press is stored.
                val press = pressState.value ?: return
                val interactionSource = argC as MutableInteractionSource?
                val interaction = if (flagValue) PressInteraction.Release(press) else PressInteraction.Cancel(press)
                interactionSource?.emit(interaction)
                // Cleared even when the source is null and nothing was emitted.
                pressState.value = null
            }

            6 -> {
                // Proceeds only when argA's state is true and flagValue is false.
                if (!(argA as MutableState<Boolean>).value || flagValue) {
                    return
                }
                (argC as () -> Unit).invoke()
                // The list is emptied 200 ms after the callback runs.
                delay(200L)
                (argB as MutableState<List<*>>).value = emptyList<Any>()
            }

            else -> {
                val selectedId = argC as Long?
                if (selectedId != null || flagValue) {
                    val pagerState = argA as PagerState
                    val index = (argB as List<MediaItem>).indexOfFirst { item ->
                        selectedId != null && item.id == selectedId
                    }
                    // Pages are offset by one relative to the item list.
                    pagerState.scrollToPageAnimated(index + 1)
                }
            }
        }
    }
}
