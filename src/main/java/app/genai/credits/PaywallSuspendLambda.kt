/*
 * Sends the user on by a one-time credit check, emitting TrimmableClipView or a low-credits
 * paywall, and clears the generating state after a one-second pause.
 */
package app.genai.credits

import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import app.paywall.analytics.PaywallTool
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Checks if user has sufficient AI credits and emits appropriate effect
 */
internal suspend fun CreditGateViewModel.checkCreditsAndPaywall() {
    // first() suspends until the preference emits, then uses only that one current value.
    val isSubscribed = preferences.hasEnoughCredits.first()
    if (isSubscribed) {
        emitEffect(TrimmableClipView)
    } else {
        emitEffect(
            OpenPaywall(
                PaywallAnalyticsData(
                    source = PaywallAnalyticsSource.HOME,
                    tool = PaywallTool.AI_TEMPLATES,
                    reason = PaywallReason.LOW_AI_CREDITS
                )
            )
        )
    }
}

/**
 * Clears the generating state after a one-second delay.
 */
internal suspend fun CreditGateViewModel.clearGeneratingStateAfterDelay() {
    delay(1000)
    // Dispatching null after the pause removes the generating info from the state.
    dispatch(RedwoodGeneratingState(null))
}
