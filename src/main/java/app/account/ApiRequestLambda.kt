/*
 * Sends one of two user-setting changes and wraps the outcome as a result object instead of
 * throwing. The constructor fixes which setting is sent and its value. invoke sends it through the
 * repository's api. A thrown call, a non-2xx response, or a failure while reading the body each
 * becomes an ErrorFactory error, and a success becomes a FatalError carrying the response data.
 */
package app.account

import app.network2.ErrorFactory
import app.network2.FatalError
import com.google.android.gms.internal.play_billing.ResponseErrors
import com.lanrovo.core.ApiResponse
import kotlinx.coroutines.CoroutineScope

class ApiRequestLambda(
    private val owner: AccountRepository,
    private val enabled: Boolean,
    private val variant: Int
) {
    // Variant 0 updates the public share flag, any other variant the push notification setting.
    suspend operator fun invoke(scope: CoroutineScope): Any {
        val response = try {
            when (variant) {
                0 -> owner.api.updatePublicShare(enabled)
                else -> owner.api.updateNotificationSetting(enabled, "MOBILE_PUSH", "REND")
            }
        } catch (exception: Exception) {
            // Returning here leaves the second try to handle only a response that did arrive.
            return ErrorFactory.createError(exception.message.toString())
        }
        return try {
            if (!response.raw.isSuccessful) {
                ErrorFactory.createError(ResponseErrors.errorMessage(response))
            } else {
                val value = (response.body!! as ApiResponse<*>).data
                FatalError(value, null, null)
            }
        } catch (exception2: Exception) {
            ErrorFactory.createError(exception2.message.toString())
        }
    }
}
