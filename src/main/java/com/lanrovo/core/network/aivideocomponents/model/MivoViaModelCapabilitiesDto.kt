/*
 * Serializable model capabilities where only fastTrackConfig is required; every other section
 * becomes null when the key is absent, except promptConfig, which declares no default.
 */
package com.lanrovo.core.network.aivideocomponents.model

import kotlinx.serialization.Serializable

@Serializable
internal data class MivoViaModelCapabilitiesDto(
    val fastTrackConfig: FastTrackConfigDto,
    val scheduleConfig: ScheduleConfigDto? = null,
    val promptConfig: PromptConfigDto?,
    val firstAndLastFrameSupport: FirstAndLastFrameSupportDto? = null,
    val multipleReferenceMedias: MultipleReferenceMediasDto? = null,
    val supportedMediaMimeTypes: SupportedMediaMimeTypesDto? = null,
    val videoInputPricing: VideoInputPricingDto? = null,
    val inputVoiceOver: InputVoiceOverDto? = null
) {
    /**
     * The serialization plugin exposes the generated serializer() on this companion.
     */
    companion object
}
