/*
 * Wraps the platform TopicsManager as a suspend call: getTopics goes through fetchTopics, which
 * asks the provider for an SDK request, suspends until the manager's callback fires, then has the
 * provider map the platform response into a TopicsResponse. Subclasses change the request or the
 * mapping by overriding buildRequest and toTopicsResponse.
 */
package app.media2

import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import app.dispatch6.DispatchExecutor
import app.flow.SoundsScreenState
import android.adservices.topics.GetTopicsRequest
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class BaseTopicsProvider(private val mTopicsManager: TopicsManager) {

    open fun buildRequest(request: GetTopicsRequest2): GetTopicsRequest =
        SoundsScreenState.configureBuilder(SoundsScreenState.newRequestBuilder())
            .build()

    open fun toTopicsResponse(response: GetTopicsResponse): TopicsResponse = TopicsResponse(
        response.topics.map {
            Topic2(modelVersion = it.modelVersion, taxonomyVersion = it.taxonomyVersion, topicId = it.topicId)

        }
    )

    open suspend fun getTopics(request: GetTopicsRequest2): TopicsResponse =
        fetchTopics(this, request)

    companion object{

        suspend fun fetchTopics(manager: BaseTopicsProvider, request: GetTopicsRequest2): TopicsResponse {
            val sdkRequest = manager.buildRequest(request)

            // asOutcomeReceiver resumes the coroutine with the response on success, or makes
            // suspendCancellableCoroutine throw the callback's error on failure.
            val response = suspendCancellableCoroutine<GetTopicsResponse> {
                manager.mTopicsManager.getTopics(
                    sdkRequest,
                    DispatchExecutor(1),
                    it.asOutcomeReceiver()
                )
            }

            return manager.toTopicsResponse(response)
        }
    }
}
