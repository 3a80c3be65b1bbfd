/*
 * Pairs a list of subscriptions of any element type with an enabled flag.
 */
package app.redwood

class SubscriptionInfo(
    val subs: List<*>,
    val enabled: Boolean,
)
