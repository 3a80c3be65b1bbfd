/*
 * Loads deletion reasons, submits an account deletion request and requests a deletion token,
 * publishing results through read-only StateFlows. loadList moves statusFlow to Loading, then to
 * Success once listFlow holds the new list, or to Failure on a failed response or exception.
 * deleteAccount reports its outcome in deleteFlow as a string code. All three suspend functions
 * catch exceptions and log the message instead of rethrowing.
 */
package user.account

import android.content.Context
import api.UserAccountApi
import api.UserAuthApi
import app.account2.ExamSource
import app.account2.LoadState
import app.account2.SessionCoroutine
import app.account2.UserApiService
import app.account2.UserSessionManager
import com.facebook.imagepipeline.nativecode.b_2
import com.lanrovo.core.viewbinding.DeleteAccountRequest
import errors.parseErrorBody
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger2

class AccountRepository(
        val api: UserApiService,
        val accountApi: UserAccountApi,
        val legacyApi: UserAuthApi,
        val cacheApi: ExamSource,
        val coroutineHost: UserSessionManager,
        val context: Context
) {
    private val _listFlow =
            MutableStateFlow<List<DeleteAccountReason>>(
                    emptyList()
            )
    val listFlow: StateFlow<List<DeleteAccountReason>> =
        _listFlow.asStateFlow()
    private val _statusFlow = MutableStateFlow<LoadState>(
            LoadState.Unknown
    )
    val statusFlow: StateFlow<LoadState> =
        _statusFlow.asStateFlow()
    private val _deleteFlow =
            MutableStateFlow<String>("UNKNOWN")
    val deleteFlow: StateFlow<String> =
        _deleteFlow.asStateFlow()

    suspend fun loadList() {
        var currentValue: LoadState
        // The loop retries compareAndSet until it swaps in Loading, so the write lands even if
        // another writer changes the value between the read and the set.
        do {
            currentValue = _statusFlow.value
        } while (!_statusFlow.compareAndSet(currentValue, LoadState.Loading))
        try {
            val localeCode = b_2.m(b_2.k(context))
            val result = api.getDeletionReasons(localeCode)
            if (result.response.isSuccessful) {
                // The list is stored before status becomes Success, so a collector reacting to
                // Success reads the new list.
                _listFlow.value = result.body!!.data
                do {
                    currentValue = _statusFlow.value
                } while (!_statusFlow.compareAndSet(
                                currentValue,
                                LoadState.Success
                        ))
            } else {
                _statusFlow.emit(LoadState.Failure)
            }
        } catch (e: Exception) {
            _statusFlow.emit(LoadState.Failure)
            Logger2.log(e.message.toString())
        }
    }

    suspend fun deleteAccount(step: String, token: Int, feedback: String) {
        try {
            // Resetting to "UNKNOWN" first keeps a previous outcome from being mistaken for this
            // request's result.
            _deleteFlow.value = "UNKNOWN"
            val result =
                    accountApi.deleteAccount(DeleteAccountRequest(step, token, feedback))
            if (result.response.isSuccessful) {
                _deleteFlow.value = "SUCCESS"
                // The coroutine runs in the session manager's scope, so this method returns
                // without waiting for it.
                coroutineHost.coroutineScope.launch(block = SessionCoroutine(coroutineHost, 5))
            } else if (result.parseErrorBody()?.code == "INVALID_TOKEN") {
                _deleteFlow.value = "INVALID_TOKEN"
            } else {
                _deleteFlow.value = "ERROR"
            }
        } catch (e: Exception) {
            _deleteFlow.value = "ERROR"
            Logger2.log(e.message.toString())
        }
    }

    /**
     * Only a successful response is logged; an unsuccessful one is ignored silently.
     */
    suspend fun subscribePush() {
        try {
            val result = api.requestDeletionToken()
            if (result.response.isSuccessful) {
                Logger2.log("isSuccessful ")
            }
        } catch (e: Exception) {
            Logger2.log(e.message.toString())
        }
    }
}
