/*
 * Picks how topics requests are built and how responses are converted from an integer variant.
 * Values the when branches do not list fall back to BaseTopicsProvider's behaviour.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import mivovia.navigation.serializer.AppUtils
import app.projects.RenderState

class VariantTopicsProvider(
    manager: TopicsManager,
    val variant: Int,
) : BaseTopicsProvider(manager) {

    /**
     * Variants 0, 1, 2 and 4 all build the same request, which also forwards
     * request.shouldRecordObservation. Variant 3 and any other value use the base request, which
     * ignores the TopicsRequest entirely.
     */
    override fun buildRequest(request: TopicsRequest): GetTopicsRequest = when (variant) {
        0 -> RenderState.asTopicsRequestBuilder(RenderState.newTopicsRequestBuilder()).setShouldRecordObservation(request.shouldRecordObservation).build()
        1 -> RenderState.asTopicsRequestBuilder(RenderState.newTopicsRequestBuilder())
            .setShouldRecordObservation(request.shouldRecordObservation).build()
        2 -> RenderState.asTopicsRequestBuilder(RenderState.newTopicsRequestBuilder())
            .setShouldRecordObservation(request.shouldRecordObservation).build()
        4 -> RenderState.asTopicsRequestBuilder(RenderState.newTopicsRequestBuilder())
            .setShouldRecordObservation(request.shouldRecordObservation).build()
        else -> super.buildRequest(request)
    }

    /**
     * Only variants 0 and 2 hand conversion to AppUtils.toTopicsResponse. Variant 1, for example,
     * builds the observation-aware request but maps the response with the base toTopicsResult.
     */
    override fun toTopicsResult(response: GetTopicsResponse): TopicsResponse = when (variant) {
        0 -> AppUtils.toTopicsResponse(response)
        2 -> AppUtils.toTopicsResponse(response)
        else -> super.toTopicsResult(response)
    }
}
