/*
 * Fetches topics from the platform TopicsManager and converts them into the app's own
 * TopicsResponse. fetchTopics builds a platform request with buildRequest and suspends until the
 * manager answers through a ResumingOutcomeReceiver. It then maps the answer with toTopicsResult.
 * Subclasses can override either step without touching the suspend logic.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import app.projects.RenderState
import concurrent.AppExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ResumingOutcomeReceiver

abstract class BaseTopicsProvider(
    val mTopicsManager: TopicsManager,
) {
    /**
     * The base version ignores the given TopicsRequest, so every call yields the same
     * default-built request.
     */
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest =
        RenderState.asTopicsRequestBuilder(RenderState.newTopicsRequestBuilder()).build()

    /**
     * Only plaintext topics are mapped; the one-list constructor leaves encryptedTopics empty.
     */
    open fun toTopicsResult(response: GetTopicsResponse): TopicsResponse =
        TopicsResponse(
            topics = response.topics.map { topic ->
                TopicEntry(
                    taxonomyVersion = topic.taxonomyVersion,
                    modelVersion = topic.modelVersion,
                    topicId = topic.topicId,
                )
            }
        )

    open suspend fun fetchTopics(request: TopicsRequest): TopicsResponse {
        val topicsRequest = buildRequest(request)
        val response = suspendCancellableCoroutine<GetTopicsResponse> { cont ->
            mTopicsManager.getTopics(topicsRequest, AppExecutor(1), ResumingOutcomeReceiver(cont))
        }
        return toTopicsResult(response)
    }
}
