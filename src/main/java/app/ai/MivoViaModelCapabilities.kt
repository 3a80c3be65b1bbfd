package app.ai

/**
 * Represents the capabilities of a video model
 *
 * @property fastTrackConfig The fast track configuration for the model
 */
data class MivoViaModelCapabilities(
    val fastTrackConfig: FastTrackConfig
)
