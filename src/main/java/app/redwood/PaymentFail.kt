package app.redwood

import com.lanrovo.core.models.subscription.SubscriptionData

/**
 * A subscription whose renewal payment failed: the store keeps it in its grace period until the
 * payment goes through, and the user is told to update the payment.
 */
data class PaymentFail(val subscription: SubscriptionData)
