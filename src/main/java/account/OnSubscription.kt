/*
 * Event carrying the full subscription list taken from the session manager.
 */
package account

data class OnSubscription(val subs: List<Any?>) : MediaState()
