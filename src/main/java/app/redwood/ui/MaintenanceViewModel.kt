/*
 * Builds the state streams behind MainViewState: maintenance data, a payment-failure render state
 * and a captcha flag that starts false. These are combined into one StateFlow held in the view
 * model's scope. Construction launches three RunOnUiTask coroutines, two before the flows are
 * assigned and one after viewState exists. maintenanceState and paymentFailState are the mutable
 * inputs, and dialogFlow merges maintenanceState with the review manager's state. The class also
 * compares a fixed app version with another version string and stores the last request time in
 * preferences.
 */
package app.redwood.ui

import app.account2.ExamSource
import app.account2.UserApiService
import app.account2.UserSessionManager
import android.content.Context
import app.viewmodel.ScopedViewModel
import combiners.StateCombiner
import flowutil.FlowCombiner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import locale.LocaleManager
import app.api.MediaApi
import app.media3.MediaTypeConverter
import app.review.AppReviewManager
import storage.AppStorage
import suggestions.SuggestionRepository
import sync.SyncDao
import java.util.Date

class MaintenanceViewModel(
    val examSource: ExamSource,
    val maintenanceRepository: UserSessionManager,
    val suggestionRepository: SuggestionRepository,
    val userApiService: UserApiService,
    val supportedMimeDao: MediaTypeConverter,
    val appStorage: AppStorage,
    val mediaApi: MediaApi,
    val appReviewManager: AppReviewManager,
    val localeManager: LocaleManager,
    val syncDao: SyncDao,
    val context: Context) : ScopedViewModel() {

    /**
     * Starts at DialogState.None and feeds dialogFlow together with appReviewManager.state.
     */
    val maintenanceState: MutableStateFlow<DialogState> = MutableStateFlow(DialogState.None)
    /**
     * Starts null and is one input of the combine behind viewState.
     */
    val paymentFailState: MutableStateFlow<RenderState?> = MutableStateFlow(null)
    val key_last_request_of_maintenance: String = "key_last_request_of_maintenance"
    val key_last_suggest_update_skip: String = "key_last_suggest_update_skip"

    val dialogFlow: Flow<*>
    val viewState: StateFlow<MainViewState>

    init {
        // A local flow that starts false; the viewState combine is the only place that reads it.
        val captchaShown = MutableStateFlow(false)
        // Two tasks start here before the flows below are assigned; the third starts only after
        // viewState has been created.
        scope().launch(block = RunOnUiTask(this, null, 0))
        scope().launch(block = RunOnUiTask(this, null, 1))
        // combine waits until each LocaleManager stream has emitted once, then emits a new value
        // through SendManager whenever either stream changes.
        val maintenanceFlow = combine(
            localeManager.maintenanceUpdates,
            localeManager.requirementsBuffer,
            SendManager(this, null))
        dialogFlow = ok0.o_2.s(combine(maintenanceState, appReviewManager.state, FlowCombiner(3, 7, null)))
        val stateFlow = ok0.o_2.s(
            combine(maintenanceFlow, paymentFailState, captchaShown, StateCombiner(4, 1, null)))
        // stateIn needs an initial value, so collectors read MainViewState(null, null, false)
        // until the upstream combine emits.
        viewState = stateFlow.stateIn(scope(), ok0.i1.b, MainViewState(null, null, false))
        scope().launch(block = RunOnUiTask(this, null, 2))
    }

    /**
     * Compares the app version with [versionName] part by part, ignoring any "-suffix" of a part.
     * Returns a negative number, zero or a positive number like [Int.compareTo].
     */
    fun getVersionWithoutBuildVersion(versionName: String): Int {
        val appParts = "6.14.0".split(Regex("\\.")).toTypedArray()
        val otherParts = versionName.split(Regex("\\.")).toTypedArray()
        val max = Math.max(appParts.size, otherParts.size)
        for (index in 0 until max) {
            // Missing or non-numeric parts count as 0. Example: against "6.14.1-beta" the parts
            // compare 6=6, then 14=14, then 0<1, so the result is -1; "6.14" against "6.14.0"
            // returns 0.
            val appPart = appParts.getOrNull(index)?.substringBefore('-')?.toIntOrNull() ?: 0
            val otherPart = otherParts.getOrNull(index)?.substringBefore('-')?.toIntOrNull() ?: 0
            val result = appPart.compareTo(otherPart)
            if (result != 0) {
                return result
            }
        }
        return 0
    }

    fun saveLastRequestTime() {
        // Stores the current time in epoch milliseconds through the storage preferences.
        val time = Date().time
        localeManager.storage.preferences().setLastRequestTime(time)
    }
}
