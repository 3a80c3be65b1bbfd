/*
 * Immutable value holding purchase data: a consistency flag, two untyped lists, an optional
 * PurchaseAttempt and a subscription flag, with equality and copy generated by the data class.
 */
package app.billing

data class PurchaseState2 (
    val isConsistentWithGoogle: Boolean, val list: List<*>,
    val allPlans: List<*>,
    val purchaseAttempt: PurchaseAttempt?, val hasAnySubscription: Boolean
) {
    // Printed under the name PurchaseState.
    override fun toString(): String =
        "PurchaseState(isConsistentWithGoogle=$isConsistentWithGoogle, list=$list, allPlans=$allPlans, " +
            "purchaseAttempt=$purchaseAttempt, hasAnySubscription=$hasAnySubscription)"
}
