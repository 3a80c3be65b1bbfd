/*
 * Holds the main screen's state. The two subscription flows pass through MaintenanceMapper to give
 * a nullable PaymentFail, which is joined with pendingRequest and a local flag into a
 * MainViewState and published eagerly as uiStateFlow. Separately, updateEvents pairs
 * maintenanceState with the review manager's requirementsBuffer. StartupChecks is launched on
 * scope with kinds 0 and 1 from init, and run with kind 3 from loadLinks. compareVersions and
 * recordRequestTime stand apart from these flows.
 */
package app.redwood

import android.content.Context
import android.content.Intent
import app.viewmodel.BaseViewModel
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.media4.MediaKindConverter
import com.squareup.moshi.Moshi
import app.review.AppReviewManager
import app.sync3.SyncScheduler
import api.service.SoundApi
import app.flow3.SubscriptionRepository
import app.flow3.defaultPreference
import app.network2.SharedAccess
import app.network2.UserApi
import app.network2.UserSessionManager

/**
 * Parameter names do not match their types (subscriptionRepository is a UserSessionManager,
 * billingRepository a UserApi), so go by the type when wiring or reading them.
 */
class MainViewModel(
    val dataStore: SharedAccess,
    val subscriptionRepository: UserSessionManager,
    val cacheStore: SyncScheduler,
    val billingRepository: UserApi,
    val supportedMimeDao: MediaKindConverter,
    val networkSource: Moshi,
    val userRepository: SoundApi,
    val reviewRepository: AppReviewManager,
    val preferenceStore: SubscriptionRepository,
    val context: Context,
) : BaseViewModel() {
    /**
     * Starts at None; any value set here is paired with the current review event and emitted
     * through updateEvents.
     */
    val maintenanceState = MutableStateFlow(UpdateType.None)
    /**
     * Null until set; whatever is set becomes MainViewState.maintenance.
     */
    val pendingRequest = MutableStateFlow<Maintenance?>(null)
    val lastMaintenanceRequestKey: String = "key_last_request_of_maintenance"
    val lastVersionRequestKey: String = "key_last_request_of_version"
    val updateEvents: Flow<UpdateEvents>
    val uiStateFlow: StateFlow<MainViewState>

    init {
        // Only this init holds this flow; it is the third source of mainState and supplies
        // isCaptchaShown.
        val uiState = MutableStateFlow(false)
        // Kind 0 is launched before the flows below are built; kind 1 is launched only after
        // updateEvents and uiStateFlow are assigned.
        scope.launch(block = StartupChecks(this, 0))

        // combine emits only after both subscription flows have emitted once, then again whenever
        // either changes, passing their latest values to MaintenanceMapper.
        val maintenanceFlow = combine(
            preferenceStore.subscriptionFlow,
            preferenceStore.cachedSubscription,
            MaintenanceMapper(this, null) as suspend (Any?, Any?) -> PaymentFail?,
        )

        // UpdateEvents is a data class, so distinctUntilChanged drops a pair equal to the one
        // before it.
        updateEvents = combine(maintenanceState, reviewRepository.requirementsBuffer) { updateType, reviewEvent ->
            UpdateEvents(updateType, reviewEvent)
        }.distinctUntilChanged()

        // Lambda parameters follow the source order (maintenanceFlow, pendingRequest, uiState),
        // but MainViewState takes maintenance first, so the first two swap places here.
        val mainState = combine(maintenanceFlow, pendingRequest, uiState) { paymentFail, maintenance, isCaptchaShown ->
            MainViewState(maintenance, paymentFail, isCaptchaShown)
        }.distinctUntilChanged()

        // Eagerly starts collecting in scope at once; value stays MainViewState(null, null, false)
        // until all three sources have emitted.
        uiStateFlow = mainState.stateIn(scope, SharingStarted.Eagerly, MainViewState(null, null, false))

        scope.launch(block = StartupChecks(this, 1))
    }

    /**
     * Compares the installed app version with [newVersion] part by part;
     * missing parts count as 0.
     */
    fun compareVersions(newVersion: String): Int {
        // For newVersion "6.10" the parts are [6, 5, 0] and [6, 10]; index 1 compares 5 with 10
        // numerically and returns a negative value.
        val s1 = "6.5.0".split("\\.".toRegex()).toTypedArray()
        val s2 = newVersion.split("\\.".toRegex()).toTypedArray()

        // The loop covers the longer list, and the shorter one counts as 0 there, so "6.5" and
        // "6.5.0" compare equal.
        val length = Math.max(s1.size, s2.size)

        for (i in 0..<length) {
            // toInt throws NumberFormatException for any part that is not a plain integer,
            // including the empty part a trailing dot leaves.
            val num1 = if (i < s1.size) s1[i].toInt() else 0
            val num2 = if (i < s2.size) s2[i].toInt() else 0
            val comparison = num1.compareTo(num2)

            if (comparison != 0) {
                return comparison
            }
        }

        return 0
    }

    /**
     * Refreshes the session (the signed-in user, their storage and subscriptions), as after a
     * purchase: StartupChecks kind 3, which nothing else starts.
     */
    suspend fun loadLinks() {
        // Called directly inside this suspend function rather than launched like kinds 0 and 1.
        StartupChecks(this, 3).invoke(scope)
    }

    /**
     * A notification or link that opens the running app again arrives here. Where it leads (the
     * open_url, open_webURL and open_externalURL extras) is handled by code the tree does not
     * hold, so nothing is done with it yet.
     */
    suspend fun onNewIntent(intent: Intent) {
    }

    fun recordRequestTime() {
        // Date().time is milliseconds since the Unix epoch; it is written to whichever preference
        // defaultPreference() returns.
        val time = Date().time
        preferenceStore.preferenceStore.defaultPreference().set(time)
    }
}
