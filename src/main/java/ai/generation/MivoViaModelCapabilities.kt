/*
 * Groups a model's capability settings into one value: fastTrackConfig, firstAndLastFrameSupport
 * and multipleReferenceMedias are required, while the other five default to null.
 */
package ai.generation

data class MivoViaModelCapabilities(
    val fastTrackConfig: FastTrackConfig,
    val scheduleConfig: ScheduleConfig? = null,
    val promptConfig: PromptConfig? = null,
    val firstAndLastFrameSupport: FirstAndLastFrameSupport,
    val multipleReferenceMedias: MultipleReferenceMedias,
    val supportedMediaMimeTypes: SupportedMediaMimeTypes? = null,
    val videoInputPricing: VideoInputPricing? = null,
    val inputVoiceOver: InputVoiceOver? = null
)
