/*
 * Wraps the account endpoints used by the settings and account-deletion screens. loadItems and
 * deleteAccount return nothing and publish their outcome through state flows. loadItems moves
 * result to Loading and then to Success or Failure, and fills status with the fetched reasons.
 * deleteAccount resets deleteStatus to "UNKNOWN" before setting "SUCCESS", "INVALID_TOKEN" or
 * "ERROR". The other methods return their outcome directly as an ErrorResult, a status code or a
 * Boolean; each catches every exception, logs it and turns it into an error value, -1 or false, so
 * none of them throws to its caller.
 */
package app.account

import android.content.Context
import api.AccountApi
import api.SettingsApi
import app.auth.LocaleUtils
import app.common.Success
import app.network2.ErrorFactory
import app.network2.ErrorResult
import app.network2.ProjectStatus
import app.network2.SessionCoroutine
import app.network2.SharedAccess
import app.network2.UserApi
import app.network2.UserSessionManager
import com.google.android.gms.internal.play_billing.ResponseErrors
import com.lanrovo.core.ApiResponse
import com.lanrovo.core.viewbinding.DeleteAccountRequest
import com.lanrovo.core.viewbinding.DeletionReasons
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Context is used only to pick the language code for the deletion reasons request.
 */
class AccountRepository(
    val api: UserApi,
    val accountApi: AccountApi,
    val settingsApi: SettingsApi,
    val sessionStore: SharedAccess,
    val viewModel: UserSessionManager,
    val context: Context
) {
    /**
     * Holds the reasons last fetched by loadItems; it stays empty until a load succeeds and keeps
     * its old list after a failed load.
     */
    val statusState: MutableStateFlow<List<DeletionReasons>> =
        MutableStateFlow(emptyList())
    val status: StateFlow<List<DeletionReasons>> = statusState.asStateFlow()

    /**
     * Driven only by loadItems: Unknown before the first call, Loading while a call runs.
     */
    val resultState: MutableStateFlow<ProjectStatus> = MutableStateFlow(ProjectStatus.Unknown)
    val result: StateFlow<ProjectStatus> = resultState.asStateFlow()

    /**
     * Holds one of the four strings set in deleteAccount and starts at "UNKNOWN".
     */
    val deleteState: MutableStateFlow<String> = MutableStateFlow<String>("UNKNOWN")
    val deleteStatus: StateFlow<String> = deleteState.asStateFlow()

    suspend fun loadItems() {
        resultState.update { ProjectStatus.Loading }
        try {
            // The reasons are requested in the language of the locale read from context, so their
            // text can be shown as it arrives.
            val response = api.getDeletionReasons(LocaleUtils.languageCode(LocaleUtils.currentLocale(context)))
            if (response.isSuccessful) {
                // body()!! throws when a successful response has no body; the catch below then
                // reports Failure.
                val data = (response.body()!! as ApiResponse<*>).data as List<DeletionReasons>
                    statusState.value = data
                resultState.update { ProjectStatus.Success }
            } else {
                // A non-2xx status and a thrown exception both end in Failure and leave status
                // unchanged.
                resultState.emit(ProjectStatus.Failure)
            }
        } catch (e: Exception) {
            resultState.emit(ProjectStatus.Failure)
            Timber.d(e.message.toString())
        }
    }

    suspend fun deleteAccount(
        deletionCategory: String,
        deletionCategoryId: Int,
        details: String
    ) {
        try {
            // Resetting first lets a second attempt with the same outcome as the last one show up
            // as a new value, since a StateFlow skips values equal to its current one.
            deleteState.value = "UNKNOWN"
            val response = accountApi.deleteAccount(
                DeleteAccountRequest(
                    token = deletionCategory,
                    reasonId = deletionCategoryId,
                    message = details
                )
            )
            when {
                response.isSuccessful -> {
                    deleteState.value = "SUCCESS"
                    val session = viewModel
                    // This is launched on the session manager's own scope rather than awaited, so
                    // deleteAccount returns right after setting "SUCCESS" and the follow-up keeps
                    // running after this call ends.
                    session.coroutineScope.launch { SessionCoroutine(session, 5).invoke() }
                }
                // This is checked only after a failed response. The error body's code sets
                // "INVALID_TOKEN" apart from every other failure. A missing or unreadable error
                // body compares as null and falls through to "ERROR".
                ResponseErrors.errorBody(response)?.code == "INVALID_TOKEN" -> {
                    deleteState.value = "INVALID_TOKEN"
                }
                else -> {
                    deleteState.value = "ERROR"
                }
            }
        } catch (e: Exception) {
            deleteState.value = "ERROR"
            Timber.d(e.message.toString())
        }
    }

    /**
     * Renames the user (PATCH v1/users/current) and reads the user again into the session, so the
     * pages that show the name show the new one: Success, or the error when the backend refused it
     * or could not be reached.
     */
    suspend fun updateName(firstName: String, lastName: String): ErrorResult {
        return try {
            val response = api.updateName(firstName, lastName)
            if (response.isSuccessful) {
                viewModel.refreshUser()
                Success(response.body()?.data)
            } else {
                ErrorFactory.createError(response.message())
            }
        } catch (e: Exception) {
            Timber.d(e.message.toString())
            ErrorFactory.createError(e.message.orEmpty(), e)
        }
    }

    /**
     * Changes the user's password (PATCH v1/users/current/password): the backend's status (400
     * when the current password is not the account's), or -1 when it could not be reached.
     */
    suspend fun changePassword(currentPassword: String, newPassword: String): Int {
        return try {
            // code() gives the status for any response, successful or not, so a 200 and a 400 both
            // come back as numbers; only a thrown exception gives -1.
            api.changePassword(currentPassword, newPassword).code()
        } catch (e: Exception) {
            Timber.d(e.message.toString())
            -1
        }
    }

    /** Sets the visibility of the user's new videos (PATCH v1/users/current): whether it was set. */
    suspend fun updatePrivacy(privacy: String): Boolean {
        return try {
            api.updatePrivacy(privacy).isSuccessful
        } catch (e: Exception) {
            Timber.d(e.message.toString())
            false
        }
    }

    /** Whether the user's videos may be featured (PATCH v1/users/current): whether it was set. */
    suspend fun updatePublicShare(publicShare: Boolean): Boolean {
        return try {
            api.updatePublicShare(publicShare).isSuccessful
        } catch (e: Exception) {
            Timber.d(e.message.toString())
            false
        }
    }

    /**
     * The user's mobile push notifications of finished renders (PATCH
     * v1/users/current/notification-settings): whether it was set.
     */
    suspend fun updatePushNotifications(checked: Boolean): Boolean {
        return try {
            api.updateNotificationSetting(checked, "MOBILE_PUSH", "REND").isSuccessful
        } catch (e: Exception) {
            Timber.d(e.message.toString())
            false
        }
    }

    /**
     * Sends the request and only logs the result. It reports nothing to its caller, and every
     * failure is swallowed.
     */
    suspend fun ping() {
        try {
            val response = api.requestDeletion()
            if (response.isSuccessful) {
                Timber.d("isSuccessful ")
            }
        } catch (e: Exception) {
            Timber.d(e.message.toString())
        }
    }
}
