/*
 * Logs the user out as one coroutine on coroutineScope. It first clears analytics identity and
 * tells the backend, with each call guarded so that a failure only gets logged. It then replaces
 * the Koin UserScope, clears the environment and subscription preferences, and announces the
 * logout. Last, it cancels in-flight HTTP calls and starts a new initSession.
 */
package app.account2

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import sdk.BuildVersion
import sdkcore.SdkErrors

// Clears everything tied to the signed-in user and starts a fresh session.
fun UserSessionManager.logout() = coroutineScope.launch {
    FirebaseCrashlytics.getInstance().setUserId("")
    Firebase.analytics.setUserId("")
    FirebaseCrashlytics.getInstance().setCustomKey("sub_user_id", -1)

    // Failures here and in the logout call are only printed, so local cleanup still runs when
    // offline.
    try {
        refreshPushToken(false)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    try {
        authApi.logout()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    try {
        if (BuildVersion.isInitialized()) {
            BuildVersion.client.setUserId("")
        }
    } catch (e: Throwable) {
        SdkErrors.report(e)
    }
    BuildVersion.logout()

    // Closing before creating under the same id drops every user-scoped instance and gives later
    // lookups fresh ones.
    GlobalContext.get().getScopeOrNull("UserScope")?.close()
    GlobalContext.get().createScope("UserScope", named("UserScope"))

    environment.clear()
    val preferences = store.local.preferences
    preferences.string("subscription_data_object_key").set("")
    preferences.subscriptionTimestamp().set(0L)

    // trySend on this rendezvous channel succeeds only if a collector is suspended waiting,
    // otherwise the event is dropped without blocking.
    logoutChannel.trySend(Unit)
    // Restores the default storage limits, so subscriptionState and userStorage stop showing the
    // previous user's data.
    storageFlow.value = storage

    coroutineScope.launch(scope.dispatcher) {
        networkClient.dispatcher.cancelAll()
        initSession()
    }
}
