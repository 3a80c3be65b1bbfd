package app.redwood

import com.lanrovo.core.models.subscription.SubscriptionData
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.coroutines.Continuation

/**
 * Combines the stored subscriptions with the time the payment-failure notice was last seen
 * ("last_seen_payment_fail_notification", which [MainViewModel.recordRequestTime] stores): a
 * subscription in its grace period gives a [PaymentFail], at most once a day; otherwise null.
 */
class MaintenanceMapper(
    val viewModel: MainViewModel,
    val completion: Continuation<*>?,
) : suspend (List<SubscriptionData>, Long) -> PaymentFail? {

    override suspend fun invoke(subscriptions: List<SubscriptionData>, lastSeen: Long): PaymentFail? {
        val failed = subscriptions.firstOrNull { it.inGracePeriod } ?: return null
        // Whole days, as the maintenance check counts them: seen 23 hours ago keeps it hidden.
        val seenToday = ChronoUnit.DAYS.between(Instant.ofEpochMilli(lastSeen), Instant.now()) < 1L
        return if (seenToday) null else PaymentFail(failed)
    }
}
