package app.subscription.ui

import app.dispatch2.MviEvent
import app.subscription.SubscriptionStatus

/** What My subscriptions is asked to do (its pages' buttons) and what it learns (its tabs). */
sealed class SubscriptionEvent : MviEvent {
    /** No subscription yet: get one (the paywall). */
    data object Subscribe : SubscriptionEvent()

    /** A subscription's manage button: its store's page, by the gateway it was bought through. */
    data class ManagePlan(val gateway: String) : SubscriptionEvent()

    /** A subscription whose renewal failed: the store's page where the payment is mended. */
    data object UpdatePayment : SubscriptionEvent()

    /** The user's subscriptions, loaded: the tabs replace the page's. */
    data class UpdateSubsTabs(val subsTabs: List<SubscriptionStatus>) : SubscriptionEvent()
}
