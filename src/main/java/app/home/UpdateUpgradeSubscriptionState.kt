/*
 * UpdateState carrying a new SubscriptionState. Two instances are equal exactly when their states
 * are equal, and the hash is the state's hash, so equals and hashCode stay consistent.
 */
package app.home

class UpdateUpgradeSubscriptionState(val subscriptionState: SubscriptionState): UpdateState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateUpgradeSubscriptionState) return false
        return this.subscriptionState == other.subscriptionState
    }

    override fun hashCode(): Int {
        return this.subscriptionState.hashCode()
    }

    override fun toString(): String {
        return "UpdateUpgradeSubscriptionState(subscriptionState=${this.subscriptionState})"
    }
}
