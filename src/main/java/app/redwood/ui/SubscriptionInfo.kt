/*
 * Plain holder that pairs an untyped list with an active flag.
 */
package app.redwood.ui

class SubscriptionInfo(
    val subs: List<*>,
    val active: Boolean
)
