/*
 * Holds the user auth API with session, exam and analytics collaborators, and fetches a
 * ResponseModel from an API response body.
 */
package app.remote

import api.UserAuthApi
import app.account2.ExamSource
import app.account2.UserSessionManager
import app.analytics.AnalyticsTracker

class ResponseFetcher(val api: UserAuthApi, val examSource: ExamSource, val sessionManager: UserSessionManager, val analyticsTracker: AnalyticsTracker) {

    /**
     * A missing body throws NullPointerException through the non-null assertion; a body whose data
     * is null returns null.
     */
    private suspend fun fetchResponse(str: String): ResponseModel? {
        val response = api.fetch(str)
        return response.body()!!.data
    }
}
