package app.upgrade

import app.generation.target.GeneratedTTSResult
import app.paywall.analytics.PaywallAnalyticsData

/** The text-to-speech screen's one-time effects (besides ShowErrorMessage), as UiEffectHandler handles them. */
object OpenHelpAndSupport : ViewEvent()

/** Opens the paywall for [action] (its analytics: where from and why). */
data class OpenPaywall(val action: PaywallAnalyticsData) : ViewEvent()

/** Asks a signed-out user to sign in. */
object OpenAuth : ViewEvent()

/** A user on the top plan has no minutes left: contact support. */
object CreditExpired : ViewEvent()

/** A user whose plan's minutes ran out: offer the upgrade ([action] opens the paywall). */
data class SubscriptionExpired(val action: PaywallAnalyticsData) : ViewEvent()

/** The speech is made: hand it to the screen's caller. */
data class ResultEvent(val action: GeneratedTTSResult) : ViewEvent()
