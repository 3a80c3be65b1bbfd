/*
 * Keeps the per-user session state and sets the session up at startup and after each logout.
 * initSession refreshes the environment and, only for a signed-in user, loads the storage figures
 * into storageFlow. It then syncs the store and updates the push token. userState mirrors the
 * environment's flag. subscriptionState follows the live storageFlow while the user is signed in
 * and the default storage while signed out. logout, declared as an extension, recreates the Koin
 * UserScope this class creates at init and calls initSession again.
 */
package app.account2

import com.google.firebase.messaging.FirebaseMessaging
import com.lanrovo.core.Storage
import com.lanrovo.core.UserStorage
import data.Store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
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
import media.UploadFile
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class UserSessionManager(
    val environment: Environment,
    val scope: AppScope,
    val store: Store,
    val coroutineScope: CoroutineScope,
    val authApi: AuthApi,
    val networkClient: OkHttpClient,
) {
    /**
     * With WhileSubscribed and an initial false, this reads false until something collects it, and
     * it stops following the environment once all collectors leave.
     */
    val userState: StateFlow<Boolean> =
        environment.userState.stateIn(coroutineScope, SharingStarted.WhileSubscribed(), false)

    // Default limits until the real ones are loaded: 300 MB in total, nothing used.
    val storage = UserStorage(Storage(30L, 314572800L), Storage(0L, 0L))
    val storageFlow = MutableStateFlow(storage)
    val userStorage: StateFlow<UserStorage> = storageFlow.asStateFlow()

    val logoutChannel = Channel<Unit>()
    /**
     * receiveAsFlow hands each logout event to only one collector, even when several are
     * collecting.
     */
    val logoutEvents: Flow<Unit> = logoutChannel.receiveAsFlow()

    /**
     * transformLatest cancels the emitAll of userStorage whenever the flag changes, so signing out
     * switches to the defaults at once.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val subscriptionState = userState.transformLatest { loggedIn ->
        if (loggedIn) emitAll(userStorage) else emit(storage)
    }

    val refreshToken = MutableStateFlow<String?>(null)
    val refreshTokenState: StateFlow<String?> = refreshToken.asStateFlow()

    init {
        // logout closes this scope and creates it again under the same id.
        GlobalContext.get().createScope("UserScope", named("UserScope"), null)

        coroutineScope.launch {
            initSession()
        }
    }

    suspend fun initSession(): Unit = withContext(scope.dispatcher) {
        withContext(scope.dispatcher) { environment.refresh() }
        // Reads the environment's flow directly, since userState may still hold its initial false
        // when it has no collector.
        if (!environment.userState.first()) return@withContext
        checkSubscription()
        withContext(Dispatchers.IO) { store.sync() }
        // Launched separately so initSession does not wait for FCM; an exception there is not
        // caught by initSession.
        coroutineScope.launch { refreshPushToken(true) }
    }

    suspend fun checkSubscription(): Unit = withContext(scope.dispatcher) {
        try {
            val response = authApi.getStorage()
            // A non-success reply keeps whatever storage value is already emitted.
            if (!response.isSuccessful) return@withContext
            // A null body throws here and lands in the catch below, so storageFlow is left as it
            // was.
            val newStorage = response.body()!!.data
            storageFlow.emit(newStorage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // True when the file still fits into the user's remaining storage.
    suspend fun isSessionExpired(file: UploadFile): Boolean {
        // For example, with used 100 and limit 200, a 50 gives 150 < 200 and returns true, while a
        // 100 reaches the limit exactly and returns false.
        val current = userStorage.first()
        val size = file.size()
        return current.used.size + size < current.limit.size
    }

    suspend fun refreshPushToken(isDeleted: Boolean) {
        // Waits for the FCM registration token
        val token = suspendCoroutine<String> { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    continuation.resume(task.result)
                } else {
                    continuation.resumeWithException(task.exception ?: Exception("Failed to get token"))
                }
            }
        }
        // isDeleted is passed to the API unchanged: initSession sends true and logout sends false.
        withContext(scope.dispatcher) { authApi.updatePushToken(token, isDeleted) }
    }
}
