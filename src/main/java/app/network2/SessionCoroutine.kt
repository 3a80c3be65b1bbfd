/*
 * Runs one session task against a UserSessionManager, chosen by caseIndex. Index 0 refreshes the
 * user, and 1 loads the session; when signed in, 1 also updates storage, syncs preferences and
 * registers the push token. Index 2 fetches user storage, 3 registers the push token, 4 cancels
 * all calls and refreshes, and any other index signs out. Tasks chain by launching new instances
 * on the manager's scope, so a sign-out ends by running case 4.
 */
package app.network2

import app.flow3.defaultPreference
import app.prefs.PreferencesSyncTask
import app.session.SessionLoadTask
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.singular.sdk.Singular
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

class SessionCoroutine(private val manager: UserSessionManager, private val caseIndex: Int) {

    suspend operator fun invoke() {
        when (caseIndex) {
            0 -> refreshUser()
            1 -> case1()
            2 -> case2()
            3 -> manager.registerPushToken(true)
            4 -> case4()
            else -> case5()
        }
    }

    private suspend fun refreshUser() {
        manager.refreshUser()
    }

    private suspend fun case1() {
        withContext(manager.scopeProvider.dispatcher, SessionLoadTask(manager, null, 24))
        // When the first tokenState value is false, the storage, preference and push-token steps
        // are all skipped.
        if (!manager.settings.tokenState.first()) return
        manager.updateUserStorage()
        withContext(Dispatchers.IO, PreferencesSyncTask(manager.preferences, null, 4))
        manager.coroutineScope.launch {
            // This is launched rather than awaited, so case1 returns before push-token
            // registration finishes.
            SessionCoroutine(manager, 3).invoke()
        }
    }

    private suspend fun case2() {
        try {
            val response = manager.userApi.getUserStorage()
            if (response.isSuccessful) {
                // A non-successful response leaves storageFlow unchanged, and a null body throws
                // inside the try, where it is only printed.
                manager.storageFlow.emit(response.body()!!.data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun case4() {
        manager.httpClient.dispatcher.cancelAll()
        refreshUser()
    }

    private suspend fun case5() {
        FirebaseCrashlytics.getInstance().setUserId("")
        Firebase.analytics.setUserId("")
        FirebaseCrashlytics.getInstance().setCustomKey("sub_user_id", -1)

        // Each remote step has its own try, so a failure in one does not stop the rest of the
        // sign-out.
        try {
            manager.registerPushToken(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            manager.userApi.logout()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (Singular.isInitialized()) {
                Singular.setCustomUserId("")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        Singular.unsetCustomUserId()

        // Closing and then recreating UserScope drops the instances held by the old scope.
        GlobalContext.get().getScopeOrNull("UserScope")?.close()
        GlobalContext.get().createScope("UserScope", named("UserScope"))

        manager.settings.clear2()
        val prefs = manager.preferences.repository.preferenceStore
        prefs.getString("subscription_data_object_key").set("")
        prefs.defaultPreference().set(0L)

        // events is a rendezvous channel, so trySend delivers only if a collector is already
        // waiting; otherwise the event is dropped.
        manager.events.trySend(Unit)
        manager.storageFlow.value = manager.storage
        manager.coroutineScope.launch(manager.scopeProvider.dispatcher) {
            SessionCoroutine(manager, 4).invoke()
        }
    }
}
