/*
 * Holds a generated speech result: audio url and its duration.
 */
package tts.models

data class GeneratedTTSModel(
    val url: String,
    val duration: Double
)
