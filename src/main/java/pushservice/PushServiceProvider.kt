/*
 * Works as a function object that looks up a dependency in the push service's Koin scope on each
 * call: name 0 gives UserApi and any other value gives UserSessionManager.
 */
package pushservice

import app.genai.ui.KoinAccess
import app.network2.UserApi
import app.network2.UserSessionManager
import com.lanrovo.lanrovo.notifications.RFPushService

internal class PushServiceProvider(private val service: RFPushService,val name:Int): () -> Any {
    override fun invoke(): Any {
        return when (name) {
            0 -> KoinAccess.getKoinScope(service).get(UserApi::class, null, null)
            else -> KoinAccess.getKoinScope(service).get(UserSessionManager::class, null, null) as Any
        }
    }
}
