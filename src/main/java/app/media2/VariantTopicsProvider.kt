/*
 * Chooses how the topics request is built and how the response is mapped by an integer variant, on
 * top of the suspend bridge in BaseTopicsProvider.
 */
package app.media2

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import app.flow.SoundsScreenState
import app.video.templates.ProjectUtils

class VariantTopicsProvider(
    manager: TopicsManager,
    private val variant: Int
) : BaseTopicsProvider(manager) {

    /**
     * Variants 0, 1, 2 and 4 copy shouldRecordObservation from the caller's request onto the
     * builder; any other value, such as 3, takes the base request, which is built without reading
     * that flag.
     */
    override fun buildRequest(request: GetTopicsRequest2): GetTopicsRequest = when (variant) {
        0 -> SoundsScreenState.configureBuilder(SoundsScreenState.newRequestBuilder())
            .setShouldRecordObservation(request.shouldRecordObservation)
            .build()

        1 -> SoundsScreenState.configureBuilder(SoundsScreenState.newRequestBuilder())
            .setShouldRecordObservation(request.shouldRecordObservation)
            .build()

        2 -> SoundsScreenState.configureBuilder(SoundsScreenState.newRequestBuilder())
            .setShouldRecordObservation(request.shouldRecordObservation)
            .build()

        4 -> SoundsScreenState.configureBuilder(SoundsScreenState.newRequestBuilder())
            .setShouldRecordObservation(request.shouldRecordObservation)
            .build()

        else -> super.buildRequest(request)
    }

    /**
     * Only variants 0 and 2 map through ProjectUtils.mapTopicsResponse; variants 1 and 4 share the
     * request path with them but take the base mapping, which copies model version, taxonomy
     * version and topic id for each topic.
     */
    override fun toTopicsResponse(response: GetTopicsResponse): TopicsResponse =
        when (variant) {
            0 -> ProjectUtils.mapTopicsResponse(response)
            2 -> ProjectUtils.mapTopicsResponse(response)
            else -> super.toTopicsResponse(response)
        }
}
