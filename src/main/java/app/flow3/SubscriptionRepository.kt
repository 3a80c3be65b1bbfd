/*
 * Exposes subscription data kept in a private shared-preferences file as flows. The string stored
 * under one key is decoded by a decode call on the injected Moshi instance. The plan, status,
 * expiry and renewal flows are derived from it by successive maps, each shifted onto the
 * shared-access default context.
 */
package app.flow3

import android.content.Context
import app.network2.SharedAccess
import com.fredporciuncula.flow.preferences.FlowSharedPreferences
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class SubscriptionRepository(context: Context, sharedAccess: SharedAccess, val scope: Moshi) {
    private val dispatcher = sharedAccess.defaultContext
    val preferenceStore =
        FlowSharedPreferences(context.getSharedPreferences("subscription_shared_pref_file_name", Context.MODE_PRIVATE), dispatcher)
    val cachedSubscription = preferenceStore.defaultPreference().asFlow()

    private val subscriptionState = preferenceStore.getString("subscription_data_object_key").asFlow()
    val subscriptionFlow = subscriptionState.map { scope.decode(it) }.flowOn(dispatcher)

    /** The stored plans (the export options'). */
    val subscriptionsFlow get() = subscriptionFlow

    val plan = subscriptionFlow.map { it.subscriptionPlanData }
    val planFlow = plan.flowOn(dispatcher)

    /**
     * These are cold flows, so each collector of a derived flow reruns the chain from the
     * preference read through decoding.
     */
    val statusFlow = planFlow.map { it.status }.flowOn(dispatcher)
    val expiryFlow = planFlow.map { it.epoch }.flowOn(dispatcher)
    val renewalFlow = planFlow.map { it.timestamp }.flowOn(dispatcher)
}
