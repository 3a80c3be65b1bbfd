package app.prefs

import app.flow3.StreamComponents
import com.lanrovo.core.models.subscription.SubscriptionData
import com.squareup.moshi.Types
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The session's subscription sync ([kind] 4, the only one the app runs): fetches all the user's
 * subscriptions (`v1/subscriptions?status=all`) and stores them, as JSON, under
 * "subscription_data_object_key" of the subscription preferences, where SubscriptionRepository
 * reads them. A failed or thrown request leaves what is stored as it is.
 */
class PreferencesSyncTask(
    val components: StreamComponents,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = components.config.getSubscriptions("all")
            if (!response.isSuccessful) {
                return
            }
            val type = Types.newParameterizedType(List::class.java, SubscriptionData::class.java)
            val adapter = components.scope.adapter<List<SubscriptionData>>(type)
            val subscriptions = response.body()?.data?.toMutableList() ?: ArrayList()
            components.repository.preferenceStore.getString("subscription_data_object_key").setAndCommit(adapter.toJson(subscriptions))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
