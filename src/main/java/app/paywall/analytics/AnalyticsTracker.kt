/*
 * Sends Firebase Analytics events tagged with a common set of user, device and app fields.
 * trackAction logs the call at once, then launches on the given scope to build the common
 * parameters, merge the caller's extras and log the event.
 */
package app.paywall.analytics

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import app.network2.UserSessionManager
import timber.log.Timber

class AnalyticsTracker(
    val scope: CoroutineScope,
    val context: Context,
    val userRepository: UserSessionManager
) {
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    val registeredActions = mutableSetOf<String>()
    val loggedActions = mutableSetOf<String>()

    fun trackAction(actionName: String, extras: Bundle?) {
        Timber.i("registerAction: $actionName, params: $extras")

        scope.launch {
            val params = buildAnalyticsParams()
            // putAll runs after the common fields, so an extra with the same key, such as "id",
            // replaces the generated value.
            extras?.let { params.putAll(it) }
            firebaseAnalytics.logEvent(actionName, params)
        }
    }

    suspend fun buildAnalyticsParams(): Bundle {

        // Waits for the first user emission.
        val userId = userRepository.settings.userState.first().userId
        // Each event gets its own random id.
        val eventId = UUID.randomUUID().toString()
        val deviceId = userRepository.deviceId()

        return bundleOf(
            "id" to eventId,
            "user_id" to userId.toString(),
            "device_id" to deviceId,
            "platform_id" to 1,
            "app_language" to context.resources.configuration.locales[0].language,
            "version" to context.packageManager.getPackageInfo(context.packageName, 0).versionName
        )
    }

}
