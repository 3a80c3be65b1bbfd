package app.flow3

import com.fredporciuncula.flow.preferences.FlowSharedPreferences
import com.fredporciuncula.flow.preferences.Preference
import com.lanrovo.core.models.subscription.SubscriptionData
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The subscription preferences' fixed-key value: when the user last saw the payment-failure
 * notice (epoch milliseconds; 0 when never, and again after a logout).
 */
fun FlowSharedPreferences.defaultPreference(): Preference<Long> =
    getLong("last_seen_payment_fail_notification", 0L)

/**
 * The stored subscriptions: the JSON list the subscription sync (PreferencesSyncTask) writes; an
 * empty value (nothing synced yet, or logged out) reads as none.
 */
fun Moshi.decode(json: String): List<SubscriptionData> {
    if (json.isBlank()) return emptyList()
    val type = Types.newParameterizedType(List::class.java, SubscriptionData::class.java)
    return adapter<List<SubscriptionData>>(type).fromJson(json) ?: emptyList()
}

/** The plans in force: the stored subscriptions that are not closed. */
val List<SubscriptionData>.subscriptionPlanData: List<SubscriptionData>
    get() = filterNot { it.isClosed }

/** The status of the first plan in force, null with none. */
val List<SubscriptionData>.status: String?
    get() = firstOrNull()?.status

/** Whether a plan in force leaves videos or credits to use. */
val List<SubscriptionData>.epoch: Boolean
    get() = any { it.hasCreditsOrVideos }

/** Whether a plan in force renders without the watermark. */
val List<SubscriptionData>.timestamp: Boolean
    get() = any { it.noWatermark }
