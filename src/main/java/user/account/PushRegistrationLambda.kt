/*
 * Sends one account setting and wraps the reply: variant 0 calls updatePublicShare, any other
 * value calls updateNotificationSettings with fixed channel arguments. A successful response
 * yields a Result holding the body's data; a failed response or thrown exception yields
 * AccountResult.failure with an error message.
 */
package user.account

import app.account2.AccountResult
import app.account2.Result
import errors.parseErrorMessage
import kotlinx.coroutines.CoroutineScope

// variant selects which account setting is sent to the API
class PushRegistrationLambda(
        private val repository: AccountRepository,
        private val enabled: Boolean,
        private val variant: Int
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any {
        return try {
            val result = when (variant) {
                0 -> repository.api.updatePublicShare(enabled)
                else -> {
                    repository.api.updateNotificationSettings(enabled, "MOBILE_PUSH", "REND")
                }
            }
            if (result.response.isSuccessful) {
                Result(result.body!!.data, null, null)
            } else {
                AccountResult.failure(parseErrorMessage(result))
            }
        } catch (ex: Exception) {
            AccountResult.failure(ex.message.toString())
        }
    }
}
