/*
 * Runs one of four view-model coroutines, chosen by suspendActionId: 0 opens history, 1 enables
 * fast track, 2 checks a refill, and any other id selects the first valid model. The fast-track
 * and refill paths read the subscription flag once with first(), then either proceed or emit a
 * paywall event, each with its own reason. Enabling fast track hands off to PremiumCheckAction
 * with id 0, so the generation checks run again with fastTrack set to true.
 */
package app.coroutines.ui

import upload.ScreenCommand
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallReason
import app.paywall.analytics.PaywallTool
import app.tools.NavigateToScreen
import app.tools.ProceedGeneration
import app.tools.ResetAction
import app.tools.ShowPaywall
import actions.UpdateFastTrackEnabled
import app.util2.AppHelpers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class QuaveRioSuspendAction(
    private val viewModel: QuaveRioViewModel,
    private val suspendActionId: Int
) {

    // The id picks which of the coroutine bodies below runs.
    suspend fun action() {
        return when (suspendActionId) {
            0 -> { openHistory() }
            1 -> { enableFastTrack() }
            2 -> { checkRefill() }
            else -> { selectFirstModel() }
        }
    }

    private suspend fun openHistory() {
        // Navigation is emitted first and running generations are cancelled next; ResetAction is
        // applied only after a 250 ms delay.
        viewModel.emit(NavigateToScreen(ScreenCommand.HISTORY))
        viewModel.generationScope.coroutineContext.cancelChildren()
        delay(250)
        viewModel.reduce(ResetAction)
    }

    private suspend fun enableFastTrack() {
        val state = viewModel.state.value
        // When fast track is unavailable, the call returns without a paywall or any state change.
        if (!state.fastTrack.isAvailable) return
        val premium = viewModel.subscriptionRepository.isSubscribed.first()

        if (premium) {
            // The flag is set before PremiumCheckAction with id 0 runs the full gating checks with
            // fastTrack set to true.
            viewModel.reduce(UpdateFastTrackEnabled(true))
            viewModel.scope().launch { PremiumCheckAction(viewModel, true, 0).action() }
        } else {
            viewModel.emit(
                ShowPaywall(
                    PaywallAnalyticsData(
                        source = viewModel.mode.getPaywallAnalyticsSource(),
                        tool = PaywallTool.IMAGE_TO_VIDEO,
                        reason = PaywallReason.FAST_TRACK
                    )
                )
            )
        }
    }

    private suspend fun checkRefill() {
        val hasSubscription = viewModel.subscriptionRepository.isSubscribed.first()
        if (hasSubscription) {
            // Subscribers proceed directly, while everyone else gets the paywall with the REFILL
            // reason.
            viewModel.emit(ProceedGeneration)
        } else {
            viewModel.emit(
                ShowPaywall(
                    PaywallAnalyticsData(
                        source = viewModel.mode.getPaywallAnalyticsSource(),
                        tool = PaywallTool.IMAGE_TO_VIDEO,
                        reason = PaywallReason.REFILL
                    )
                )
            )
        }
    }

    private suspend fun selectFirstModel() {
        // Suspends until the state holds a non-null models value, and waits for as long as it
        // stays null.
        val models = viewModel.state.asStateFlow().first { it.models != null }.models
        val firstModel =
            AppHelpers.findFirstValidModel(models) ?: return
        // onModelSelected runs in its own coroutine in viewModel.scope(), so this call does not
        // wait for it.
        viewModel.scope().launch {
            viewModel.onModelSelected(firstModel)
        }
    }
}
