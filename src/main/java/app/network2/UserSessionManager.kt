/*
 * Holds the user session as flows and runs session work through SessionCoroutine, choosing each
 * task by index. Sign-in state comes from settings.tokenState and decides whether userSession
 * follows the stored user or the anonymous one. storageFlow feeds hasEnoughSpace, events signals
 * sign-out, and registerPushToken sends the Firebase token with a per-device id.
 */
package app.network2

import app.flow3.StreamComponents
import app.media3.AnonymousUser
import app.media3.UserIdentity
import app.util2.SuspendContinuation
import com.google.firebase.messaging.FirebaseMessaging
import com.lanrovo.core.Storage
import com.lanrovo.core.UserStorage
import prefs.AppPreferences
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

class UserSessionManager(
    internal val settings: SessionManager,
    internal val scopeProvider: SharedAccess,
    internal val preferences: StreamComponents,
    internal val coroutineScope: CoroutineScope,
    internal val userApi: UserApi,
    internal val httpClient: OkHttpClient,
) {

    /**
     * WhileSubscribed collects tokenState only while userFlow is observed, and the flow reads
     * false until a first value arrives.
     */
    val userFlow: StateFlow<Boolean> =
        settings.tokenState.stateIn(coroutineScope, SharingStarted.WhileSubscribed(), false)

    /**
     * These default figures are restored on sign-out; 300L * 1024 * 1024 is 314,572,800.
     */
    val storage = UserStorage(
        Storage(30, 300L * 1024 * 1024),
        Storage(0, 0)
    )
    val storageFlow = MutableStateFlow(storage)
    val storageState = storageFlow.asStateFlow()

    val events = Channel<Unit>()
    /**
     * receiveAsFlow hands each event to only one collector, even when several are collecting.
     */
    val eventsFlow = events.receiveAsFlow()

    /**
     * The signed-in user, or the anonymous user while no one is signed in.
     */
    val userSession: Flow<UserIdentity> =
        userFlow.transformLatest { loggedIn ->
            if (loggedIn) emitAll(settings.userState) else emit(AnonymousUser.INSTANCE)
        }

    val tokenFlow = MutableStateFlow<String?>(null)
    val tokenState = tokenFlow.asStateFlow()

    init {
        // getOrCreateScope keeps an existing UserScope, so construction does not replace one.
        GlobalContext.get().getOrCreateScope("UserScope", named("UserScope"), null)
        coroutineScope.launch {
            SessionCoroutine(this@UserSessionManager, 0).invoke()
        }
    }

    suspend fun refreshUser() {
        withContext(scopeProvider.dispatcher) {
            SessionCoroutine(this@UserSessionManager, 1).invoke()
        }
    }

    suspend fun updateUserStorage() {
        withContext(scopeProvider.dispatcher) {
            SessionCoroutine(this@UserSessionManager, 2).invoke()
        }
    }

    suspend fun hasEnoughSpace(file: SuspendContinuation): Boolean {
        val storage = storageState.first()
        // The check is strict: with usage 100, a file of 50 and a limit of 150, the sum 150 is not
        // below 150, so it returns false.
        return storage.usage.size + file.size() < storage.limit.size
    }

    /**
     * suspendCoroutine turns the Firebase completion callback into a suspension that resumes with
     * the token or throws.
     */
    suspend fun registerPushToken(loggedIn: Boolean) {
        val token = suspendCoroutine<String> { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    continuation.resume(task.result)
                } else {
                    // A failed task with no exception still resumes the caller with a generic
                    // exception.
                    continuation.resumeWithException(task.exception ?: Exception("Failed to get token"))
                }
            }
        }

        // The registration is sent on the scope provider's dispatcher, tagged with loggedIn and
        // the platform "android".
        withContext(scopeProvider.dispatcher) {
            userApi.updateNotificationToken(token, loggedIn, deviceId(), "android")
        }
    }

    /**
     * The device's id for the token registration: a UUID made once and kept as "device_uuid".
     */
    fun deviceId(): String {
        val preferences = AppPreferences.preferences
        // Null or empty counts as missing, and commit writes synchronously, so the read below sees
        // the new value.
        if (preferences.getString("device_uuid", "").isNullOrEmpty()) {
            preferences.edit().putString("device_uuid", UUID.randomUUID().toString()).commit()
        }
        return preferences.getString("device_uuid", "") ?: ""
    }
}
