/*
 * Wraps the user API so callers get only the data field of the fetchCsrfToken response.
 */
package app.result

import api.UserApi
import app.network2.SharedAccess
import app.network2.UserSessionManager
import app.paywall.analytics.AnalyticsTracker
import com.lanrovo.core.ApiResponse
import http.HttpResponse

class ApiRepository(
    val api: UserApi,
    val storage: SharedAccess,
    val preferences: UserSessionManager,
    val local: AnalyticsTracker,
) {
    /**
     * Throws if the response has no body or the body is not an ApiResponse.
     */
    suspend fun loadData(s: String): Any? =
        ((api.fetchCsrfToken(s) as HttpResponse<*>).body!! as ApiResponse).data
}
