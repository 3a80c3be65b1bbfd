/*
 * Gates and then runs an image-to-video generation for the view model, choosing the step by
 * premiumCheckId. Any id other than 1 runs the checks in startGeneration: an active session, an
 * unlocked model and option, and enough credits. Each failed check emits a credits-required,
 * paywall or premium dialog event. When every check passes, it launches a new PremiumCheckAction
 * with id 1, which runs generate. generate logs an analytics event, cancels earlier work in
 * generationScope, starts CreateVideoAction asynchronously and streams its progress back into the
 * view model.
 */
package app.coroutines.ui

import app.analytics.paramsOf
import app.flow.ProgressStepFlow
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallReason
import app.paywall.analytics.PaywallTool
import app.tools.ShowCreditsRequired
import app.tools.ShowPaywall
import app.tools.ShowPremiumDialog
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PremiumCheckAction(
    private val viewModel: QuaveRioViewModel,
    private val fastTrack: Boolean?,
    private val premiumCheckId: Int
) {

    suspend fun action() {
        return when (premiumCheckId) {
            // Id 1 skips every check, and startGeneration relaunches with this id only after its
            // checks pass.
            1 -> { generate() }
            else -> { startGeneration() }
        }
    }

    private suspend fun startGeneration() {
        if (viewModel.userManager.session.isActive.value) {
            val state = viewModel.state.value
            val model = state.selectedModel
            val option = state.selectedOption
            // A null model or option, as well as a locked one, falls through to the paywall with
            // the PREMIUM_MODEL reason.
            if (model != null && model.isUnlocked && option != null && option.isUnlocked) {
                val latest = viewModel.state.value
                // Missing balance or missing price counts as not enough credits.
                val hasEnoughCredits = latest.creditBalance?.credits?.let { current ->
                    latest.requiredCredits?.let { min -> current.toInt() >= min.toInt() }
                } ?: false
                // Both values are compared with toInt, so a balance of 10 against a requirement of
                // 10 passes, while 5 against 10 emits ShowCreditsRequired.
                if (!hasEnoughCredits) {
                    viewModel.emit(ShowCreditsRequired)
                    return
                }
                // The generation is launched and not awaited, so startGeneration returns at once;
                // fastTrack is passed on unchanged.
                viewModel.scope().launch { PremiumCheckAction(viewModel, fastTrack, 1).action() }
                return
            }
            viewModel.emit(
                ShowPaywall(
                    PaywallAnalyticsData(
                        source = viewModel.mode.getPaywallAnalyticsSource(),
                        tool = PaywallTool.IMAGE_TO_VIDEO,
                        reason = PaywallReason.PREMIUM_MODEL
                    )
                )
            )
        } else {
            // An inactive session shows the premium dialog before the model, option or credits are
            // looked at.
            viewModel.emit(ShowPremiumDialog)
        }
    }

    private suspend fun generate() {
        val scope = viewModel.generationScope

        val currentState = viewModel.state.value
        val option = currentState.selectedOption
        val duration = currentState.selectedDuration
        val media = currentState.referenceImage
        val prompt = currentState.promptInput.textValue

        // A missing option or model ends the call silently, with no analytics event and no
        // cancellation of running work.
        if (option == null) return
        val model = currentState.selectedModel ?: return

        // A null reference image gives a null path, and ref_image is logged as false for a null or
        // empty path.
        val referencePath = media?.networkPath

        viewModel.quaveRioAnalytics.tracker.logEvent(
            "image_to_video_generate",
            paramsOf(
                "prompt_length" to prompt.text?.length,
                "aspect_ratio" to currentState.aspectRatio?.label(),
                "ref_image" to !referencePath.isNullOrEmpty(),
                "model" to model.name,
                "duration" to duration?.seconds,
                "quality" to option.quality.value,
                "source" to viewModel.mode.getSource().name.lowercase(Locale.ROOT)
            )
        )

        // The previous CreateVideoAction and its progress collector both run in this scope, so
        // both are cancelled before new ones start.
        scope.coroutineContext.cancelChildren()

        val generation = scope.async {
            CreateVideoAction(
                viewModel = viewModel,
                reference = referencePath,
                prompt = prompt.text,
                duration = duration?.seconds,
                model = model,
                aspectRatio = currentState.aspectRatio,
                option = option,
                fastTrack = fastTrack
            ).action()
        }

        // The expected length is converted to milliseconds, so 90 seconds becomes 90000.
        val flow = viewModel.progressTracker.observeProgress(
            option.generationSeconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
            generation
        )

        // onCompletion also runs on failure or cancellation, so onGenerationFinished is called
        // even when a later generate cancels this one.
        ProgressStepFlow(flow, 20) { viewModel.onGenerationProgress(it) }
            .onCompletion { viewModel.onGenerationFinished(generation) }
            .launchIn(scope)
    }
}
