package app.ai

/**
 * Represents a fast track configuration
 *
 * @property isSupported Indicates if fast track is supported
 * @property multiplier The multiplier for fast track, if set
 */
data class FastTrackConfig(
    val isSupported: Boolean,
    val multiplier: Double?
)
