package app.account.screen

/**
 * Dispatched with each plan list emitted by the subscription repository's planFlow.
 */
data class OnSubscription(val subs: List<CommonPlan>) : MyAccountAction()
