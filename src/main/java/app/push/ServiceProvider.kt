/*
 * On each invoke, fetches a service from the Koin scope of the given push service: UserApiService
 * when kind is 0, UserSessionManager for any other kind.
 */
package app.push

import app.genai.util.GenAiStyleUtils
import com.lanrovo.lanrovo.notifications.RFPushService
import app.account2.UserApiService
import app.account2.UserSessionManager

class ServiceProvider(
    val service: RFPushService,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> GenAiStyleUtils.getKoinScope(service).get(UserApiService::class, null, null)
            else -> GenAiStyleUtils.getKoinScope(service).get(UserSessionManager::class, null, null)
        }
    }
}
