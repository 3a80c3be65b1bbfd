/*
 * Whether fast track is supported, plus an optional multiplier.
 */
package ai.generation

data class FastTrackConfig(
    val isSupported: Boolean,
    val multiplier: Double?
)
